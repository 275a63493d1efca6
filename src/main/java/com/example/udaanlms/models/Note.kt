/*
 * Describes a note whose MRP and discount may arrive as number or text; helper methods convert
 * them, deriving a discount from MRP and price when none is usable.
 */
package com.example.udaanlms.models

data class Note(
    val id: Int,
    val title: String,
    val description: String? = null,
    val thumbnail: String? = null,
    val type: String = "paid",
    val price: Double = 0.0,
    val mrp: Any? = null, // Can be a number or a string
    val discount_percent: Any? = null,
    val `class`: String? = null,
    val subject: String? = null,
    val file_url: String? = null
) {
    /**
     * Unparsable text, null or any other type yields 0.0.
     */
    fun getMrpValue(): Double = when(mrp) {
        is Number -> mrp.toDouble()
        is String -> mrp.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }
    
    fun getDiscountValue(): Int {
        val discount = when(discount_percent) {
            is Number -> discount_percent.toInt()
            is String -> discount_percent.toIntOrNull() ?: 0
            else -> 0
        }
        // Zero or negative discounts fall through to the derived value.
        if (discount > 0) return discount
        
        // Calculate discount from MRP and price if not provided
        val mrpVal = getMrpValue()
        if (mrpVal > price && mrpVal > 0) {
            // Truncates toward zero: MRP 300 and price 200 give 33.33, so 33.
            return ((mrpVal - price) / mrpVal * 100).toInt()
        }
        return 0
    }
}
