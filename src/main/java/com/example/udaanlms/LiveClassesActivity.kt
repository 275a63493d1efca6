/*
 * Shows the signed-in student's live classes in a vertical list. onCreate sets up Back and the
 * layout manager, then calls fetchLiveClasses. fetchLiveClasses reads the student id, runs the
 * request on the IO dispatcher and switches to the main thread to either install a
 * LiveClassAdapter or show a toast.
 */
package com.example.udaanlms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityLiveClassesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the signed-in student's live classes; Join opens the class's YouTube URL.
 */
class LiveClassesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLiveClassesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveClassesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvLiveClasses.layoutManager = LinearLayoutManager(this)
        fetchLiveClasses()
    }

    private fun fetchLiveClasses() {
        // The id is read on the main thread before the launch; when nobody is signed in it is 0
        // and is still sent as is.
        val studentId = SessionManager(this).getUserId()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so no result is
        // applied to a dead screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMyLiveClasses(studentId)
                withContext(Dispatchers.Main) {
                    // A 2xx code alone is not enough: a body with any other status, or no body at
                    // all, goes to the toast branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // LiveClassAdapter has no update method, so each load sets a new adapter.
                        binding.rvLiveClasses.adapter = LiveClassAdapter(response.body()?.data ?: emptyList()) { live ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(live.youtube_url)))
                        }
                    } else {
                        Toast.makeText(this@LiveClassesActivity, "Failed to load live classes", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Views and toasts must be touched on the main thread, so the error is reported
                // after switching back from IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LiveClassesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
