/*
 * Records one past attempt: its title, a decimal score, the answer counts and the attempt time as
 * text.
 */
package com.example.udaanlms.models

data class TestHistory(
    val title: String,
    val score: Double,
    val correct_answers: Int,
    val wrong_answers: Int,
    val attempted_at: String
)
