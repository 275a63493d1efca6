/*
 * Describes one question with exactly four options; every field is required and non-null.
 */
package com.example.udaanlms.models

data class Question(
    val id: Int,
    val question_text: String,
    val option_a: String,
    val option_b: String,
    val option_c: String,
    val option_d: String
)
