package com.example.udaanlms

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the signed-in user and, per course, the last lecture played, in the private "USER_SESSION"
 * preferences file. A user id of 0 means nobody is signed in.
 */
class SessionManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE)

    fun saveUser(id: Int, name: String, email: String) {
        prefs.edit().apply {
            putInt("USER_ID", id)
            putString("USER_NAME", name)
            putString("USER_EMAIL", email)
            apply()
        }
    }

    fun getUserId(): Int = prefs.getInt("USER_ID", 0)

    fun getUserName(): String? = prefs.getString("USER_NAME", null)

    /**
     * Returns 0 when no lecture was saved for the course.
     */
    fun getLastLectureId(courseId: Int): Int = prefs.getInt("LAST_LECTURE_$courseId", 0)

    fun saveLastLecture(courseId: Int, chapterId: Int, lectureId: Int) {
        prefs.edit().apply {
            putInt("LAST_CHAPTER_$courseId", chapterId)
            putInt("LAST_LECTURE_$courseId", lectureId)
            apply()
        }
    }

    /**
     * Signs out: removes the user and every saved last lecture.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
