/*
 * Launches the dashboard under Robolectric for a student stored in SessionManager, with
 * useStubServer run first. It checks the greeting, the server-loaded banners and course cards, and
 * the activity each tap starts. Server content arrives asynchronously, so the test waits until
 * slider, grid and header are all filled before reading rows.
 */
package com.example.udaanlms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J4: the Dashboard of a signed-in student and where its taps lead. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = useStubServer()

    @Test fun showsStudentBannersCoursesAndOpensScreens() {
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
        val a = Robolectric.buildActivity(DashboardActivity::class.java).setup().visible().get()
        val root = a.window.decorView
        assertEquals("Hello, Asha Verma", root.text(R.id.tvGreeting))
        val slider = a.findViewById<ViewPager2>(R.id.bannerSlider)
        val grid = a.findViewById<RecyclerView>(R.id.rvCoursesGrid)
        // Waits for all three loads together; reading a row earlier could find an empty grid.
        waitUntil { slider.adapter?.itemCount == 2 && grid.adapter?.itemCount == 2 && root.text(R.id.tvHeaderTitle) == "Udaan Academy" }

        val card = row(grid, 0)
        // The card shows rupee prices without decimals and an upper-case OFF badge, unlike the
        // detail screen's lower-case form.
        assertEquals(listOf("Class 10 Science Foundation", "₹599", "₹999", "40% OFF"),
            listOf(R.id.tvCourseTitle, R.id.tvPrice, R.id.tvMrp, R.id.tvDiscount).map { card.text(it) })
        card.performClick()
        val detail = nextStarted(a)
        assertEquals(CourseDetailActivity::class.java.name, detail.component?.className)
        // The card tap forwards every detail extra, with features joined by newlines, which is the
        // form the detail screen splits into rows.
        assertEquals(listOf<Any?>(1, "Class 10 Science Foundation", "Physics and Chemistry for Class 10", 599.0, 999.0, 40, "12 Months",
            "120+ video lectures\nChapter tests\nDownloadable notes", "https://www.youtube.com/watch?v=Sci10Intro1"),
            listOf("COURSE_ID", "COURSE_TITLE", "COURSE_DESC", "COURSE_PRICE", "COURSE_MRP", "COURSE_DISCOUNT", "COURSE_VALIDITY",
                "COURSE_FEATURES", "COURSE_VIDEO").map { detail.extras?.get(it) })
        card.findViewById<View>(R.id.btnViewDetails).performClick()
        // The savings text is read from the details button's launch: Save ₹400 is the MRP 999
        // minus the price 599.
        assertEquals("Save ₹400", shadowOf(a).nextStartedActivity.getStringExtra("COURSE_SAVINGS_TEXT"))

        // nextStartedActivity removes the intent it returns, so each check sees only the launch
        // caused by its own click.
        mapOf(R.id.btnNotifications to NotificationsActivity::class.java, R.id.cardNotesStore to NotesStoreActivity::class.java,
            R.id.cardTestStore to TestStoreActivity::class.java, R.id.navMyCourses to MyCoursesActivity::class.java,
            R.id.navLive to LiveClassesActivity::class.java, R.id.navDownloads to DownloadsActivity::class.java,
            R.id.navProfile to ProfileActivity::class.java).forEach { (id, screen) ->
            a.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }

    @Test fun studentWithoutStoredNameGetsGenericGreeting() {
        // An empty stored name makes the greeting fall back to Student.
        SessionManager(app).saveUser(1, "", "asha@example.com")
        val a = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertEquals("Hello, Student", a.window.decorView.text(R.id.tvGreeting))
    }
}
