package com.example.udaanlms.models

/**
 * count may be a number or string; convert it, never cast.
 */
data class CourseResponse(
    val status: String,
    val count: Any? = null, // Any? accepts both numbers and strings
    val data: List<Course>? = null
)
