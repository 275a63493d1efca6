/*
 * Banner item; id is Any?, so numeric or string ids both fit.
 */
package com.example.udaanlms.models

data class Banner(
    val id: Any? = null,
    val image_url: String? = null,
    val title: String? = null
)
