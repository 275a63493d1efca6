package com.example.udaanlms.models

// Using Any? accepts any JSON shape for 'data'
data class AppSettingsResponse(
    val status: String,
    val data: Any? = null
)
