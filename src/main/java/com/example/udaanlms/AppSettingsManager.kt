/*
 * Stores the app's branding (name, tagline, logo URL and two color strings) in one private
 * preferences file. saveSettings writes all five keys in one edit, and each property reads prefs
 * again on every access, with a built-in default for any key that is unset.
 */
package com.example.udaanlms

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

class AppSettingsManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)

    fun saveSettings(appName: String, tagline: String, logoUrl: String, themeColor: String, splashBgColor: String) {
        prefs.edit().apply {
            putString("APP_NAME", appName)
            putString("APP_TAGLINE", tagline)
            putString("LOGO_URL", logoUrl)
            putString("THEME_COLOR", themeColor)
            putString("SPLASH_BG_COLOR", splashBgColor)
            // Inside this block apply() is the Editor's own apply. It updates memory at once, so
            // the getters see the new values immediately, and it writes to disk in the background.
            apply()
        }
    }

    val appName: String get() = prefs.getString("APP_NAME", "Sample Academy") ?: "Sample Academy"
    val tagline: String get() = prefs.getString("APP_TAGLINE", "Learn Anytime Anywhere") ?: ""
    val logoUrl: String get() = prefs.getString("LOGO_URL", "") ?: ""

    val themeColor: Int get() {
        // Any exception while parsing, such as one from a malformed stored string, gives the
        // default color instead.
        return try {
            Color.parseColor(prefs.getString("THEME_COLOR", "#0D6EFD"))
        } catch (e: Exception) {
            Color.parseColor("#0D6EFD")
        }
    }

    val splashBgColor: Int get() {
        return try {
            Color.parseColor(prefs.getString("SPLASH_BG_COLOR", "#0D6EFD"))
        } catch (e: Exception) {
            Color.parseColor("#0D6EFD")
        }
    }
}
