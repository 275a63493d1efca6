/*
 * Records a course together with an optional chapter, lecture and thumbnail.
 */
package com.example.udaanlms.models

/**
 * Only courseId and courseTitle are required, and a missing chapterId becomes 0 rather than null.
 */
data class LastStudiedCourse(
    val courseId: Int,
    val courseTitle: String,
    val chapterId: Int = 0,
    val chapterTitle: String? = null,
    val lectureTitle: String? = null,
    val lectureUrl: String? = null,
    val thumbnail: String? = null
)
