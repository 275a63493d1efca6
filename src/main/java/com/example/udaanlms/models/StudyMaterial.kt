/*
 * Describes one study material entry, with every field required and is_free stored as an Int, not
 * a Boolean.
 */
package com.example.udaanlms.models

data class StudyMaterial(
    val id: Int,
    val title: String,
    val type: String,
    val file_path: String,
    val file_url: String,
    val is_free: Int
)
