/*
 * Holds the email and password pair, both as non-null strings.
 */
package com.example.udaanlms.models

data class LoginRequest(
    val email: String,
    val password: String
)
