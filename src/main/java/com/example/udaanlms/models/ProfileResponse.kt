/*
 * Holds a profile reply; both totals are typed Any, so callers must check their runtime type
 * before use.
 */
package com.example.udaanlms.models

data class ProfileResponse(
    val status: String? = null,
    val user: UserProfile? = null,
    val total_courses: Any? = null,
    val total_tests: Any? = null
)
