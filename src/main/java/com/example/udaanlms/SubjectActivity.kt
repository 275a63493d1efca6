/*
 * Shows a subject's chapters as a list and opens the course player for a tapped chapter. onCreate
 * reads the subject and course IDs from the launching intent, and then fetchChapters asks the API
 * for that subject's chapters. If that gives nothing usable, fetchFallbackCourseDetails loads the
 * chapters from the whole course instead. Network calls run on the IO dispatcher, and results go
 * back to the main thread for setupRecyclerView or a toast.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivitySubjectBinding
import com.example.udaanlms.models.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubjectActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubjectBinding
    /**
     * Set once in onCreate, then read by both fetch paths and by the chapter click handler.
     */
    private var courseId: Int = 0
    private var subjectId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the IDs passed in the launching intent
        subjectId = intent.getIntExtra("SUBJECT_ID", 0)
        // A missing course extra becomes 1, while a missing subject extra stays 0, which skips the
        // direct fetch entirely.
        courseId = intent.getIntExtra("COURSE_ID", 1)
        val subjectName = intent.getStringExtra("SUBJECT_NAME") ?: "Subject"

        binding.tvSubjectTitle.text = subjectName
        binding.btnBack.setOnClickListener { finish() }

        fetchChapters()
    }

    private fun fetchChapters() {
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the request ends.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Try to fetch specifically by subjectId
                val response = if (subjectId > 0) ApiClient.apiService.getChapters(subjectId) else null

                // UI work such as binding the list must happen on the main thread.
                withContext(Dispatchers.Main) {
                    // FALLBACK LOGIC:
                    // If the direct subject fetch fails or returns 0 chapters,
                    // we use the Course Details API instead.
                    if (response != null && response.isSuccessful && response.body()?.status == "success") {
                        val chapters = response.body()?.data ?: emptyList()
                        if (chapters.isNotEmpty()) {
                            setupRecyclerView(chapters)
                        } else {
                            fetchFallbackCourseDetails() // Use fallback if API returns empty array []
                        }
                    } else {
                        fetchFallbackCourseDetails() // Use fallback if API request itself fails
                    }
                }
            } catch (e: Exception) {
                // Any exception from the direct fetch leads to the fallback, so its error message
                // is never shown.
                withContext(Dispatchers.Main) { fetchFallbackCourseDetails() }
            }
        }
    }

    private fun fetchFallbackCourseDetails() {
        // Starts a separate coroutine, even though the caller is already on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Fetch the chapters from the whole course's details
                val response = ApiClient.apiService.getCourseDetails(if(courseId > 0) courseId else 1)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A successful reply with no chapters still binds an empty list, and no
                        // toast is shown.
                        val chapters = response.body()?.chapters ?: emptyList()
                        setupRecyclerView(chapters)
                    } else {
                        Toast.makeText(this@SubjectActivity, "No chapters found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SubjectActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setupRecyclerView(chapters: List<Chapter>) {
        // Each call installs a new layout manager and adapter.
        binding.rvChapters.layoutManager = LinearLayoutManager(this)
        binding.rvChapters.adapter = ChapterAccordionAdapter(chapters) { selectedChapter ->
            val intent = Intent(this, CoursePlayerActivity::class.java)
            intent.putExtra("CHAPTER_ID", selectedChapter.id)
            intent.putExtra("CHAPTER_TITLE", selectedChapter.title)
            // The stored courseId is passed unchanged, even where the fallback request used 1 in
            // its place.
            intent.putExtra("COURSE_ID", courseId)
            startActivity(intent)
        }
    }
}
