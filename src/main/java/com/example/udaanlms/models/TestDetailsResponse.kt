/*
 * Pairs a status with one Test and its list of Question objects.
 */
package com.example.udaanlms.models

data class TestDetailsResponse(
    val status: String,
    val test: Test,
    val questions: List<Question>
)
