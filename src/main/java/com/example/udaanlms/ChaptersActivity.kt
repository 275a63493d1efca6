/*
 * Shows a scrollable list of chapters for either a subject or a course, and opens the player for a
 * tapped chapter. onCreate reads the ids and title from the launching intent, wires the adapter to
 * the shared chapterList, then calls fetchChapters. The request runs on the IO dispatcher, and the
 * code switches to Main before replacing chapterList and refreshing the adapter, so the list only
 * changes on the main thread.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityChaptersBinding
import com.example.udaanlms.models.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChaptersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChaptersBinding
    /**
     * Zero means no subject id was passed, and fetchChapters then falls back to courseId.
     */
    private var subjectId: Int = 0
    private var courseId: Int = 0
    lateinit var chapterAdapter: ChapterListAdapter
    val chapterList = mutableListOf<Chapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChaptersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subjectId = intent.getIntExtra("SUBJECT_ID", 0)
        courseId = intent.getIntExtra("COURSE_ID", 0) // Used when no subject id is passed
        
        // The subject name wins over the course title; with neither extra present the header reads
        // "Chapters".
        val title = intent.getStringExtra("SUBJECT_NAME") ?: intent.getStringExtra("COURSE_TITLE") ?: "Chapters"
        binding.tvCourseTitle.text = title

        binding.btnBack.setOnClickListener { finish() }

        // The adapter holds the same list object that fetchChapters clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        chapterAdapter = ChapterListAdapter(chapterList) { chapter ->
            val intent = Intent(this, CoursePlayerActivity::class.java).apply {
                putExtra("CHAPTER_ID", chapter.id)
                putExtra("CHAPTER_TITLE", chapter.title)
            }
            startActivity(intent)
        }

        binding.rvChapters.layoutManager = LinearLayoutManager(this)
        binding.rvChapters.adapter = chapterAdapter

        fetchChapters()
    }

    private fun fetchChapters() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A positive subjectId takes precedence even when courseId is also set; with both
                // at zero no request is made and the list stays empty.
                if (subjectId > 0) {
                    val response = ApiClient.apiService.getChapters(subjectId)
                    withContext(Dispatchers.Main) {
                        // A failed response or a status other than "success" is silently ignored
                        // and leaves the previous list in place; only thrown exceptions produce a
                        // toast.
                        if (response.isSuccessful && response.body()?.status == "success") {
                            val data = response.body()?.data ?: emptyList()
                            chapterList.clear()
                            chapterList.addAll(data)
                            chapterAdapter.notifyDataSetChanged()
                        }
                    }
                } else if (courseId > 0) {
                    val response = ApiClient.apiService.getCourseDetails(courseId)
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful && response.body()?.status == "success") {
                            val data = response.body()?.chapters ?: emptyList()
                            chapterList.clear()
                            chapterList.addAll(data)
                            chapterAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ChaptersActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
