/*
 * Shows one chapter's lectures. It reads the chapter title and course id from the launching
 * Intent, shows the title with a back button that finishes the screen, and fills rvLectures
 * through a LectureAdapter.
 */
package com.example.udaanlms

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.udaanlms.databinding.ActivityChapterLecturesBinding
import com.example.udaanlms.models.Lecture

class ChapterLecturesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChapterLecturesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterLecturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extras are missing, the title falls back to "Chapter" and the course id to 0.
        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: "Chapter"
        val courseId = intent.getIntExtra("COURSE_ID", 0)

        binding.tvChapterTitle.text = chapterTitle
        binding.btnBack.setOnClickListener { finish() }

        // The lecture list is fixed in code, with the same three entries whatever courseId or
        // chapter title arrives.
        val lectures = listOf(
            Lecture(1, "Lecture 01 - Introduction", "https://www.youtube.com/watch?v=dQw4w9WgXcQ", 1),
            Lecture(2, "Lecture 02 - Basics", "https://www.youtube.com/watch?v=dQw4w9WgXcQ", 0),
            Lecture(3, "Lecture 03 - Advanced", "https://www.youtube.com/watch?v=dQw4w9WgXcQ", 0)
        )

        // The course id and title are handed to the adapter unchanged.
        val adapter = LectureAdapter(lectures, courseId, chapterTitle)
        binding.rvLectures.layoutManager = LinearLayoutManager(this)
        binding.rvLectures.adapter = adapter
    }
}
