/*
 * Describes a live class with its video link, status and course.
 */
package com.example.udaanlms.models

/**
 * Only scheduled_at may be left out, and it defaults to null.
 */
data class LiveClass(
    val id: Int,
    val title: String,
    val youtube_url: String,
    val status: String,
    val scheduled_at: String? = null,
    val created_at: String,
    val course_title: String,
    val course_id: Int
)
