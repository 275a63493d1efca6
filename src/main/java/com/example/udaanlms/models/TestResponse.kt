/*
 * Holds a status with a nullable TestInfo and nullable questions, each question a string-to-string
 * map.
 */
package com.example.udaanlms.models

data class TestResponse(
    val status: String,
    val test: TestInfo?,
    val questions: List<Map<String, String>>?
)
