/*
 * Shows the lectures of one chapter. It reads the chapter id, course id and title from the
 * launching Intent, fetches the whole course, and picks the matching chapter's lectures. Tapping a
 * lecture opens CoursePlayerActivity with that lecture's video URL and title. The network call
 * runs on the IO dispatcher inside lifecycleScope, every UI step switches to Main, and the job is
 * cancelled when the activity is destroyed.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityLecturesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LecturesActivity : AppCompatActivity() {
    lateinit var binding: ActivityLecturesBinding
    /**
     * Stays 0 when the CHAPTER_ID extra is missing; if no chapter has that id, the first chapter's
     * lectures are shown.
     */
    private var chapterId: Int = 0
    private var courseId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLecturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chapterId = intent.getIntExtra("CHAPTER_ID", 0)
        // A launch without COURSE_ID loads course 1.
        courseId = intent.getIntExtra("COURSE_ID", 1)

        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: "Chapter"
        binding.tvChapterTitle.text = chapterTitle

        binding.btnBack.setOnClickListener { finish() }

        // Runs only after the binding is inflated, because the result is written into
        // binding.rvLectures.
        fetchLectures()
    }

    private fun fetchLectures() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Replaces zero or negative ids with 1, so a COURSE_ID of 0 or -5 loads course 1.
                val actualCourseId = if (courseId > 0) courseId else 1
                val response = ApiClient.apiService.getCourseDetails(actualCourseId)

                withContext(Dispatchers.Main) {
                    // A non-2xx response, a null body or any status other than "success" leaves
                    // the list empty with no message; only thrown exceptions show a toast.
                    if (response.isSuccessful) {
                        val courseResponse = response.body()
                        if (courseResponse != null && courseResponse.status == "success") {

                            val chapters = courseResponse.chapters ?: emptyList()
                            val activeChapter = chapters.find { it.id == chapterId }
                            // The chain falls back from the matching chapter's lectures to the
                            // first chapter's lectures, then to an empty list. The first chapter
                            // is also used when the matching chapter's lectures are null.
                            val lectures = activeChapter?.lectures ?: chapters.firstOrNull()?.lectures ?: emptyList()

                            val adapter = LectureListAdapter(lectures) { lecture ->
                                // Open the selected lecture in the player
                                val intent = Intent(this@LecturesActivity, CoursePlayerActivity::class.java).apply {
                                    putExtra("LECTURE_URL", lecture.video_url)
                                    putExtra("LECTURE_TITLE", lecture.title)
                                }
                                startActivity(intent)
                            }

                            // The RecyclerView has no adapter until a successful load reaches this
                            // point.
                            binding.rvLectures.layoutManager = LinearLayoutManager(this@LecturesActivity)
                            binding.rvLectures.adapter = adapter
                        }
                    }
                }
            } catch (e: Exception) {
                // The toast is shown on Main because the catch block runs on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LecturesActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
