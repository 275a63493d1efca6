/*
 * Holds one course record whose flag, price and count fields may arrive as Booleans, numbers or
 * strings, and turns them into typed values through computed properties. The discount falls back
 * to a figure worked out from the price and MRP values. The feature text comes from the feature
 * list, and the intro video link is found in whichever of three forms the video field takes.
 */
package com.example.udaanlms.models

data class Course(
    val id: Int = 0,
    val title: String = "",
    val slug: String? = null,
    val short_description: String? = null,
    val description: String? = null,
    val description_text: String? = null,
    val features: Any? = null,
    val features_raw: String? = null,
    val validity: String? = null,
    val thumbnail: String? = null,
    val intro_video: Any? = null,
    val has_intro_video: Any? = null,
    val mrp: Any? = null,
    val price: Any? = null,
    val discount_percent: Any? = null,
    val discount_amount: Any? = null,
    val savings_text: String? = null,
    val is_free: Any? = null,
    val mrp_formatted: String? = null,
    val price_formatted: String? = null,
    val category: String? = null,
    val level: String? = null,
    val duration: String? = null,
    val language: String? = null,
    val instructor: String? = null,
    val total_lessons: Any? = null,
    val total_students: Any? = null,
    val rating: Any? = null,
    val total_reviews: Any? = null,
    val is_featured: Any? = null,
    val status: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val bg_color: String? = null,
    val type: String? = null,
    // May be a Boolean, a number or a string; read it through isPurchased
    val is_purchased: Any? = false
) {
    /**
     * True for Boolean true, any number whose integer part is 1 (so 1.9 counts), "1", or "true" in
     * any case; null and anything else give false.
     */
    val isPurchased: Boolean
        get() = when (is_purchased) {
            is Boolean -> is_purchased
            is Number -> is_purchased.toInt() == 1
            is String -> is_purchased.lowercase() == "true" || is_purchased == "1"
            else -> false
        }

    /**
     * A null value or a string that won't parse gives 0.0, so a missing price reads as zero.
     */
    val priceValue: Double
        get() = when (price) {
            is Number -> price.toDouble()
            is String -> price.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

    val mrpValue: Double
        get() = when (mrp) {
            is Number -> mrp.toDouble()
            is String -> mrp.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

    val discountValue: Int
        get() {
            val discount = when (discount_percent) {
                is Number -> discount_percent.toInt()
                is String -> discount_percent.toIntOrNull() ?: 0
                else -> 0
            }
            // A positive discount_percent is used as is; zero, negative or unparsable values fall
            // through to computing it.
            if (discount > 0) return discount
            val mrpVal = mrpValue
            val priceVal = priceValue
            // Example: MRP 1000 and price 750 give 250/1000*100 = 25. Results truncate, so 33.3
            // becomes 33. A price at or above MRP, or an MRP of zero, gives 0.
            return if (mrpVal > priceVal && mrpVal > 0) {
                ((mrpVal - priceVal) / mrpVal * 100).toInt()
            } else 0
        }

    val displayDescription: String
        get() = when {
            // Only the HTML description has its tags stripped; the other two are returned as they
            // are.
            !description_text.isNullOrEmpty() -> description_text
            !short_description.isNullOrEmpty() -> short_description
            !description.isNullOrEmpty() -> description.replace(Regex("<[^>]*>"), "").trim()
            else -> ""
        }

    val featuresList: List<String>
        get() = when {
            // features_raw wins over features; each line is trimmed and blank lines are dropped.
            !features_raw.isNullOrEmpty() -> features_raw.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
            features is List<*> -> features.mapNotNull { it?.toString()?.trim() }.filter { it.isNotEmpty() }
            features is String -> features.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
            else -> emptyList()
        }

    /**
     * If every line is blank the list is empty, and the untouched features_raw is returned
     * instead.
     */
    val featuresRawString: String
        get() = featuresList.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: (features_raw ?: "")

    val introVideoUrl: String?
        get() = intro_video?.let {
            // Tries the embed URL, then the plain URL, then the video id.
            when (it) {
                is IntroVideo -> it.embed_url ?: it.url ?: it.video_id
                is String -> if (it.isNotEmpty()) it else null
                is Map<*, *> -> {
                    // Map values are turned into text; empty strings are skipped for both URLs,
                    // but the id is returned even if empty.
                    val embedUrl = it["embed_url"]?.toString()
                    val url = it["url"]?.toString()
                    val videoId = it["video_id"]?.toString()
                    when {
                        !embedUrl.isNullOrEmpty() -> embedUrl
                        !url.isNullOrEmpty() -> url
                        else -> videoId
                    }
                }
                else -> null
            }
        }
}
