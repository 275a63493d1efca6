/*
 * Holds institute settings; every field defaults to null, so Settings() with no arguments is
 * valid.
 */
package com.example.udaanlms.models

data class Settings(
    val id: Int? = null,
    val institute_name: String? = null,
    val institute_logo_url: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val theme_color: String? = null
)
