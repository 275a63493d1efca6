/*
 * Course detail reply; message, course and chapters are optional, null by default.
 */
package com.example.udaanlms.models

data class CourseDetailsResponse(
    val status: String,
    val message: String? = null,
    val course: CourseData? = null,
    val chapters: List<Chapter>? = null
)
