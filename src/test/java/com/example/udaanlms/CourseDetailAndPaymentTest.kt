/*
 * Drives the course detail and payment screens through Robolectric, with useStubServer run before
 * every test. Each test stores a signed-in student with SessionManager and launches an activity
 * from an intent that carries the course extras. It then reads views, clicks buttons, and checks
 * either the next started activity or the stub server's orders and enrollments. Values copied from
 * extras are asserted right after setup. Anything that depends on a server reply is first awaited
 * with waitUntil.
 */
package com.example.udaanlms

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.razorpay.PaymentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** J5 course detail and J6 payment, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailAndPaymentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val science = "Class 10 Science Foundation"

    @Before fun setUp() = useStubServer()

    /**
     * Builds and fully sets up CourseDetailActivity with the extras a course tap sends. The
     * defaults describe course 1 at 599 against an MRP of 999 with a 40 percent discount, so each
     * test overrides only what it probes. Features are newline-separated. Savings defaults to
     * null, which leaves the badge to the discount value.
     */
    private fun detail(price: Double = 599.0, mrp: Double = 999.0, discount: Int = 40, validity: String = "12 Months",
                       features: String = "120+ video lectures\nChapter tests\nDownloadable notes", savings: String? = null,
                       video: String? = "https://www.youtube.com/watch?v=Sci10Intro1") =
        Robolectric.buildActivity(CourseDetailActivity::class.java, Intent(app, CourseDetailActivity::class.java)
            .putExtra("COURSE_ID", 1).putExtra("COURSE_TITLE", science).putExtra("COURSE_PRICE", price)
            .putExtra("COURSE_MRP", mrp).putExtra("COURSE_DISCOUNT", discount).putExtra("COURSE_SAVINGS_TEXT", savings)
            .putExtra("COURSE_VALIDITY", validity).putExtra("COURSE_FEATURES", features).putExtra("COURSE_VIDEO", video)
        ).setup().get()

    /**
     * Launches PaymentActivity with only id, title and price, the same three extras the detail
     * screen forwards to it in the not-enrolled test.
     */
    private fun payment() = Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java)
        .putExtra("COURSE_ID", 1).putExtra("COURSE_TITLE", science).putExtra("COURSE_PRICE", 599.0)).setup().get()

    private fun CourseDetailActivity.tv(id: Int) = findViewById<TextView>(id)
    /**
     * Reads every child of the features layout as text, in order. The cast means a row that is not
     * a TextView fails the test with a cast error rather than an assertion.
     */
    private fun CourseDetailActivity.rows() = findViewById<LinearLayout>(R.id.layoutFeatures)
        .let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } }

    /**
     * Reads the stub server's own enrollments array, so it reports what the payment flow wrote
     * rather than anything the screen displays.
     */
    private fun enrolled(student: Int, course: Int) = StubServer.state().getAsJsonArray("enrollments")
        .any { it.asJsonObject["student_id"].asInt == student && it.asJsonObject["course_id"].asInt == course }

    @Test fun enrolledStudentSeesPricesAndStartsLearning() {
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
        val a = detail()
        // Prices render with a rupee sign and no decimals, so the extra 599.0 shows as ₹599.
        assertEquals("₹599", a.tv(R.id.tvPrice).text.toString())
        assertEquals("₹999", a.tv(R.id.tvMrp).text.toString())
        assertTrue(a.tv(R.id.tvMrp).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("40% off", a.tv(R.id.tvDiscount).text.toString())
        // The three newline-split features come first, then validity as the last row, each
        // prefixed with a check mark and two spaces.
        assertEquals(listOf("✔  120+ video lectures", "✔  Chapter tests", "✔  Downloadable notes", "✔  Validity : 12 Months"), a.rows())
        val buy = a.tv(R.id.btnBuyNow)
        // The label becomes Start Learning only after the enrollment lookup for this student
        // returns, so the test waits before clicking.
        waitUntil { buy.text == "📖 Start Learning" }
        buy.performClick()
        val next = nextStarted(a)
        assertEquals(SubjectsActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("COURSE_ID", 0))
        assertEquals(science, next.getStringExtra("COURSE_TITLE"))
    }

    @Test fun studentNotEnrolledIsSentToPayment() {
        SessionManager(app).saveUser(2, "Ravi Kumar", "ravi@example.com")
        val buy: View
        val first: View.OnClickListener
        // Records the button's first click listener so the test can tell when the screen installs
        // a different one after the enrollment reply.
        synchronized(StubServer::class.java) { buy = detail().findViewById(R.id.btnBuyNow); first = shadowOf(buy).onClickListener }
        // The test waits on the listener swap because that reply decides where a click goes, and
        // the expected label here is just Buy Now.
        waitUntil { shadowOf(buy).onClickListener !== first }
        assertEquals("Buy Now", (buy as TextView).text.toString())
        buy.performClick()
        val next = shadowOf(buy.context as CourseDetailActivity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component?.className)
        // Extras are read raw, so their types must match exactly: Int 1, the title String and
        // Double 599.0.
        assertEquals(listOf<Any?>(1, science, 599.0), listOf("COURSE_ID", "COURSE_TITLE", "COURSE_PRICE").map { next.extras?.get(it) })
    }

    @Test fun badgeAndRowsFollowPricesSavingsAndValidity() {
        // With no discount given, the badge is computed from prices: (999 - 700) / 999 is about
        // 29.9 percent, shown as 29, so the value is truncated and not rounded.
        val derived = detail(price = 700.0, discount = 0)
        assertEquals("29% off", derived.tv(R.id.tvDiscount).text.toString())
        assertEquals(View.VISIBLE, derived.tv(R.id.tvMrp).visibility)

        // Price equals the default MRP here, so the struck MRP is hidden, and the savings text
        // replaces any percent badge.
        val savings = detail(price = 999.0, discount = 0, savings = "Save big")
        assertEquals(View.GONE, savings.tv(R.id.tvMrp).visibility)
        assertEquals("Save big", savings.tv(R.id.tvDiscount).text.toString())

        // With zero price and MRP the badge is hidden, a validity of N/A adds no row, and the
        // blank middle feature line is dropped.
        val plain = detail(price = 0.0, mrp = 0.0, discount = 0, validity = "N/A", features = "A\n  \nB")
        assertEquals(View.GONE, plain.tv(R.id.tvDiscount).visibility)
        assertEquals(listOf("✔  A", "✔  B"), plain.rows())
    }

    @Test fun introVideoPlaysInWebViewElseBannerShows() {
        // A short video link is rewritten to an embed URL on the no-cookie domain, keyed by the
        // video id, with autoplay on.
        val yt = detail(video = "https://youtu.be/Light000002").findViewById<WebView>(R.id.webViewVideo)
        assertEquals(View.VISIBLE, yt.visibility)
        assertEquals("https://www.youtube-nocookie.com/embed/Light000002?autoplay=1", shadowOf(yt).lastLoadedUrl)
        // Any other URL, such as a direct mp4 file, is loaded into the web view unchanged.
        val mp4 = detail(video = "http://host/intro.mp4").findViewById<WebView>(R.id.webViewVideo)
        assertEquals("http://host/intro.mp4", shadowOf(mp4).lastLoadedUrl)
        // With no video at all, the web view is hidden and the banner image is shown in its place.
        val none = detail(video = null)
        assertEquals(View.GONE, none.findViewById<View>(R.id.webViewVideo).visibility)
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.imgCourseBanner).visibility)
    }

    @Test fun unpaidCheckoutFailsAndVerifiedPaymentEnrols() {
        SessionManager(app).saveUser(2, "Ravi Kumar", "ravi@example.com")
        val a = payment()
        assertEquals(science, a.findViewById<TextView>(R.id.tvCourseTitle).text.toString())
        assertEquals("₹599", a.findViewById<TextView>(R.id.tvPrice).text.toString())
        // The click makes the stub server record one order for student 2. Yet the screen toasts
        // Payment failed, stays open and writes no enrollment.
        a.findViewById<View>(R.id.btnPay).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Payment failed" }
        val order = StubServer.state().getAsJsonArray("orders").single().asJsonObject
        assertEquals(2, order["student_id"].asInt)
        assertFalse(enrolled(2, 1))
        assertFalse(a.isFinishing)

        val orderId = order["order_id"].asString
        // Builds a valid signature with StubServer.hmacHex over the order id and payment id joined
        // by a pipe. When it matches, the screen enrols the student, toasts success and finishes.
        a.onPaymentSuccess("pay_T1", PaymentData(orderId, "pay_T1", StubServer.hmacHex("$orderId|pay_T1", "stub_secret_8f2c1e")))
        waitUntil { a.isFinishing }
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast())
        assertTrue(enrolled(2, 1))
    }

    @Test fun forgedSignatureIsRejectedAndEnrolsNothing() {
        SessionManager(app).saveUser(2, "Ravi Kumar", "ravi@example.com")
        val a = payment()
        a.findViewById<View>(R.id.btnPay).performClick()
        // The first toast comes from the checkout attempt, and the second, awaited below, from
        // handling the forged signature.
        waitUntil { ShadowToast.shownToastCount() == 1 }
        val order = StubServer.state().getAsJsonArray("orders").single().asJsonObject
        // A signature that does not match leaves the screen open and showing Payment failed, with
        // no enrollment for the student.
        a.onPaymentSuccess("pay_T2", PaymentData(order["order_id"].asString, "pay_T2", "forged"))
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertFalse(enrolled(2, 1))
    }
}
