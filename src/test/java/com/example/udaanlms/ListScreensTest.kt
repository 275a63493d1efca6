/*
 * Checks the PDF viewer, the chapter and lecture list screens, and row adapters used on other
 * screens, under Robolectric with useStubServer run first. Screen tests launch an activity from
 * its intent extras, wait for any server-loaded list, click a row and read the intent it started.
 * The adapter test hosts a bare RecyclerView and swaps adapters in turn. It checks rendered text
 * and either the started activity or the values callbacks add to plain lists.
 */
package com.example.udaanlms

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Chapter
import com.example.udaanlms.models.Course
import com.example.udaanlms.models.Lecture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf


/** J18-J22: PDF viewer, chapter and lecture lists, and the row adapters of other screens. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = useStubServer()

    @Test fun pdfViewerShowsTitleLoadsViewerAndGoesBack() {
        // The URL contains plus, ampersand and equals signs. The assertion checks that the viewer
        // receives it fully percent-encoded as a single url parameter of the document viewer
        // address.
        val pdf = "http://127.0.0.1/files/sample.pdf?sig=a+b&exp=1"
        val intent = Intent(app, WebViewActivity::class.java).putExtra("PDF_URL", pdf).putExtra("TITLE", "Motion Notes")
        val viewer = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("Motion Notes", viewer.text(R.id.tvTitle))
        assertEquals("https://docs.google.com/gview?embedded=true&url=http%3A%2F%2F127.0.0.1%2Ffiles%2Fsample.pdf%3Fsig%3Da%2Bb%26exp%3D1", shadowOf(viewer.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        viewer.findViewById<View>(R.id.btnBack).performClick()
        // The back button finishes the viewer.
        assertTrue(viewer.isFinishing)
    }

    /**
     * Chapters load either by subject id or by course id, and the title bar shows whichever name
     * came with that id.
     */
    @Test fun chaptersComeFromSubjectOrCourseAndOpenThePlayer() {
        val bySubject = Robolectric.buildActivity(ChaptersActivity::class.java,
            Intent(app, ChaptersActivity::class.java).putExtra("SUBJECT_ID", 1).putExtra("SUBJECT_NAME", "Physics")).setup().get()
        // chapterList fills only after the server replies, so the test waits for both chapters
        // before reading rows.
        waitUntil { bySubject.chapterList.size == 2 }
        assertEquals("Physics", bySubject.text(R.id.tvCourseTitle))
        val light = row(bySubject.findViewById(R.id.rvChapters), 1)
        assertEquals("Light", light.text(android.R.id.text1))
        light.performClick()
        val player = shadowOf(bySubject).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, player.component?.className)
        // A chapter tap opens the player with the chapter's id and title, here 2 and Light.
        assertEquals(2, player.getIntExtra("CHAPTER_ID", 0))
        assertEquals("Light", player.getStringExtra("CHAPTER_TITLE"))

        val byCourse = Robolectric.buildActivity(ChaptersActivity::class.java,
            Intent(app, ChaptersActivity::class.java).putExtra("COURSE_ID", 2).putExtra("COURSE_TITLE", "JEE Maths Crash Course")).setup().get()
        waitUntil { byCourse.chapterList.size == 2 }
        assertEquals("JEE Maths Crash Course", byCourse.text(R.id.tvCourseTitle))
        assertEquals(listOf("Quadratic Equations", "Limits"), byCourse.chapterList.map { it.title })
    }

    @Test fun lecturesListShowsTheChapterLecturesAndOpensThePlayer() {
        val intent = Intent(app, LecturesActivity::class.java).putExtra("CHAPTER_ID", 2).putExtra("COURSE_ID", 1).putExtra("CHAPTER_TITLE", "Light")
        val screen = Robolectric.buildActivity(LecturesActivity::class.java, intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvLectures)
        // The adapter is attached only after the lecture reply arrives, so its presence marks the
        // data as loaded.
        waitUntil { rv.adapter != null }
        assertEquals("Light", screen.text(R.id.tvChapterTitle))
        assertEquals(2, rv.adapter!!.itemCount)
        val refraction = row(rv, 1)
        assertEquals("Refraction", refraction.text(android.R.id.text1))
        refraction.performClick()
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, player.component?.className)
        // The player receives the lecture's stored video URL and title.
        assertEquals("https://youtu.be/Light000002", player.getStringExtra("LECTURE_URL"))
        assertEquals("Refraction", player.getStringExtra("LECTURE_TITLE"))
    }

    @Test fun chapterLecturesShowsThreeFixedLecturesAndOpensThePlayer() {
        val intent = Intent(app, ChapterLecturesActivity::class.java).putExtra("CHAPTER_TITLE", "Motion").putExtra("COURSE_ID", 1)
        // No wait follows because this screen's three lectures are already present right after
        // setup.
        val screen = Robolectric.buildActivity(ChapterLecturesActivity::class.java, intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvLectures)
        assertEquals("Motion", screen.text(R.id.tvChapterTitle))
        assertEquals(3, rv.adapter!!.itemCount)
        // The first lecture is marked as a free preview with a lock, while the second is labelled
        // Watch Lecture.
        assertEquals("🔒 Free Preview", row(rv, 0).text(android.R.id.text2))
        val second = row(rv, 1)
        assertEquals(listOf("Lecture 02 - Basics", "▶ Watch Lecture"), listOf(android.R.id.text1, android.R.id.text2).map { second.text(it) })
        second.performClick()
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, player.component?.className)
        // The second row starts the player with course 1 and lecture id 2, plus the chapter title
        // from the extras.
        assertEquals(listOf(1, 2), listOf(player.getIntExtra("COURSE_ID", 0), player.getIntExtra("LECTURE_ID", 0)))
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", player.getStringExtra("VIDEO_URL"))
        assertEquals("Motion", player.getStringExtra("CHAPTER_TITLE"))
    }

    @Test fun rowAdaptersRenderRowsAndRouteTaps() {
        // Launched without extras, this activity serves only as a host context, so adapter clicks
        // have an activity to start screens from.
        val host = Robolectric.buildActivity(ChapterLecturesActivity::class.java).setup().get()
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        val paid = Course(id = 1, title = "Class 10 Science Foundation", short_description = "Physics and Chemistry",
            price = 599.0, mrp = 999.0, discount_percent = 40.0, savings_text = "Save ₹400")
        // The price is the string 0 here, and it renders as Free.
        val free = Course(id = 3, title = "Free Basics", price = "0")

        rv.adapter = CourseAdapter(listOf(paid, free))
        val course = row(rv, 0)
        // CourseAdapter shows the short description and rupee prices, and puts the savings text
        // where the percent badge would go.
        assertEquals(listOf("Physics and Chemistry", "₹599", "₹999", "Save ₹400"),
            listOf(R.id.tvDesc, R.id.tvPrice, R.id.tvMrp, R.id.tvDiscount).map { course.text(it) })
        assertEquals("Free", row(rv, 1).text(R.id.tvPrice))
        course.findViewById<View>(R.id.btnViewDetails).performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, detail.component?.className)
        assertEquals(1, detail.getIntExtra("COURSE_ID", 0))
        assertEquals(599.0, detail.getDoubleExtra("COURSE_PRICE", 0.0), 0.0)

        val clicked = mutableListOf<Int>()
        // With the second argument false, Buy Now on a paid course starts payment directly, while
        // tapping the card runs the callback.
        rv.adapter = DashboardCourseAdapter(listOf(paid, free), false) { clicked += it.id }
        val buy = row(rv, 0)
        assertEquals(listOf("₹599", "Buy Now"), listOf(R.id.tvPrice, R.id.btnAction).map { buy.text(it) })
        buy.findViewById<View>(R.id.btnAction).performClick()
        val pay = shadowOf(host).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component?.className)
        assertEquals(599.0, pay.getDoubleExtra("COURSE_PRICE", 0.0), 0.0)
        buy.performClick()
        val start = row(rv, 1)
        assertEquals(listOf("Free", "Start"), listOf(R.id.tvPrice, R.id.btnAction).map { start.text(it) })
        start.findViewById<View>(R.id.btnAction).performClick()
        // With the second argument true, the price reads Enrolled and the button reads Continue,
        // which runs the callback.
        rv.adapter = DashboardCourseAdapter(listOf(paid), true) { clicked += it.id }
        val mine = row(rv, 0)
        assertEquals(listOf("Enrolled", "Continue"), listOf(R.id.tvPrice, R.id.btnAction).map { mine.text(it) })
        mine.findViewById<View>(R.id.btnAction).performClick()
        // 1 comes from the paid card tap, 3 from the free course's Start button and 1 from
        // Continue. Buy Now added nothing because it started payment instead.
        assertEquals(listOf(1, 3, 1), clicked)

        val lectures = mutableListOf<String>()
        // The last Lecture argument drives the label: 1 renders Free Preview and 0 renders Watch
        // Lecture.
        val chapter = Chapter(2, "Light", listOf(Lecture(3, "Reflection", "u3", 1), Lecture(4, "Refraction", "u4", 0)))
        rv.adapter = ChapterAdapter(listOf(chapter)) { lectures += it.title }
        // Each chapter renders as a layout with its title first, then a nested layout holding one
        // row per lecture. Tapping a row passes that lecture to the callback.
        val block = row(rv, 0) as LinearLayout
        assertEquals("Light", (block.getChildAt(0) as TextView).text.toString())
        val rows = block.getChildAt(1) as LinearLayout
        assertEquals(listOf("Free Preview", "▶ Watch Lecture"), (0..1).map { rows.getChildAt(it).text(android.R.id.text2) })
        rows.getChildAt(1).performClick()
        assertEquals(listOf("Refraction"), lectures)
    }
}
