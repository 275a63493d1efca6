/*
 * Every field is nullable and defaults to null, so any key the server omits stays null.
 */
package com.example.udaanlms.models

data class AppSettings(
    val app_name: String? = null,
    val app_tagline: String? = null,
    val splash_image_url: String? = null,
    val splash_bg_color: String? = null,
    val institute_name: String? = null,
    val theme_color: String? = null,
    val logo_url: String? = null
)
