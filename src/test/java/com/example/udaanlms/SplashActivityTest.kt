/*
 * Starts the splash screen against the stub and checks the branding it shows and where it sends
 * the user. With no one signed in it goes to login, and a signed-in user goes to the dashboard.
 * When the stub reports maintenance_mode 1, a blocking dialog appears instead.
 */
package com.example.udaanlms

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before fun setUp() = useStubServer()

    @Test fun showsBrandingFromServerThenOpensLoginForNewUser() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val appName = activity.findViewById<TextView>(R.id.tvAppName)
        // The name starts at the built-in default and is checked only once the server's value has
        // replaced it.
        waitUntil { appName.text != "Sample Academy" }
        assertEquals(AppSettingsManager(activity).appName, appName.text.toString())
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component?.className)
    }

    @Test fun leavingTheSplashStopsNavigationUntilItComesBack() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        // While the screen is stopped, three seconds of looper time start nothing; after restart
        // and resume it must still navigate.
        shadowOf(controller.get().mainLooper).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        controller.restart().resume()
        assertEquals(LoginActivity::class.java.name, nextStarted(controller.get()).component?.className)
    }

    @Test fun maintenanceModeShowsDialogAndBlocksNavigation() {
        StubServer.state().getAsJsonObject("app_status").addProperty("maintenance_mode", 1)
        SessionManager(RuntimeEnvironment.getApplication()).saveUser(1, "Asha Verma", "asha@example.com")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Even after three more seconds, the dialog keeps the screen from moving on or finishing.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test fun signedInUserOpensDashboardWhenStatusIsNotOne() {
        // Only 1 blocks: with 2, the signed-in user goes straight on, the splash finishes and no
        // dialog appears.
        StubServer.state().getAsJsonObject("app_status").addProperty("maintenance_mode", 2)
        SessionManager(RuntimeEnvironment.getApplication()).saveUser(1, "Asha Verma", "asha@example.com")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity).component?.className)
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
