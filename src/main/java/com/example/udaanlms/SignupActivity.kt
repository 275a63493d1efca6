/*
 * Collects the name, email, phone and password, requires all four to be non-blank after trimming,
 * and posts them as a string map to the register endpoint. The server's message is shown when
 * present, with fixed text as the fallback. The screen closes only when the status is "success".
 */
package com.example.udaanlms

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivitySignupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opened from LoginActivity, so finishing returns to the login screen.
 */
class SignupActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvGoToLogin.setOnClickListener { finish() }

        binding.btnSignUp.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            // The password is trimmed like the other fields, so leading or trailing spaces never
            // reach the server.
            val password = binding.etPassword.text.toString().trim()

            // A field holding only spaces becomes empty after trimming and fails this check.
            if (name.isNotEmpty() && email.isNotEmpty() && phone.isNotEmpty() && password.isNotEmpty()) {
                registerUser(mapOf("name" to name, "email" to email, "phone" to phone, "password" to password))
            } else {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun registerUser(request: Map<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.register(request)
                val body = response.body()

                withContext(Dispatchers.Main) {
                    // Only the body's status is checked, not the HTTP code. Retrofit gives a null
                    // body for an error response, so that case shows "Registration failed".
                    if (body?.status == "success") {
                        Toast.makeText(this@SignupActivity, body.message ?: "Registration successful", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@SignupActivity, body?.message ?: "Registration failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Network or parse failures show the exception's message, which may itself be
                // null.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SignupActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
