/*
 * Holds a lecture's id, title, video link and free flag.
 */
package com.example.udaanlms.models

/**
 * is_free is a nullable Int defaulting to 0, not a Boolean.
 */
data class Lecture(
    val id: Int,
    val title: String,
    val video_url: String,
    val is_free: Int? = 0
)
