/*
 * Wraps a status string and an optional banner list, null by default.
 */
package com.example.udaanlms.models

data class BannerResponse(
    val status: String,
    val data: List<Banner>? = null
)
