/*
 * Holds a login reply's status, message, token and user, all optional.
 */
package com.example.udaanlms.models

data class LoginResponse(
    val status: String? = null,
    val message: String? = null,
    val token: String? = null,
    val user: User? = null
)
