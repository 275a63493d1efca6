/*
 * Describes a paid test whose price, question count and duration may be number or text; computed
 * properties convert each one on every read.
 */
package com.example.udaanlms.models

data class PaidTest(
    val id: Int,
    val title: String,
    val description: String? = null,
    val thumbnail: String? = null,
    val total_questions: Any? = null,
    val duration_minutes: Any? = null,
    val type: String = "paid",
    val price: Any? = null,
    val mrp: Any? = null,
    val discount_percent: Any? = null,
    val `class`: String? = null,
    val subject: String? = null
) {
    /**
     * Unparsable text, null or any other type gives 0.0.
     */
    val priceValue: Double get() = when(price) {
        is Number -> price.toDouble()
        is String -> price.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }
    
    /**
     * Text must be a whole number: "20.0" fails toIntOrNull and gives 0, while a Double 20.9
     * truncates to 20.
     */
    val totalQuestionsInt: Int get() = when(total_questions) {
        is Number -> total_questions.toInt()
        is String -> total_questions.toIntOrNull() ?: 0
        else -> 0
    }
    
    val durationMinutesInt: Int get() = when(duration_minutes) {
        is Number -> duration_minutes.toInt()
        is String -> duration_minutes.toIntOrNull() ?: 0
        else -> 0
    }
}
