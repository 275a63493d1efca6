/*
 * Shows one chapter's lectures, study materials and tests, and plays the chosen lecture as a
 * YouTube embed inside a WebView. onCreate reads the intent extras and the saved resume point,
 * then fetchLectures loads lectures on an IO coroutine. It tries the chapter endpoint first, then
 * the course details, then a single lecture built from the intent, and hands the result to
 * setupLecturesList on the main thread. setupLecturesList picks a starting lecture and calls
 * playLecture, which records resume and progress data before loading the video. The notes and
 * tests tabs fetch their lists again on every click, while lectureList and currentLectureId are
 * shared between the lecture methods.
 */
package com.example.udaanlms

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityCoursePlayerBinding
import com.example.udaanlms.models.Lecture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoursePlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityCoursePlayerBinding
    /**
     * Falls back to 1 when the extra is missing, and fetchLectures also sends 1 for any
     * non-positive value, so the course-details lookup always gets a positive ID.
     */
    var courseId = 0
    private var chapterId = 0
    var lectureList = listOf<Lecture>()
    /**
     * Stays -1 until the first playLecture call, so the adapter built in setupLecturesList starts
     * with no active row until setActiveLecture marks one.
     */
    private var currentLectureId = -1
    /**
     * A value of 0 or less means there is no resume point, and setupLecturesList ignores such
     * values when matching.
     */
    private var lastLectureId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. Initial Data Setup
        courseId = intent.getIntExtra("COURSE_ID", 1)
        // A missing extra gives 0, which makes fetchLectures skip the chapter endpoint and go
        // straight to the course-details fallback.
        chapterId = intent.getIntExtra("CHAPTER_ID", 0)
        binding.tvChapterName.text = intent.getStringExtra("CHAPTER_TITLE") ?: "Chapter"
        binding.btnBack.setOnClickListener { finish() }

        // 2. Initialize WebView
        binding.webViewVideo.webViewClient = WebViewClient()
        val settings = binding.webViewVideo.settings
        // JavaScript and DOM storage are needed for the embedded player page, and turning off the
        // gesture requirement lets the autoplay=1 parameter in playLecture start playback without
        // a tap.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"

        // 3. Tab Navigation Clicks
        binding.tabVideo.setOnClickListener { switchTab("video", chapterId) }
        binding.tabNotes.setOnClickListener { switchTab("notes", chapterId) }
        binding.tabTests.setOnClickListener { switchTab("tests", chapterId) }

        // 4. Resume state setup
        val sessionManager = SessionManager(this)
        // Must be read before fetchLectures, because setupLecturesList uses it to choose which
        // lecture to resume.
        lastLectureId = sessionManager.getLastLectureId(courseId)

        // 5. Fetch Lectures
        fetchLectures(chapterId)
    }

    /**
     * All three tabs are reset to the unselected style and hidden first, so exactly one tab is
     * highlighted afterwards. An unknown tab string leaves every list hidden. Notes and tests
     * refetch on each click, but the video tab only re-shows the lecture list that is already
     * loaded.
     */
    private fun switchTab(tab: String, chapterId: Int) {
        // Reset tab styles
        binding.tabVideo.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabVideo.setTextColor(Color.parseColor("#64748B"))
        binding.tabNotes.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabNotes.setTextColor(Color.parseColor("#64748B"))
        binding.tabTests.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabTests.setTextColor(Color.parseColor("#64748B"))

        // Hide all content layouts
        binding.rvLectures.visibility = View.GONE
        binding.rvMaterials.visibility = View.GONE
        binding.rvTests.visibility = View.GONE

        when (tab) {
            "video" -> {
                binding.tabVideo.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabVideo.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvLectures.visibility = View.VISIBLE
            }
            "notes" -> {
                binding.tabNotes.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabNotes.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvMaterials.visibility = View.VISIBLE
                fetchMaterials(chapterId)
            }
            "tests" -> {
                binding.tabTests.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabTests.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvTests.visibility = View.VISIBLE
                fetchTests(chapterId)
            }
        }
    }

    private fun fetchLectures(chapterId: Int) {
        // The intent extras are read on the main thread before the coroutine starts, and the
        // captured values feed both the fallback lecture and the URL matching in
        // setupLecturesList.
        val directVideoUrl = intent.getStringExtra("LECTURE_URL") ?: intent.getStringExtra("VIDEO_URL")
        val directLectureTitle = intent.getStringExtra("LECTURE_TITLE")

        // Network calls run on the IO dispatcher, and every change to lectureList or the views is
        // switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                var fetchedLectures: List<Lecture> = emptyList()
                // 1. Try fetching by chapterId
                if (chapterId > 0) {
                    // Both HTTP success and a body status of "success" are required. Otherwise,
                    // or if the request throws, the list stays empty and the next fallback runs.
                    try {
                        val response = ApiClient.apiService.getLectures(chapterId)
                        if (response.isSuccessful && response.body()?.status == "success") {
                            fetchedLectures = response.body()?.data ?: emptyList()
                        }
                    } catch (_: Exception) {}
                }

                // 2. Fallback: look the chapter up in the course details if no lectures were fetched
                if (fetchedLectures.isEmpty()) {
                    val studentId = SessionManager(this@CoursePlayerActivity).getUserId()
                    // Unlike the chapter request, this call is not wrapped in its own try, so a
                    // failure here jumps to the outer catch.
                    val courseResponse = ApiClient.apiService.getCourseDetails(if (courseId > 0) courseId else 1, studentId)
                    if (courseResponse.isSuccessful && courseResponse.body()?.status == "success") {
                        val chapters = courseResponse.body()?.chapters ?: emptyList()
                        // When no chapter matches, the first chapter is used. For example, with
                        // chapterId 0 and chapters with IDs 4 and 5, the lectures of chapter 4 are
                        // shown.
                        val chapter = chapters.find { it.id == chapterId } ?: chapters.firstOrNull()
                        fetchedLectures = chapter?.lectures ?: emptyList()
                    }
                }

                withContext(Dispatchers.Main) {
                    lectureList = fetchedLectures

                    // Fallback: If course details also returned zero lectures, create a dummy lecture from intent
                    if (lectureList.isEmpty() && !directVideoUrl.isNullOrEmpty()) {
                        lectureList = listOf(
                            Lecture(
                                id = 1,
                                title = directLectureTitle ?: "Lecture 1",
                                video_url = directVideoUrl
                            )
                        )
                    }
                    setupLecturesList(directVideoUrl)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Fallback to direct intent passed video if API request fails
                    if (!directVideoUrl.isNullOrEmpty()) {
                        lectureList = listOf(
                            Lecture(
                                id = 1,
                                title = directLectureTitle ?: "Lecture 1",
                                video_url = directVideoUrl
                            )
                        )
                    }
                    // Runs even when lectureList is empty, so the list view still gets an adapter
                    // and simply nothing plays.
                    setupLecturesList(directVideoUrl)
                }
            }
        }
    }

    private fun fetchMaterials(chapterId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMaterials(chapterId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val materials = response.body()?.data ?: emptyList()
                        binding.rvMaterials.layoutManager = LinearLayoutManager(this@CoursePlayerActivity)
                        binding.rvMaterials.adapter = MaterialAdapter(materials) { material ->
                            val intent = Intent(this@CoursePlayerActivity, WebViewActivity::class.java)
                            intent.putExtra("PDF_URL", material.file_url)
                            intent.putExtra("TITLE", material.title)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@CoursePlayerActivity, "No materials found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CoursePlayerActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun fetchTests(chapterId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getTests(chapterId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val tests = response.body()?.data ?: emptyList()
                        binding.rvTests.layoutManager = LinearLayoutManager(this@CoursePlayerActivity)
                        binding.rvTests.adapter = TestAdapter(tests) { test ->
                            val intent = Intent(this@CoursePlayerActivity, TestActivity::class.java)
                            intent.putExtra("TEST_ID", test.id)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@CoursePlayerActivity, "No tests found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CoursePlayerActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Rebuilds the layout manager and adapter from the current lectureList on every call, then
     * starts playback only when the list has at least one lecture.
     */
    internal fun setupLecturesList(directVideoUrl: String?) {
        binding.rvLectures.layoutManager = LinearLayoutManager(this)
        val adapter = LecturePlayerAdapter(lectureList, currentLectureId) { lecture ->
            playLecture(lecture)
        }
        binding.rvLectures.adapter = adapter

        if (lectureList.isNotEmpty()) {
            // 1. Try to play lecture matching lastLectureId
            var targetLecture = lectureList.find { lastLectureId > 0 && it.id == lastLectureId }

            // 2. Fallback: Try to match the direct video URL passed in the intent
            if (targetLecture == null && !directVideoUrl.isNullOrEmpty()) {
                // Lets the lecture the caller opened win over the first entry when there is no
                // usable resume point.
                targetLecture = lectureList.find { it.video_url == directVideoUrl }
            }

            if (targetLecture == null) {
                targetLecture = lectureList[0] // first lecture
            }

            playLecture(targetLecture)
        }
    }

    private fun playLecture(lecture: Lecture) {
        // Each call overwrites the resume point and the progress entry, so the last lecture played
        // is the one restored next time.
        currentLectureId = lecture.id

        // Resume tracking
        val sessionManager = SessionManager(this)
        sessionManager.saveLastLecture(courseId, chapterId, lecture.id)

        // Record currently playing watch history entry
        val courseTitle = intent.getStringExtra("COURSE_TITLE") ?: "Course"
        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: ""
        val progressManager = CourseProgressManager(this)
        progressManager.saveProgress(
            courseId = courseId,
            courseTitle = courseTitle,
            chapterId = chapterId,
            chapterTitle = chapterTitle,
            lectureTitle = lecture.title,
            lectureUrl = lecture.video_url
        )

        binding.tvCurrentLectureTitle.text = lecture.title
        binding.videoProgress.visibility = View.VISIBLE

        // Update Adapter active index
        (binding.rvLectures.adapter as? LecturePlayerAdapter)?.setActiveLecture(lecture.id)

        val videoUrl = lecture.video_url
        // Only URLs containing a YouTube host are loaded. For any other URL, or when no ID can be
        // extracted, the WebView keeps whatever page it already shows.
        if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be")) {
            val videoId = extractYoutubeId(videoUrl)
            if (videoId != null) {
                // The ID is placed into the embed URL with autoplay, which relies on the gesture
                // setting made in onCreate.
                val embedUrl = "https://www.youtube-nocookie.com/embed/$videoId?autoplay=1"
                val headers = HashMap<String, String>()
                headers["Referer"] = "https://portal.example"
                binding.webViewVideo.loadUrl(embedUrl, headers)
            }
        }

        binding.videoProgress.visibility = View.GONE
    }

    private fun extractYoutubeId(youtubeUrl: String): String? {
        val regex = Regex("(?:youtube(?:-nocookie)?\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)/|.*[?&]v=)|youtu\\.be/)([^\"&?/ ]{11})")
        // Returns null when the pattern does not match, and playLecture then loads nothing.
        return regex.find(youtubeUrl)?.groupValues?.get(1)
    }
}
