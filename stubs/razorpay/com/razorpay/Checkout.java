/*
 * Stand-in for the Razorpay checkout, holding only what PaymentActivity calls. It takes no
 * payment: open() always reports a payment error to the activity, posted on the main looper.
 * Nothing here ever reports success; only a test calling the activity's onPaymentSuccess itself
 * can.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * The activity must implement PaymentResultWithDataListener. The options are not read.
     */
    public void open(final Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((PaymentResultWithDataListener) activity)
                        .onPaymentError(0, "Payment not completed", new PaymentData(null, null, null));
            }
        });
    }
}
