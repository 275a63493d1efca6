/*
 * Describes a video by its links, thumbnails, type and provider, with every part optional.
 */
package com.example.udaanlms.models

/**
 * Each property defaults to null, so a bare IntroVideo() is valid.
 */
data class IntroVideo(
    val type: String? = null,
    val video_id: String? = null,
    val url: String? = null,
    val embed_url: String? = null,
    val mime_type: String? = null,
    val thumbnail: String? = null,
    val thumbnail_hq: String? = null,
    val provider: String? = null
)
