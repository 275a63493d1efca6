package com.example.udaanlms.models

/**
 * The user object inside register and profile replies; any field may be absent.
 */
data class UserProfile(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null
)
