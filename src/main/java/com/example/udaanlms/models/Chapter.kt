/*
 * Groups a chapter's id and title with its ordered lecture list.
 */
package com.example.udaanlms.models

data class Chapter(
    val id: Int,
    val title: String,
    val lectures: List<Lecture>
)
