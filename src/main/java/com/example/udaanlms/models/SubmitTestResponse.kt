/*
 * Carries a status plus the score and the correct, wrong and total counts for one submission.
 */
package com.example.udaanlms.models

data class SubmitTestResponse(
    val status: String,
    val score: Int,
    val correct: Int,
    val wrong: Int,
    val total: Int
)
