package com.example.udaanlms.models

/**
 * Size and date are kept as strings, so parse them before comparing or sorting.
 */
data class DownloadedItem(
    val id: String,
    val title: String,
    val type: String,
    val fileUrl: String, // Original file URL from server
    val localFilePath: String, // Local file path on device
    val fileSize: String,
    val downloadDate: String
)
