/*
 * Holds a test's id, title and duration in minutes, but no question count.
 */
package com.example.udaanlms.models

data class TestInfo(
    val id: Int,
    val title: String,
    val duration_minutes: Int
)
