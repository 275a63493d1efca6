/*
 * Runs a checkout. onCreate reads the id, title and price from the intent, shows them, and hooks
 * Pay to startPayment. startPayment fetches the gateway key and creates a server order, then opens
 * Razorpay Checkout on the main thread. Razorpay reports back through onPaymentSuccess, which
 * sends the order id, payment id and signature for server verification and closes the screen once
 * that succeeds, or through onPaymentError, which only shows a toast. courseId and price are
 * fields so these later callbacks reuse the values read in onCreate.
 */
package com.example.udaanlms

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityPaymentBinding
import com.example.udaanlms.models.CreateOrderRequest
import com.example.udaanlms.models.VerifyPaymentRequest
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Buys one item: courses, and also notes and paid tests, whose ids arrive as COURSE_ID. The price
 * arrives as a Double from every caller.
 */
class PaymentActivity : AppCompatActivity(), PaymentResultWithDataListener {
    private lateinit var binding: ActivityPaymentBinding
    /**
     * Defaults to 0 when the intent has no COURSE_ID, and that 0 is passed unchanged to
     * createOrder and verifyPayment.
     */
    private var courseId: Int = 0
    private var courseTitle: String = ""
    private var price: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        courseId = intent.getIntExtra("COURSE_ID", 0)
        courseTitle = intent.getStringExtra("COURSE_TITLE") ?: ""
        price = intent.getDoubleExtra("COURSE_PRICE", 0.0)

        binding.tvCourseTitle.text = courseTitle
        // toInt drops the fraction, so a price of 499.99 shows as ₹499.
        binding.tvPrice.text = "₹${price.toInt()}"
        binding.btnBack.setOnClickListener { finish() }
        binding.btnPay.setOnClickListener { startPayment() }
    }

    private fun startPayment() {
        val studentId = SessionManager(this).getUserId()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The key and order requests run one after the other; an exception in either skips
                // the rest and goes to the catch.
                val keyResponse = ApiClient.apiService.getRazorpayKey()
                val orderResponse = ApiClient.apiService.createOrder(CreateOrderRequest(studentId, courseId, price))
                val order = orderResponse.body()

                withContext(Dispatchers.Main) {
                    val keyId = keyResponse.body()?.key_id
                    // The order body is read as a map, so the id value is turned into a string; a
                    // missing key gives null and fails the check below.
                    val orderId = order?.get("order_id")?.toString()
                    // All five conditions must hold before checkout opens; any failure shows the
                    // same toast without saying which step failed.
                    if (keyResponse.isSuccessful && orderResponse.isSuccessful && order?.get("status") == "success" && keyId != null && orderId != null) {
                        val checkout = Checkout()
                        checkout.setKeyID(keyId)
                        val options = JSONObject()
                        options.put("name", courseTitle)
                        options.put("order_id", orderId)
                        // The order's amount comes back as a Double (see ApiService.createOrder).
                        options.put("amount", order?.get("amount"))
                        // Control passes to Razorpay here; the result comes back only through
                        // onPaymentSuccess or onPaymentError.
                        checkout.open(this@PaymentActivity, options)
                    } else {
                        Toast.makeText(this@PaymentActivity, "Payment failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PaymentActivity, "Payment failed: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
        // The payment id comes from data first, then from the paymentId argument, and is empty
        // only if both are null; a missing order id or signature is sent as an empty string.
        val request = VerifyPaymentRequest(
            student_id = SessionManager(this).getUserId(),
            course_id = courseId,
            razorpay_order_id = data?.orderId ?: "",
            razorpay_payment_id = data?.paymentId ?: paymentId ?: "",
            razorpay_signature = data?.signature ?: ""
        )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.verifyPayment(request)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        Toast.makeText(this@PaymentActivity, "Payment successful", Toast.LENGTH_SHORT).show()
                        // The screen closes only after the server confirms, so a payment that
                        // fails verification leaves the user here.
                        finish()
                    } else {
                        Toast.makeText(this@PaymentActivity, "Payment failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PaymentActivity, "Payment failed: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onPaymentError(code: Int, description: String?, data: PaymentData?) {
        // code, description and data are ignored; every error shows the same toast and the screen
        // stays open.
        Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show()
    }
}
