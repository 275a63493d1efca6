/*
 * Shows a branded splash screen, checks whether the server reports maintenance, and then routes
 * the user to the dashboard or the login screen. Branding is drawn first from locally cached
 * settings, then refreshed from the server and cached again. The status check and the branding
 * fetch run as coroutines alongside a two-second timer. The timer's callback navigates only if
 * neither a maintenance notice nor an earlier navigation has set the guard flags.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivitySplashBinding
import com.example.udaanlms.models.AppSettings
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Set only when the status call returns maintenance_mode equal to 1, and never cleared, so
     * from then on the timer callback does nothing.
     */
    private var isMaintenanceMode = false
    /**
     * Keeps navigation to at most one run. The maintenance dialog sets it too, so the timer cannot
     * leave while the dialog is shown.
     */
    private var isNavigated = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so that removeCallbacks in onStop cancels exactly what was
     * posted.
     */
    private val proceed = Runnable { proceedToNextScreen() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paints the splash at once from cached settings
        val appSettings = AppSettingsManager(this)
        findViewById<TextView>(R.id.tvAppName).text = appSettings.appName
        findViewById<TextView>(R.id.tvTagline).text = appSettings.tagline
        findViewById<android.view.View>(R.id.splashRoot).setBackgroundColor(appSettings.splashBgColor)
        if (appSettings.logoUrl.isNotEmpty()) Glide.with(this).load(appSettings.logoUrl).placeholder(R.drawable.logo).into(findViewById<ImageView>(R.id.imgSplashLogo))

        // Fetches fresh data from the server
        fetchBranding(appSettings)
        
        checkAppStatus()

        // The status check races this delay. If a maintenance reply arrives after the activity has
        // navigated and called finish, isFinishing is true and no dialog is shown.
        handler.postDelayed(proceed, 2000)
    }

    // Leaving the splash stops the pending navigation; coming back starts the wait again.
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(proceed)
    }

    override fun onRestart() {
        super.onRestart()
        // onStop has already removed the pending callback, so at most one post is waiting at any
        // time.
        handler.postDelayed(proceed, 2000)
    }

    private fun checkAppStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getAppStatus()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val status = response.body()
                        // The safe call means a null body, or any value other than 1, leaves the
                        // normal flow untouched.
                        if (status?.maintenance_mode == 1) {
                            isMaintenanceMode = true
                            showMaintenanceDialog()
                        }
                    }
                }
            } catch (e: Exception) {
                // If the API fails, the user proceeds normally
            }
        }
    }

    private fun proceedToNextScreen() {
        if (isNavigated || isMaintenanceMode) return
        isNavigated = true

        val session = SessionManager(this)
        // A positive user id goes to the dashboard. Zero or a negative id goes to login.
        val nextActivity = if (session.getUserId() > 0) DashboardActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, nextActivity))
        finish()
    }

    private fun showMaintenanceDialog() {
        // Skips the dialog when the window is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) {
            isNavigated = true // Lock navigation
            AlertDialog.Builder(this)
                .setTitle("🔧 App Under Maintenance")
                .setMessage("We are currently performing scheduled maintenance to improve your experience. Please check back later.")
                .setCancelable(false)
                .setPositiveButton("Close App") { _, _ -> finishAffinity() }
                .show()
        }
    }

    private fun fetchBranding(appSettings: AppSettingsManager) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val settings = response.body()?.data 
                        // Only a non-list payload is mapped. An array in data is ignored and the
                        // cached branding stays.
                        if (settings != null && settings !is List<*>) {
                            
                            // Re-map the untyped data through Gson into AppSettings
                            val data: AppSettings? = Gson().fromJson(
                                Gson().toJson(settings), 
                                AppSettings::class.java
                            )

                            if (data != null) {
                                // Null fields fall back to fixed defaults before saving. The views
                                // below are then read back through the manager, so they show what
                                // it stores and parses, such as the background colour.
                                appSettings.saveSettings(
                                    data.app_name ?: "Bright Learning Hub",
                                    data.app_tagline ?: "",
                                    data.logo_url ?: "",
                                    data.theme_color ?: "#0D6EFD",
                                    data.splash_bg_color ?: "#0D6EFD"
                                )

                                // Update current screen immediately
                                findViewById<TextView>(R.id.tvAppName).text = appSettings.appName
                                findViewById<TextView>(R.id.tvTagline).text = appSettings.tagline
                                findViewById<android.view.View>(R.id.splashRoot).setBackgroundColor(appSettings.splashBgColor)
                                
                                // An empty URL keeps whatever logo is already displayed.
                                if (appSettings.logoUrl.isNotEmpty()) {
                                    Glide.with(this@SplashActivity).load(appSettings.logoUrl).placeholder(R.drawable.logo).into(findViewById<ImageView>(R.id.imgSplashLogo))
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {}
        }
    }
}
