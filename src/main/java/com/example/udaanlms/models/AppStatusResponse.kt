package com.example.udaanlms.models

/**
 * API Response Model
 */
data class AppStatusResponse(
    val status: String,
    val maintenance_mode: Int
)
