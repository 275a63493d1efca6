/*
 * Holds a key reply: status and key_id are required, while mode may be null or left out.
 */
package com.example.udaanlms.models

data class RazorpayKeyResponse(
    val status: String,
    val key_id: String,
    val mode: String? = null
)
