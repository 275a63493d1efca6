package com.example.udaanlms.models

/**
 * The three razorpay_ fields come from the checkout's success result.
 */
data class VerifyPaymentRequest(
    val student_id: Int,
    val course_id: Int,
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String
)
