/*
 * Stand-in for the Razorpay checkout's result callback, holding only what PaymentActivity
 * implements. The stand-in Checkout only ever calls onPaymentError.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData data);

    void onPaymentError(int code, String description, PaymentData data);
}
