/*
 * Stand-in, not the product: a small local replacement of the institute's PHP API, used by the
 * tests and the launcher. It serves, on 127.0.0.1 (ephemeral port), only the endpoints the app's
 * screens call, from the seed data in stubs/server/data (seed.json + files/), and does the real
 * work on that state: logins check passwords, registration adds students, enrolments, test
 * attempts, orders and each student's note library change as requests arrive.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static String root;   // http://127.0.0.1:PORT/
    private static JsonObject db;  // live state, reloaded from the seed by reset()

    /** Starts the server once per JVM and returns "http://127.0.0.1:PORT/api/". */
    public static synchronized String start() {
        if (server != null) return root + "api/";
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        server.createContext("/api/", StubServer::handleApi);
        server.createContext("/files/", StubServer::handleFile);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread so the dispatcher thread is a daemon too and never keeps the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return root + "api/";
    }

    /** Reloads the seed, so each test starts from the same state. */
    public static synchronized void reset() {
        if (server == null) { start(); return; }
        try {
            String text = new String(Files.readAllBytes(dataDir().resolve("seed.json")), StandardCharsets.UTF_8);
            db = JsonParser.parseString(text.replace("{BASE}", root)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The live state (the seed's lists and objects), for a test that must change it, e.g. app_status. */
    public static synchronized JsonObject state() {
        return db;
    }

    /** Runs the server alone (e.g. for curl) until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("stub.data", "stubs/server/data"));
    }

    // ---- HTTP plumbing ----

    private static void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = dataDir().resolve("files").resolve(name).normalize();
        if (name.isEmpty() || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject reply;
        try {
            JsonObject body = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            synchronized (StubServer.class) {
                reply = route(endpoint, q, body);
            }
        } catch (RuntimeException e) {
            reply = err("Bad request: " + e.getMessage());
        }
        if (reply == null) {
            send(ex, 404, "application/json", GSON.toJson(err("Unknown endpoint " + endpoint)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- endpoints ----

    private static JsonObject route(String endpoint, Map<String, String> q, JsonObject b) {
        switch (endpoint) {
            case "get_app_settings.php": {
                JsonObject r = ok();
                r.add("data", db.get("settings"));
                return r;
            }
            case "get_app_status.php": {
                JsonObject r = ok();
                r.addProperty("maintenance_mode", num(db.getAsJsonObject("app_status"), "maintenance_mode"));
                return r;
            }
            case "login.php": {
                String email = str(b, "email"), password = str(b, "password");
                if (email.isEmpty() || password.isEmpty()) return err("Email and password are required");
                JsonObject s = studentByEmail(email);
                if (s == null) return err("No account found for this email");
                if (!str(s, "password").equals(password)) return err("Incorrect password");
                JsonObject r = ok("Login successful");
                r.add("user", publicUser(s));
                return r;
            }
            case "register.php": {
                String name = str(b, "name"), email = str(b, "email"), phone = str(b, "phone"), password = str(b, "password");
                if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return err("Name, email and password are required");
                if (studentByEmail(email) != null) return err("Email already registered");
                JsonObject s = new JsonObject();
                s.addProperty("id", nextId("students"));
                s.addProperty("name", name);
                s.addProperty("email", email);
                s.addProperty("phone", phone);
                s.addProperty("password", password);
                list("students").add(s);
                JsonObject r = ok("Registration successful");
                r.add("user", publicUser(s));
                return r;
            }
            case "get_profile.php": {
                int sid = intParam(q, "student_id");
                JsonObject s = byId("students", sid);
                if (s == null) return err("Student not found");
                JsonObject r = ok();
                r.add("user", publicUser(s));
                r.addProperty("total_courses", where("enrollments", "student_id", sid).size());
                r.addProperty("total_tests", where("test_attempts", "student_id", sid).size());
                return r;
            }
            case "get_banners.php":
                return okData(list("banners"));
            case "get_notifications.php":
                return okData(list("notifications"));
            case "courses.php": {
                JsonObject r = okData(list("courses"));
                r.addProperty("count", list("courses").size());
                return r;
            }
            case "get_my_courses.php": {
                int sid = intParam(q, "student_id");
                JsonArray out = new JsonArray();
                for (JsonElement c : list("courses")) {
                    if (enrolled(sid, num(c.getAsJsonObject(), "id"))) {
                        JsonObject copy = c.getAsJsonObject().deepCopy();
                        copy.addProperty("is_purchased", 1);
                        out.add(copy);
                    }
                }
                return okData(out);
            }
            case "course_details.php": {
                int cid = intParam(q, "course_id");
                JsonObject c = byId("courses", cid);
                if (c == null) return err("Course not found");
                JsonObject course = c.deepCopy();
                course.addProperty("is_purchased", enrolled(intParam(q, "student_id"), cid) ? 1 : 0);
                JsonArray chapters = new JsonArray();
                for (JsonElement s : where("subjects", "course_id", cid)) {
                    for (JsonElement ch : chaptersOf(num(s.getAsJsonObject(), "id"))) chapters.add(ch);
                }
                JsonObject r = ok();
                r.add("course", course);
                r.add("chapters", chapters);
                return r;
            }
            case "subjects.php":
                return okData(where("subjects", "course_id", intParam(q, "course_id")));
            case "chapters.php":
                return okData(chaptersOf(intParam(q, "subject_id")));
            case "lectures.php":
                return okData(where("lectures", "chapter_id", intParam(q, "chapter_id")));
            case "materials.php":
                return okData(where("materials", "chapter_id", intParam(q, "chapter_id")));
            case "get_tests.php": {
                JsonArray out = new JsonArray();
                for (JsonElement t : where("tests", "chapter_id", intParam(q, "chapter_id"))) out.add(testInfo(t.getAsJsonObject()));
                return okData(out);
            }
            case "get_test.php": {
                JsonObject t = anyTest(intParam(q, "test_id"));
                if (t == null) return err("Test not found");
                JsonArray questions = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("questions")) {
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.remove("answer");
                    questions.add(copy);
                }
                JsonObject r = ok();
                r.add("test", testInfo(t));
                r.add("questions", questions);
                return r;
            }
            case "submit_test.php":
                return submitTest(b);
            case "get_paid_tests.php": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list("paid_tests")) {
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.addProperty("total_questions", copy.getAsJsonArray("questions").size());
                    copy.remove("questions");
                    out.add(copy);
                }
                return okData(out);
            }
            case "get_notes.php":
                return okData(list("notes"));
            case "buy_free_note.php": {
                int sid = num(b, "student_id"), nid = num(b, "note_id");
                if (byId("students", sid) == null) return err("Student not found");
                JsonObject note = byId("notes", nid);
                if (note == null) return err("Note not found");
                if (!"free".equals(str(note, "type")) && note.get("price").getAsDouble() > 0) return err("This note is paid; buy it first");
                if (!ownsNote(sid, nid)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("student_id", sid);
                    row.addProperty("note_id", nid);
                    list("note_library").add(row);
                }
                JsonArray mine = new JsonArray();
                for (JsonElement n : list("notes")) if (ownsNote(sid, num(n.getAsJsonObject(), "id"))) mine.add(n);
                JsonObject r = okData(mine);
                r.addProperty("message", "Note added to your library");
                return r;
            }
            case "get_my_live_classes.php": {
                int sid = intParam(q, "student_id");
                JsonArray out = new JsonArray();
                for (JsonElement e : list("live_classes")) {
                    int cid = num(e.getAsJsonObject(), "course_id");
                    if (!enrolled(sid, cid)) continue;
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.addProperty("course_title", str(byId("courses", cid), "title"));
                    out.add(copy);
                }
                return okData(out);
            }
            case "get_razorpay_key.php": {
                JsonObject rz = db.getAsJsonObject("razorpay");
                JsonObject r = ok();
                r.addProperty("key_id", str(rz, "key_id"));
                r.addProperty("mode", str(rz, "mode"));
                return r;
            }
            case "create_order.php": {
                int sid = num(b, "student_id"), cid = num(b, "course_id");
                if (byId("students", sid) == null) return err("Student not found");
                JsonObject course = byId("courses", cid);
                if (course == null) return err("Course not found");
                long paise = Math.round(course.get("price").getAsDouble() * 100);
                String orderId = "order_stub" + (list("orders").size() + 1);
                JsonObject order = new JsonObject();
                order.addProperty("order_id", orderId);
                order.addProperty("student_id", sid);
                order.addProperty("course_id", cid);
                order.addProperty("amount", paise);
                order.addProperty("status", "created");
                list("orders").add(order);
                JsonObject r = ok();
                r.addProperty("order_id", orderId);
                r.addProperty("amount", paise);
                r.addProperty("currency", "INR");
                r.addProperty("key_id", str(db.getAsJsonObject("razorpay"), "key_id"));
                return r;
            }
            case "verify_payment.php":
                return verifyPayment(b);
            default:
                return null;
        }
    }

    private static JsonObject submitTest(JsonObject b) {
        int sid = num(b, "student_id"), tid = num(b, "test_id");
        JsonObject test = anyTest(tid);
        if (test == null) return err("Test not found");
        Map<Integer, String> chosen = new HashMap<>();
        for (JsonElement a : b.getAsJsonArray("answers")) {
            JsonObject o = a.getAsJsonObject();
            chosen.put(num(o, "question_id"), str(o, "selected"));
        }
        int total = 0, correct = 0, wrong = 0;
        for (JsonElement e : test.getAsJsonArray("questions")) {
            JsonObject qn = e.getAsJsonObject();
            total++;
            String pick = chosen.get(num(qn, "id"));
            if (pick == null || pick.isEmpty()) continue;
            if (pick.equalsIgnoreCase(str(qn, "answer"))) correct++; else wrong++;
        }
        int score = total == 0 ? 0 : Math.round(correct * 100f / total);
        JsonObject attempt = new JsonObject();
        attempt.addProperty("student_id", sid);
        attempt.addProperty("test_id", tid);
        attempt.addProperty("score", score);
        attempt.addProperty("correct", correct);
        attempt.addProperty("wrong", wrong);
        attempt.addProperty("total", total);
        attempt.addProperty("attempted_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        list("test_attempts").add(attempt);
        JsonObject r = ok();
        r.addProperty("score", score);
        r.addProperty("correct", correct);
        r.addProperty("wrong", wrong);
        r.addProperty("total", total);
        return r;
    }

    private static JsonObject verifyPayment(JsonObject b) {
        String orderId = str(b, "razorpay_order_id");
        String paymentId = str(b, "razorpay_payment_id");
        String signature = str(b, "razorpay_signature");
        JsonObject order = null;
        for (JsonElement e : list("orders")) if (str(e.getAsJsonObject(), "order_id").equals(orderId)) order = e.getAsJsonObject();
        if (order == null) return err("Order not found");
        if (paymentId.isEmpty() || !hmacHex(orderId + "|" + paymentId, str(db.getAsJsonObject("razorpay"), "key_secret")).equals(signature)) {
            return err("Payment verification failed");
        }
        order.addProperty("status", "paid");
        order.addProperty("payment_id", paymentId);
        int sid = num(order, "student_id"), cid = num(order, "course_id");
        if (!enrolled(sid, cid)) {
            JsonObject row = new JsonObject();
            row.addProperty("student_id", sid);
            row.addProperty("course_id", cid);
            list("enrollments").add(row);
        }
        JsonArray data = new JsonArray();
        data.add("Enrolled in " + str(byId("courses", cid), "title"));
        JsonObject r = okData(data);
        r.addProperty("message", "Payment verified");
        return r;
    }

    /** Hex HMAC-SHA256, the way Razorpay signs order_id|payment_id. */
    public static String hmacHex(String message, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- state helpers ----

    private static JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private static JsonObject byId(String name, int id) {
        for (JsonElement e : list(name)) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray where(String name, String key, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) if (num(e.getAsJsonObject(), key) == value) out.add(e);
        return out;
    }

    private static JsonArray chaptersOf(int subjectId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("chapters", "subject_id", subjectId)) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            ch.add("lectures", where("lectures", "chapter_id", num(ch, "id")));
            out.add(ch);
        }
        return out;
    }

    private static JsonObject anyTest(int id) {
        JsonObject t = byId("tests", id);
        return t != null ? t : byId("paid_tests", id);
    }

    private static JsonObject testInfo(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(t, "id"));
        o.addProperty("title", str(t, "title"));
        o.addProperty("total_questions", t.getAsJsonArray("questions").size());
        o.addProperty("duration_minutes", num(t, "duration_minutes"));
        return o;
    }

    private static boolean enrolled(int sid, int cid) {
        for (JsonElement e : where("enrollments", "student_id", sid)) if (num(e.getAsJsonObject(), "course_id") == cid) return true;
        return false;
    }

    private static boolean ownsNote(int sid, int nid) {
        for (JsonElement e : where("note_library", "student_id", sid)) if (num(e.getAsJsonObject(), "note_id") == nid) return true;
        return false;
    }

    private static JsonObject studentByEmail(String email) {
        for (JsonElement e : list("students")) if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject publicUser(JsonObject s) {
        JsonObject u = s.deepCopy();
        u.remove("password");
        return u;
    }

    private static int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int intParam(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        return r;
    }

    private static JsonObject ok(String message) {
        JsonObject r = ok();
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject okData(JsonArray data) {
        JsonObject r = ok();
        r.add("data", data);
        return r;
    }

    private static JsonObject err(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "error");
        r.addProperty("message", message);
        return r;
    }
}
