/*
 * Generic envelope: a status string plus a data list of T.
 */
package com.example.udaanlms.models

data class ApiResponse<T>(
    val status: String,
    val data: List<T>
)
