/*
 * Shows the student's profile and offers sign-out. fetchProfile loads the name, email, phone and
 * two counters for the session's user id on the IO dispatcher, then fills the views on the main
 * thread, with count formatting the counters. Logout wipes the session before starting Login, so
 * the new screen finds user id 0.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * Created in onCreate and shared by the logout handler and fetchProfile; reading it before
     * onCreate would throw.
     */
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)

        binding.btnBack.setOnClickListener { finish() }

        // Clearing the task leaves Login as the only screen, so Back cannot return to signed-in
        // screens.
        binding.btnLogout.setOnClickListener {
            session.clear()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        fetchProfile()
    }

    private fun fetchProfile() {
        val studentId = session.getUserId()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getProfile(studentId)
                withContext(Dispatchers.Main) {
                    val body = response.body()
                    if (response.isSuccessful && body?.status == "success") {
                        // A success body without user leaves the name, email and phone blank
                        // instead of failing.
                        binding.tvName.text = body.user?.name ?: ""
                        binding.tvEmail.text = body.user?.email ?: ""
                        binding.tvPhone.text = body.user?.phone ?: ""
                        // For example, total_courses of 4.0 shows as "Courses: 4", and a missing
                        // value shows as "Courses: 0".
                        binding.tvTotalCourses.text = "Courses: ${count(body.total_courses)}"
                        binding.tvTotalTests.text = "Tests taken: ${count(body.total_tests)}"
                    } else {
                        Toast.makeText(this@ProfileActivity, "Failed to load profile", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ProfileActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Gson reads untyped JSON numbers as Double, so 3 arrives as 3.0 and is shown as 3.
     */
    private fun count(value: Any?): String = when (value) {
        is Number -> value.toInt().toString()
        // A missing counter shows as 0; any value that is not a number, such as the string "5", is
        // shown through toString unchanged.
        null -> "0"
        else -> value.toString()
    }
}
