/*
 * Holds a settings reply whose data is typed Any, so callers must inspect or cast it.
 */
package com.example.udaanlms.models

data class SettingsResponse(
    val status: String,
    val data: Any? = null
)
