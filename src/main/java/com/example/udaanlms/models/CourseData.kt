/*
 * Course summary whose loosely typed purchase flag is reduced to a Boolean.
 */
package com.example.udaanlms.models

data class CourseData(
    val id: Int,
    val title: String,
    val is_purchased: Any? = false // Handles 1, 0, true, "1", "true"
)
{
    fun isPurchased(): Boolean {
        // Example: 1, true, "TRUE" and "1" give true; 0, "yes" and null give false.
        return when(is_purchased) {
            is Boolean -> is_purchased
            is Number -> is_purchased.toInt() == 1
            is String -> is_purchased.lowercase() == "true" || is_purchased == "1"
            else -> false
        }
    }
}
