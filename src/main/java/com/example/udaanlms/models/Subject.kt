/*
 * Holds one subject's id and name, with optional icon and color strings.
 */
package com.example.udaanlms.models

data class Subject(
    val id: Int,
    val name: String,
    val icon: String? = null,
    val color: String? = null
)
