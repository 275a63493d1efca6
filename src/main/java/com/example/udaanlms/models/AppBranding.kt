/*
 * Property names are snake_case, so Gson's default naming matches the JSON keys directly.
 */
package com.example.udaanlms.models

data class AppBranding(
    val id: Int,
    val app_name: String,
    val app_tagline: String,
    val splash_image_url: String,
    val splash_bg_color: String
)
