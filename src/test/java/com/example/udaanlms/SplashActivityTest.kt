package com.example.udaanlms

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before fun setUp() = useStubServer()

    @Test fun showsBrandingFromServerThenOpensLoginForNewUser() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val appName = activity.findViewById<TextView>(R.id.tvAppName)
        waitUntil { appName.text != "Sample Academy" }
        assertEquals(AppSettingsManager(activity).appName, appName.text.toString())
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component?.className)
    }
}
