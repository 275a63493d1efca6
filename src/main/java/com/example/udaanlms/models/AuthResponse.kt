/*
 * Carries an auth reply's status, message and user profile; all optional.
 */
package com.example.udaanlms.models

data class AuthResponse(
    val status: String? = null,
    val message: String? = null,
    val user: UserProfile? = null
)
