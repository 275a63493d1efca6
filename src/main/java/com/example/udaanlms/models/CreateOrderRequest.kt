package com.example.udaanlms.models

/**
 * amount is in rupees, as shown on the payment screen.
 */
data class CreateOrderRequest(
    val student_id: Int,
    val course_id: Int,
    val amount: Double
)
