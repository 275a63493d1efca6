/*
 * Exercises the course player and the test screens. For the player, it covers which lecture list
 * it builds and where it starts, plus its notes and tests tabs. For tests, it covers a full run
 * from answers through submission to the result screen and home. Each test waits for background
 * loads from the stub, then checks the URL the web view last loaded, the saved session and
 * progress, the Intent started next and the rows the stub recorded. Student 1 is signed in before
 * each test unless the test clears the session.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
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


/** J10 course player and J11 test taking, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PlayerAndTestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        useStubServer()
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
    }

    /**
     * Int values become int extras and every other value is cast to String, so a value of any
     * other type fails with ClassCastException.
     */
    private fun playerIntent(vararg extras: Pair<String, Any>) = Intent(app, CoursePlayerActivity::class.java).apply {
        extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as String) }
    }

    /**
     * The embed address the player is expected to load for a video id, with autoplay on.
     */
    private fun embed(id: String) = "https://www.youtube-nocookie.com/embed/$id?autoplay=1"

    /**
     * Chapter 2 of course 1 must open on its first lecture and save that lecture's id, 3, as
     * course 1's last one. Picking the second lecture then saves 4 and updates the last-studied
     * record.
     */
    @Test fun playerPlaysChapterLecturesResumesAndOpensNotesAndTests() {
        val intent = playerIntent("COURSE_ID" to 1, "COURSE_TITLE" to "Class 10 Science Foundation", "CHAPTER_ID" to 2, "CHAPTER_TITLE" to "Light")
        val player = Robolectric.buildActivity(CoursePlayerActivity::class.java, intent).setup().get()
        val rvLectures = player.findViewById<RecyclerView>(R.id.rvLectures)
        val web = player.findViewById<WebView>(R.id.webViewVideo)
        waitUntil { rvLectures.adapter?.itemCount == 2 }
        assertEquals("Light", player.text(R.id.tvChapterName))
        assertEquals("Reflection", player.text(R.id.tvCurrentLectureTitle))
        assertEquals(embed("Light000001"), shadowOf(web).lastLoadedUrl)
        assertEquals(3, SessionManager(app).getLastLectureId(1))

        row(rvLectures, 1).findViewById<View>(R.id.lectureCard).performClick()
        assertEquals(embed("Light000002"), shadowOf(web).lastLoadedUrl)
        assertEquals(4, SessionManager(app).getLastLectureId(1))
        val last = CourseProgressManager(app).getLastStudied()!!
        assertEquals(listOf(1, 2, "Refraction"), listOf(last.courseId, last.chapterId, last.lectureTitle))

        // A second player built from the same intent must start at the saved lecture rather than
        // the chapter's first.
        val again = Robolectric.buildActivity(CoursePlayerActivity::class.java, intent).setup().get()
        waitUntil { again.lectureList.isNotEmpty() }
        assertEquals("Refraction", again.text(R.id.tvCurrentLectureTitle))

        // The Notes tab swaps the lecture list for the materials list. A material opens the web
        // view screen with its title and the address of a file under the stub's files path.
        player.findViewById<View>(R.id.tabNotes).performClick()
        val rvMaterials = player.findViewById<RecyclerView>(R.id.rvMaterials)
        waitUntil { rvMaterials.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, rvMaterials.visibility)
        assertEquals(View.GONE, rvLectures.visibility)
        val material = row(rvMaterials, 0)
        assertEquals("Light Notes", material.text(android.R.id.text1))
        material.performClick()
        val pdf = shadowOf(player).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, pdf.component?.className)
        assertEquals("Light Notes", pdf.getStringExtra("TITLE"))
        assertTrue(pdf.getStringExtra("PDF_URL")!!.endsWith("/files/sample.pdf"))

        player.findViewById<View>(R.id.tabTests).performClick()
        val rvTests = player.findViewById<RecyclerView>(R.id.rvTests)
        waitUntil { rvTests.adapter?.itemCount == 1 }
        val test = row(rvTests, 0)
        assertEquals("Light Quiz", test.text(android.R.id.text1))
        test.performClick()
        val start = shadowOf(player).nextStartedActivity
        assertEquals(TestActivity::class.java.name, start.component?.className)
        assertEquals(2, start.getIntExtra("TEST_ID", 0))
    }

    /**
     * Only a lecture URL and a title are given. The player must still build the list of lectures 1
     * and 2 and save 2 as course 1's last lecture.
     */
    @Test fun playerFallsBackToCourseChaptersThenToTheDirectUrl() {
        val mp4 = StubServer.state().getAsJsonArray("lectures")[1].asJsonObject["video_url"].asString
        val fromList = Robolectric.buildActivity(CoursePlayerActivity::class.java,
            playerIntent("LECTURE_URL" to mp4, "LECTURE_TITLE" to "Speed and Velocity")).setup().get()
        waitUntil { fromList.lectureList.isNotEmpty() }
        assertEquals(listOf(1, 2), fromList.lectureList.map { it.id })
        assertEquals("Speed and Velocity", fromList.text(R.id.tvCurrentLectureTitle))
        // For a direct video file, no address reaches the web view.
        assertEquals(null, shadowOf(fromList.findViewById<WebView>(R.id.webViewVideo)).lastLoadedUrl)
        assertEquals(2, SessionManager(app).getLastLectureId(1))

        // With every lecture removed from the stub, no list can be loaded, so the player must fall
        // back to the VIDEO_URL extra. The short link's video id is carried into the same embed
        // address.
        StubServer.state().getAsJsonArray("lectures").let { while (it.size() > 0) it.remove(0) }
        val direct = Robolectric.buildActivity(CoursePlayerActivity::class.java,
            playerIntent("COURSE_ID" to 2, "CHAPTER_ID" to 4, "VIDEO_URL" to "https://youtu.be/Direct00001", "LECTURE_TITLE" to "Direct one")).setup().get()
        waitUntil { direct.lectureList.isNotEmpty() }
        assertEquals("Direct one", direct.text(R.id.tvCurrentLectureTitle))
        assertEquals(embed("Direct00001"), shadowOf(direct.findViewById<WebView>(R.id.webViewVideo)).lastLoadedUrl)
    }

    @Test fun testIsAnsweredSubmittedAndResultLeadsHome() {
        val test = Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java).putExtra("TEST_ID", 1)).setup().get()
        waitUntil { test.questions.size == 3 }
        assertEquals("Motion Quiz", test.text(R.id.tvTestTitle))
        // The clock may have ticked by the time it is read, so anything from 10:00 down to 09:50
        // passes.
        assertTrue(test.text(R.id.tvTimer).matches(Regex("10:00|09:5\\d")))
        assertEquals("Question 1 of 3", test.text(R.id.tvQuestionCounter))
        assertEquals("B. m/s", test.text(R.id.optionB))
        val next = test.findViewById<View>(R.id.btnNext)
        val finish = test.findViewById<View>(R.id.btnFinish)
        // Question 1 gets B, question 2 gets A and question 3 gets D. On the last question Next is
        // hidden and Finish is shown.
        test.findViewById<View>(R.id.optionB).performClick(); next.performClick()
        test.findViewById<View>(R.id.optionA).performClick(); next.performClick()
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.VISIBLE, finish.visibility)
        test.findViewById<View>(R.id.optionD).performClick(); finish.performClick()

        val result = nextStarted(test)
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        // Two right out of three gives 2 × 100 / 3 = 66.7, which rounds to 67. The default of -1
        // turns a missing extra into a mismatch.
        assertEquals(listOf(67, 2, 1, 3), listOf("SCORE", "CORRECT", "WRONG", "TOTAL").map { result.getIntExtra(it, -1) })
        assertTrue(test.isFinishing)
        // The stub appends every submission to test_attempts, so the newest entry must carry
        // student 1 and test 1.
        val attempt = StubServer.state().getAsJsonArray("test_attempts").last().asJsonObject
        assertEquals(listOf(1, 1), listOf(attempt["student_id"].asInt, attempt["test_id"].asInt))

        // The result screen is started from the very Intent the test screen sent.
        val screen = Robolectric.buildActivity(ResultActivity::class.java, result).setup().get()
        assertEquals("Score: 67%", screen.text(R.id.tvScore))
        assertEquals("Correct: 2 / 3", screen.text(R.id.tvCorrect))
        assertEquals("Wrong: 1", screen.text(R.id.tvWrong))
        screen.findViewById<View>(R.id.btnBackHome).performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, home.component?.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(screen.isFinishing)
    }

    /**
     * With the session cleared, the user id reads 0. Removing the second entry of the stub's
     * tests, which is the test being taken, makes the first submit fail with a toast while Finish
     * stays enabled. Putting the entry back lets the second tap succeed, and the attempt is stored
     * under student 0.
     */
    @Test fun failedSubmitCanBeRetriedAndIsNotRecordedUnderAnotherStudent() {
        SessionManager(app).clear()
        val test = Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java).putExtra("TEST_ID", 2)).setup().get()
        waitUntil { test.questions.size == 2 }
        val tests = StubServer.state().getAsJsonArray("tests")
        val light = tests.remove(1)
        test.findViewById<View>(R.id.btnNext).performClick()
        val finish = test.findViewById<View>(R.id.btnFinish)
        finish.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to submit" }
        assertTrue(finish.isEnabled)

        tests.add(light)
        finish.performClick()
        assertEquals(ResultActivity::class.java.name, nextStarted(test).component?.className)
        assertEquals(0, StubServer.state().getAsJsonArray("test_attempts").last().asJsonObject["student_id"].asInt)
    }

    @Test fun timeUpSubmitsTheAnswersGivenAndUnknownTestSaysSo() {
        val test = Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java).putExtra("TEST_ID", 2)).setup().get()
        waitUntil { test.questions.size == 2 }
        test.findViewById<View>(R.id.optionB).performClick()
        // Six minutes of looper time run past test 2's limit, so the screen submits on its own
        // with only question 1 answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        val result = nextStarted(test)
        // One right out of two gives 50. The unanswered question counts as neither right nor
        // wrong, so wrong is 0.
        assertEquals(listOf(50, 1, 0, 2), listOf("SCORE", "CORRECT", "WRONG", "TOTAL").map { result.getIntExtra(it, -1) })

        // Test 999 is in neither tests nor paid_tests, so loading it fails and a toast says so.
        Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java).putExtra("TEST_ID", 999)).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to load test", ShadowToast.getTextOfLatestToast())
    }
}
