// Launcher, not a test: does the host's part for a run of the app. It starts the local stub server,
// points the app at it, launches SplashActivity under Robolectric as the launcher icon would, starts
// the screen that the splash asks for, and prints it. Run: see README ("Start the app").
package com.example.udaanlms

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test fun launch() {
        System.setProperty("udaan.api.base_url", StubServer.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<out Activity>
        val landed = Robolectric.buildActivity(screen, next).setup().get()
        println("Landed on: ${landed.javaClass.simpleName}")
    }
}
