/*
 * Holds a notification's id, title, message, optional target role and creation time.
 */
package com.example.udaanlms.models

data class Notification(
    val id: Int,
    val title: String,
    val message: String,
    val target_role: String? = null,
    val created_at: String? = null
)
