/*
 * Has the same fields as SubmitTestResponse: a status, a score, and the correct, wrong and total
 * counts.
 */
package com.example.udaanlms.models

data class TestResultResponse(
    val status: String,
    val score: Int,
    val correct: Int,
    val wrong: Int,
    val total: Int
)
