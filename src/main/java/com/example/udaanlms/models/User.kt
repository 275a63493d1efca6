/*
 * Holds optional user fields that all default to null, and idValue turns the loosely typed id into
 * an Int.
 */
package com.example.udaanlms.models

data class User(
    val id: Any? = null,          // Accepts an int or a string
    val name: String? = null,
    val email: String? = null,
    val role: String? = null
) {

    /**
     * Numbers are truncated by toInt, so 7.9 gives 7; "12" gives 12, and "abc" or null gives 0.
     */
    val idValue: Int
        get() = when (id) {
            is Number -> id.toInt()
            is String -> id.toIntOrNull() ?: 0
            else -> 0
        }
}
