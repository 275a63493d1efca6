/*
 * Robolectric tests that drive the sign-in, sign-up, live classes, notifications and profile
 * screens against StubServer, whose JSON state each test may seed before launch or inspect
 * afterwards. Each test builds an activity, types into or clicks its views, then waits on
 * waitUntil for replies that arrive after the click returns. Results are checked through toasts,
 * the next started intent, whether the activity is finishing, and a fresh SessionManager on the
 * application context.
 */
package com.example.udaanlms

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Sign in, sign up, live classes, notifications and profile (J2, J3, J14-J16). */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Tests build new SessionManager instances on this context and expect them to see what the
     * activity under test stored.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each test starts from the stub data that the counts below assume,
     * for example two students.
     */
    @Before fun setUp() = useStubServer()

    /**
     * findViewById's result is used without a check, so an id with no matching view fails with a
     * NullPointerException instead of being skipped.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Only the latest toast is compared, so a matching toast that a later one replaced reads as
     * false.
     */
    private fun toastIs(text: String) = ShadowToast.getTextOfLatestToast() == text
    /**
     * A RecyclerView has no child views until it is measured and laid out, so a 1080x1920 pass
     * runs first; the returned count is the adapter's itemCount, not the number of rows laid out.
     */
    private fun rows(rv: RecyclerView): Int {
        waitUntil { rv.adapter != null }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.adapter!!.itemCount
    }

    /**
     * A successful sign-in must welcome the user by the name the server returns, start the
     * dashboard, finish itself and save id 1 and that name in the session.
     */
    @Test fun signInSavesUserWelcomesAndOpensDashboard() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.window.decorView
        root.type(R.id.etEmail, "asha@example.com")
        root.type(R.id.etPassword, "asha123")
        root.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { toastIs("Welcome Asha Verma") }
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity).component?.className)
        assertTrue(activity.isFinishing)
        val session = SessionManager(app)
        assertEquals(1, session.getUserId())
        assertEquals("Asha Verma", session.getUserName())
    }

    /**
     * theme_color is set before the activity is built so the tint it loads can be awaited on the
     * button.
     */
    @Test fun signInRefusalsBrandingAndSignupLink() {
        StubServer.state().getAsJsonObject("settings").addProperty("theme_color", "#10B981")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.window.decorView
        val button = root.findViewById<View>(R.id.btnLogin)
        waitUntil { button.backgroundTintList?.defaultColor == Color.parseColor("#10B981") }

        root.type(R.id.etEmail, "asha@example.com")
        button.performClick()
        // This toast is read without waiting, so the empty-password check must run before any
        // request is made.
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast())

        // etEmail keeps its earlier text, so this click sends both fields.
        root.type(R.id.etPassword, "wrong")
        button.performClick()
        waitUntil { toastIs("Incorrect password") }
        // The button must be enabled again after a refusal, and user id 0 shows no session was
        // saved.
        waitUntil { button.isEnabled }
        assertEquals(0, SessionManager(app).getUserId())
        assertNull(shadowOf(activity).nextStartedActivity)

        // The earlier assertNull already consumed the queue, so the intent read here is the one
        // this click starts.
        root.findViewById<View>(R.id.tvGoToSignup).performClick()
        assertEquals(SignupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun signUpRegistersAndReturnsToLogin() {
        val activity = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val root = activity.window.decorView
        root.type(R.id.etName, "Meena Joshi")
        root.type(R.id.etEmail, "meena@example.com")
        root.type(R.id.etPhone, "9876500003")
        root.type(R.id.etPassword, "meena123")
        root.findViewById<View>(R.id.btnSignUp).performClick()
        waitUntil { toastIs("Registration successful") }
        assertTrue(activity.isFinishing)
        assertTrue(StubServer.state().getAsJsonArray("students").any { it.asJsonObject["email"].asString == "meena@example.com" })
    }

    /**
     * With the phone empty the form is refused without waiting; once it is filled, the already
     * used email is refused by the server, and the student count stays at 2.
     */
    @Test fun signUpRefusesEmptyFieldAndTakenEmail() {
        val activity = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val root = activity.window.decorView
        root.type(R.id.etName, "Asha")
        root.type(R.id.etEmail, "asha@example.com")
        root.type(R.id.etPassword, "x1")
        root.findViewById<View>(R.id.btnSignUp).performClick()
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())

        root.type(R.id.etPhone, "9000000000")
        root.findViewById<View>(R.id.btnSignUp).performClick()
        waitUntil { toastIs("Email already registered") }
        assertFalse(activity.isFinishing)
        assertEquals(2, StubServer.state().getAsJsonArray("students").size())
    }

    /**
     * User 1 is saved before launch, and only two classes are expected, so the list must hold that
     * student's classes only.
     */
    @Test fun liveClassesListsOwnClassesAndJoinOpensYoutube() {
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
        val activity = Robolectric.buildActivity(LiveClassesActivity::class.java).setup().visible().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvLiveClasses)
        assertEquals(2, rows(rv))
        assertEquals("Motion Doubt Session", row(rv, 0).text(R.id.tvTitle))
        assertEquals("Light Revision", row(rv, 1).text(R.id.tvTitle))
        assertEquals("Class 10 Science Foundation", row(rv, 1).text(R.id.tvCourseName))
        row(rv, 1).findViewById<View>(R.id.btnJoin).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=LiveSci0002"), intent.data)
    }

    /**
     * No user is saved here; the rows are read through android.R.id.text1 and text2.
     */
    @Test fun notificationsAreListed() {
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().visible().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvNotifications)
        assertEquals(2, rows(rv))
        assertEquals("Welcome!", row(rv, 0).findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("JEE Maths Full Mock is now live.", row(rv, 1).findViewById<TextView>(android.R.id.text2).text.toString())
    }

    @Test fun profileShowsStudentAndLogoutClearsSession() {
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvName)
        // The profile arrives after setup returns, so the test waits until the name is filled
        // before checking the other fields.
        waitUntil { name.text.isNotEmpty() }
        assertEquals("Asha Verma", name.text.toString())
        assertEquals("asha@example.com", activity.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals("9876500001", activity.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("Courses: 1", activity.findViewById<TextView>(R.id.tvTotalCourses).text.toString())
        assertEquals("Tests taken: 1", activity.findViewById<TextView>(R.id.tvTotalTests).text.toString())

        activity.findViewById<View>(R.id.btnLogout).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // Masking the flags with the two bits and comparing to them requires both to be set while
        // ignoring any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(activity.isFinishing)
        assertEquals(0, SessionManager(app).getUserId())
    }
}
