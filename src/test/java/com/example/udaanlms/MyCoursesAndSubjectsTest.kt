/*
 * Drives the enrolled-course, subject and chapter screens under Robolectric against the stub
 * server, whose seed is reloaded before each test. Each test first signs in or puts ids into
 * intent extras. It then waits for the list the screen loads in the background and reads rows
 * through the shared row helper, which lays the list out first. Last, it taps views and checks the
 * Intent each tap starts: its target class and its extras. Session and progress are saved before a
 * screen is built, so they are in place for its first load.
 */
package com.example.udaanlms

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J7 My courses, J8 Subjects and J9 a subject's chapters, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MyCoursesAndSubjectsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = useStubServer()

    /**
     * Student 1 has one enrolment and saved progress for course 1, chapter 2. The banner subtitle
     * must join the saved chapter and lecture titles with a bullet, and Resume must hand the
     * player all five saved values.
     */
    @Test fun myCoursesListsEnrolmentAndResumesLastLecture() {
        SessionManager(app).saveUser(1, "Asha Verma", "asha@example.com")
        CourseProgressManager(app).saveProgress(1, "Class 10 Science Foundation", 2, "Light", "Reflection", "https://www.youtube.com/watch?v=Light000001")
        val controller = Robolectric.buildActivity(MyCoursesActivity::class.java).setup()
        val a = controller.get()
        val grid = a.findViewById<RecyclerView>(R.id.rvMyCourses)
        waitUntil { grid.adapter?.itemCount == 1 }
        assertEquals("Class 10 Science Foundation", row(grid, 0).text(R.id.tvCourseTitle))
        assertEquals(View.GONE, a.findViewById<View>(R.id.emptyState).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layoutContinueLearning).visibility)
        assertEquals("Light • Reflection", a.window.decorView.text(R.id.tvContinueSubTitle))

        a.findViewById<View>(R.id.btnResume).performClick()
        val player = shadowOf(a).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, player.component?.className)
        assertEquals(listOf<Any?>(1, 2, "Light", "Reflection", "https://www.youtube.com/watch?v=Light000001"),
            listOf("COURSE_ID", "CHAPTER_ID", "CHAPTER_TITLE", "LECTURE_TITLE", "LECTURE_URL").map { player.extras?.get(it) })

        row(grid, 0).performClick()
        assertEquals(SubjectsActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // The screen goes through onPause and onResume before the card is tapped, so the card must
        // still open the course once the screen comes back.
        controller.pause().resume()
        a.findViewById<View>(R.id.cardContinueLearning).performClick()
        val subjects = shadowOf(a).nextStartedActivity
        assertEquals(SubjectsActivity::class.java.name, subjects.component?.className)
        assertEquals(1, subjects.getIntExtra("COURSE_ID", 0))
    }

    @Test fun studentWithNoCoursesSeesEmptyStateAndNoBanner() {
        // Removing the second seeded enrolment leaves student 2 with no courses; the test relies
        // on that entry being student 2's only one.
        StubServer.state().getAsJsonArray("enrollments").remove(1)
        SessionManager(app).saveUser(2, "Ravi Kumar", "ravi@example.com")
        val a = Robolectric.buildActivity(MyCoursesActivity::class.java).setup().get()
        // The test polls for the empty state itself, since it can only show once the empty result
        // has arrived; then the list and the banner must both be hidden.
        waitUntil { a.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.rvMyCourses).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutContinueLearning).visibility)
    }

    @Test fun subjectsGridOpensTappedSubject() {
        val a = Robolectric.buildActivity(SubjectsActivity::class.java, Intent(app, SubjectsActivity::class.java)
            .putExtra("COURSE_ID", 1).putExtra("COURSE_TITLE", "Class 10 Science Foundation")).setup().get()
        // This is checked before any wait, so the heading must already be set from the
        // COURSE_TITLE extra when setup returns.
        assertEquals("Class 10 Science Foundation", a.window.decorView.text(R.id.tvCourseTitle))
        val grid = a.findViewById<RecyclerView>(R.id.rvSubjects)
        waitUntil { grid.adapter?.itemCount == 2 }
        assertEquals(listOf("Physics", "Chemistry"), (0..1).map { row(grid, it).text(R.id.tvSubjectName) })
        row(grid, 1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SubjectActivity::class.java.name, next.component?.className)
        // The second subject has id 2, and the course id is passed on unchanged from the screen's
        // own extra.
        assertEquals(listOf<Any?>(2, "Chemistry", 1), listOf("SUBJECT_ID", "SUBJECT_NAME", "COURSE_ID").map { next.extras?.get(it) })
    }

    private fun subject(id: Int, name: String, course: Int) = Robolectric.buildActivity(SubjectActivity::class.java,
        Intent(app, SubjectActivity::class.java).putExtra("SUBJECT_ID", id).putExtra("SUBJECT_NAME", name).putExtra("COURSE_ID", course)).setup().get()

    @Test fun chapterAccordionOpensPlayerForLectureChapter() {
        val a = subject(1, "Physics", 1)
        assertEquals("Physics", a.window.decorView.text(R.id.tvSubjectTitle))
        val list = a.findViewById<RecyclerView>(R.id.rvChapters)
        waitUntil { list.adapter?.itemCount == 2 }
        val light = row(list, 1)
        assertEquals("Light", light.text(R.id.tvChapterName))
        // Tapping the second chapter's header opens its lectures in place. The tvDuration view is
        // expected to hold a label such as Free Preview or Video, not a time.
        light.findViewById<View>(R.id.layoutChapterHeader).performClick()
        val lectures = light.findViewById<ViewGroup>(R.id.layoutLectures)
        assertEquals(View.VISIBLE, lectures.visibility)
        assertEquals(listOf("Reflection Free Preview", "Refraction Video"),
            (0 until lectures.childCount).map { lectures.getChildAt(it).let { r -> r.text(R.id.tvLectureTitle) + " " + r.text(R.id.tvDuration) } })
        lectures.getChildAt(1).performClick()
        val player = shadowOf(a).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, player.component?.className)
        // Tapping a lecture sends the chapter id, 2, and the course id, not a lecture id.
        assertEquals(listOf(2, 1), listOf(player.getIntExtra("CHAPTER_ID", 0), player.getIntExtra("COURSE_ID", 0)))
        assertEquals("Light", player.getStringExtra("CHAPTER_TITLE"))
        light.findViewById<View>(R.id.layoutChapterHeader).performClick()
        assertEquals(View.GONE, lectures.visibility)

        // A holder recycled while open shows its new chapter closed.
        light.findViewById<View>(R.id.layoutChapterHeader).performClick()
        // Binds the open Light holder to position 0, as recycling would. The row must then show
        // the first chapter, with its lectures hidden and the arrow back at 0 degrees.
        list.adapter!!.bindViewHolder(list.getChildViewHolder(light), 0)
        assertEquals(listOf<Any>("Motion", View.GONE, 0f),
            listOf(light.text(R.id.tvChapterName), lectures.visibility, light.findViewById<View>(R.id.imgArrow).rotation))
    }

    /**
     * Subject 99 has no chapters in the seed, so the list is expected to hold course 2's two
     * chapters instead, in their seed order.
     */
    @Test fun subjectWithoutChaptersFallsBackToCourseChapters() {
        val list = subject(99, "Extra", 2).findViewById<RecyclerView>(R.id.rvChapters)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Quadratic Equations", "Limits"), (0..1).map { row(list, it).text(R.id.tvChapterName) })
    }
}
