/*
 * Signs a user in with email and password, and styles the screen from app settings that are cached
 * locally and refreshed from the server. On start, the cached settings are applied at once. A
 * background fetch then saves any newer settings and applies them again. Login sends the
 * credentials on an IO coroutine and reads the reply as raw JSON. On success it stores the user in
 * a session and opens the dashboard, and on failure it shows a toast.
 */
package com.example.udaanlms

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.api.SafeJsonParser
import com.example.udaanlms.databinding.ActivityLoginBinding
import com.example.udaanlms.models.AppSettings
import com.example.udaanlms.models.LoginRequest
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var settingsManager: AppSettingsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingsManager = AppSettingsManager(this)
        applySettings()
        // Cached values are applied first so the logo and colour show at once. The fetch can only
        // replace them later, once the network call returns.
        fetchAppSettings()

        binding.tvGoToSignup.setOnClickListener {
            val intent = Intent(this, SignupActivity::class.java)
            startActivity(intent)
        }

        binding.tvForgotPassword.setOnClickListener {
            Toast.makeText(this, "Forgot Password Clicked", Toast.LENGTH_SHORT).show()
        }

        binding.btnLogin.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            // Both fields are trimmed first, so input made only of spaces counts as empty and
            // sends no request.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                loginUser(email, password)
            } else {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun fetchAppSettings() {
        // The network call runs on IO, and views are touched only after the switch to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    if (resp.isSuccessful && resp.body()?.status == "success") {
                        val dataObj = resp.body()?.data
                        // The server may send an empty list instead of an object when no settings exist
                        if (dataObj != null && dataObj !is List<*>) {
                            // Serialising the untyped data and parsing it again turns it into an
                            // AppSettings. The list check above keeps an empty array from being
                            // parsed as this object.
                            val jsonString = Gson().toJson(dataObj)
                            val settings = Gson().fromJson(jsonString, AppSettings::class.java)
                            if (settings != null) {
                                // Each missing field is replaced by a default before saving, so no
                                // null values are stored.
                                settingsManager.saveSettings(
                                    settings.app_name ?: "Bright Path Academy",
                                    settings.app_tagline ?: "",
                                    settings.logo_url ?: "",
                                    settings.theme_color ?: "#0D6EFD",
                                    settings.splash_bg_color ?: "#0D6EFD"
                                )
                                // Settings are applied again so the new logo and colour appear
                                // without reopening the screen.
                                applySettings()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    private fun applySettings() {
        if (settingsManager.logoUrl.isNotEmpty()) {
            Glide.with(this).load(settingsManager.logoUrl).placeholder(R.drawable.logo).into(binding.logoImage)
        }
        binding.btnLogin.backgroundTintList = ColorStateList.valueOf(settingsManager.themeColor)
    }

    private fun loginUser(email: String, password: String) {
        // The label is cleared and the button disabled so the request cannot be sent twice. The
        // finally block below restores both.
        binding.btnLogin.text = ""
        binding.progressBar.visibility = View.VISIBLE
        binding.btnLogin.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = LoginRequest(email, password)
                val response = ApiClient.apiService.login(request)

                // The error body is used as a fallback, so the server's message on a non-2xx reply
                // still reaches the parser.
                val rawString = response.body()?.string() ?: response.errorBody()?.string()

                withContext(Dispatchers.Main) {
                    val json = SafeJsonParser.parseObject(rawString)
                    // If the JSON is missing or has no status, the status is empty and the failure
                    // branch runs.
                    val status = json?.optString("status", "") ?: ""
                    val message = json?.optString("message", "") ?: ""

                    if (status == "success") {
                        val userObj = json?.optJSONObject("user")
                        // If the user object is absent, this gives id 0, name "Student" and the
                        // email the user typed.
                        val id = userObj?.optInt("id", 0) ?: 0
                        val name = userObj?.optString("name", "Student") ?: "Student"
                        val userEmail = userObj?.optString("email", email) ?: email

                        val session = SessionManager(this@LoginActivity)
                        session.saveUser(id, name, userEmail)

                        Toast.makeText(this@LoginActivity, "Welcome $name", Toast.LENGTH_SHORT).show()

                        val intent = Intent(this@LoginActivity, DashboardActivity::class.java)
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so Back from the
                        // dashboard does not return to login.
                        finish()
                    } else {
                        // An empty server message becomes the generic text shown here.
                        val error = message.ifEmpty { "Invalid email or password" }
                        Toast.makeText(this@LoginActivity, error, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LoginActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // This runs after success, failure and exceptions alike, so the button is always
                // re-enabled.
                withContext(Dispatchers.Main) {
                    binding.btnLogin.text = "Login"
                    binding.progressBar.visibility = View.GONE
                    binding.btnLogin.isEnabled = true
                }
            }
        }
    }
}
