/*
 * Envelope whose data is a single AppBranding object, not a list.
 */
package com.example.udaanlms.models

data class AppBrandingResponse(
    val status: String,
    val data: AppBranding
)
