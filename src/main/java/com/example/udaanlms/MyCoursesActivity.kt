/*
 * Shows the signed-in student's enrolled courses in a two-column grid, with a continue-learning
 * banner above it. onCreate wires the grid adapter, builds the banner and starts the course load,
 * and onResume rebuilds the banner from the stored record each time the screen returns. Tapping a
 * course saves it through CourseProgressManager as the last studied course before opening its
 * subjects. The API call runs on an IO coroutine, and its result is applied to the shared
 * courseList and the views on the main thread.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityMyCoursesBinding
import com.example.udaanlms.models.Course
import com.example.udaanlms.models.LastStudiedCourse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCoursesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyCoursesBinding
    private lateinit var session: SessionManager
    private lateinit var courseAdapter: CourseGridAdapter
    /**
     * Handed to the adapter at creation and only ever changed in place by clear and addAll, never
     * reassigned.
     */
    private val courseList = mutableListOf<Course>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        binding.btnBack.setOnClickListener { finish() }

        // Saving before the screen switch means the banner shows this course when onResume
        // rebuilds it on return.
        courseAdapter = CourseGridAdapter(courseList) { course ->
            val progressManager = CourseProgressManager(this)
            progressManager.saveProgress(course.id, course.title, thumbnail = course.thumbnail)
            val intent = Intent(this, SubjectsActivity::class.java)
            intent.putExtra("COURSE_ID", course.id)
            intent.putExtra("COURSE_TITLE", course.title)
            startActivity(intent)
        }

        binding.rvMyCourses.layoutManager = GridLayoutManager(this, 2)
        binding.rvMyCourses.adapter = courseAdapter

        // onResume also runs after onCreate, so on first launch the banner is built twice from the
        // same record.
        setupContinueLearning()
        fetchMyCourses()
    }

    override fun onResume() {
        super.onResume()
        setupContinueLearning()
    }

    private fun setupContinueLearning() {
        val progressManager = CourseProgressManager(this)
        val last: LastStudiedCourse? = progressManager.getLastStudied()

        if (last != null) {
            // Always shown when a record exists
            binding.layoutContinueLearning.visibility = View.VISIBLE
            binding.tvContinueCourseTitle.text = last.courseTitle

            // With chapterTitle "Algebra" and a null lectureTitle this gives "Algebra". With both
            // titles set it gives "Algebra • Intro". If both are null or empty it is "", and the
            // fallback text is shown.
            val sub = listOfNotNull(last.chapterTitle, last.lectureTitle)
                .filter { it.isNotEmpty() }.joinToString(" • ")
            binding.tvContinueSubTitle.text = if (sub.isNotEmpty()) sub else "Tap to resume learning"

            // With no thumbnail the logo is shown, so no earlier course's image stays.
            if (!last.thumbnail.isNullOrEmpty()) {
                Glide.with(this).load(last.thumbnail).placeholder(R.drawable.logo).into(binding.imgContinueThumb)
            } else {
                Glide.with(this).load(R.drawable.logo).into(binding.imgContinueThumb)
            }

            // One click handler for the whole banner
            val resumeAction = View.OnClickListener {
                // A chapterId of 0 or less counts as no saved chapter.
                if (last.chapterId > 0) {
                    // Opens the player on the saved lecture
                    val intent = Intent(this, CoursePlayerActivity::class.java)
                    intent.putExtra("COURSE_ID", last.courseId)
                    intent.putExtra("COURSE_TITLE", last.courseTitle)
                    intent.putExtra("CHAPTER_ID", last.chapterId)
                    intent.putExtra("CHAPTER_TITLE", last.chapterTitle ?: "Chapter")
                    intent.putExtra("LECTURE_TITLE", last.lectureTitle)
                    intent.putExtra("LECTURE_URL", last.lectureUrl)
                    startActivity(intent)
                } else {
                    // Without a chapter, the course's Subjects screen opens
                    val intent = Intent(this, SubjectsActivity::class.java)
                    intent.putExtra("COURSE_ID", last.courseId)
                    intent.putExtra("COURSE_TITLE", last.courseTitle)
                    startActivity(intent)
                }
            }

            // One shared listener goes on all three views, so a tap anywhere on the banner
            // resumes. Each rebuild replaces the listeners, so they act on the latest record.
            binding.cardContinueLearning.setOnClickListener(resumeAction)
            binding.btnResume.setOnClickListener(resumeAction)
            binding.layoutContinueLearning.setOnClickListener(resumeAction)
        } else {
            binding.layoutContinueLearning.visibility = View.GONE
        }
    }

    private fun fetchMyCourses() {
        val studentId = session.getUserId()
        // A user id of 0 is treated as no session: no request is sent, and the grid and empty
        // state keep their layout defaults.
        if (studentId == 0) return

        // The network call runs off the main thread. The view and courseList updates are moved
        // back to Main, because the adapter reads that list while drawing.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMyCourses(studentId)
                withContext(Dispatchers.Main) {
                    // The HTTP call must succeed and the body must report "success". A null data
                    // list counts as no courses.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val courses = response.body()?.data ?: emptyList()
                        courseList.clear()
                        courseList.addAll(courses)
                        courseAdapter.notifyDataSetChanged()

                        if (courses.isEmpty()) {
                            binding.emptyState.visibility = View.VISIBLE
                            binding.rvMyCourses.visibility = View.GONE
                        } else {
                            binding.emptyState.visibility = View.GONE
                            binding.rvMyCourses.visibility = View.VISIBLE
                        }
                    } else {
                        binding.emptyState.visibility = View.VISIBLE
                        binding.rvMyCourses.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // Any exception only shows a toast and changes no visibility.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MyCoursesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
