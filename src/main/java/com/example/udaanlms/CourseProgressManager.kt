/*
 * Keeps a single "last studied" record in the private COURSE_PROGRESS SharedPreferences file.
 * saveProgress overwrites every key of that record, so only the latest call survives.
 * getLastStudied rebuilds the record as a LastStudiedCourse, or returns null when no usable record
 * exists.
 */
package com.example.udaanlms

import android.content.Context
import android.content.SharedPreferences

import com.example.udaanlms.models.LastStudiedCourse

class CourseProgressManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("COURSE_PROGRESS", Context.MODE_PRIVATE)

    fun saveProgress(
        courseId: Int,
        courseTitle: String,
        chapterId: Int = 0,
        chapterTitle: String? = null,
        lectureTitle: String? = null,
        lectureUrl: String? = null,
        thumbnail: String? = null
    ) {
        // Inside this block, apply() resolves to the Editor's own apply, which commits the batch
        // to memory at once and writes it to disk in the background.
        prefs.edit().apply {
            putInt("LAST_COURSE_ID", courseId)
            putString("LAST_COURSE_TITLE", courseTitle)
            putInt("LAST_CHAPTER_ID", chapterId)
            // Null optional fields are stored as "", so getLastStudied hands back "" for them,
            // never null.
            putString("LAST_CHAPTER_TITLE", chapterTitle ?: "")
            putString("LAST_LECTURE_TITLE", lectureTitle ?: "")
            putString("LAST_LECTURE_URL", lectureUrl ?: "")
            putString("LAST_THUMBNAIL", thumbnail ?: "")
            // The timestamp is written with each save but is not read by getLastStudied.
            putLong("LAST_UPDATED", System.currentTimeMillis())
            apply()
        }
    }

    fun getLastStudied(): LastStudiedCourse? {
        val courseId = prefs.getInt("LAST_COURSE_ID", 0)
        // 0 is the default when nothing has been saved, so a course whose id is 0 is also reported
        // as absent.
        if (courseId == 0) return null

        val courseTitle = prefs.getString("LAST_COURSE_TITLE", "") ?: ""
        // A record with an empty title is treated as absent as well, even when the id is set.
        if (courseTitle.isEmpty()) return null

        return LastStudiedCourse(
            courseId,
            courseTitle,
            prefs.getInt("LAST_CHAPTER_ID", 0),
            prefs.getString("LAST_CHAPTER_TITLE", ""),
            prefs.getString("LAST_LECTURE_TITLE", ""),
            prefs.getString("LAST_LECTURE_URL", ""),
            prefs.getString("LAST_THUMBNAIL", "")
        )
    }
}
