/*
 * Holds a paid-test detail reply; every field may be null except is_purchased, which defaults to
 * false.
 */
package com.example.udaanlms.models

data class PaidTestDetailResponse(
    val status: String? = null,
    val message: String? = null,
    val test: PaidTest? = null,
    val questions: List<Question>? = null,
    val is_purchased: Boolean = false
)
