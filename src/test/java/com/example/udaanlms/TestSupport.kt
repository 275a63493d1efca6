package com.example.udaanlms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Points the app at the local stub server with fresh seed data; call before a screen starts. */
fun useStubServer() {
    System.setProperty("udaan.api.base_url", StubServer.start())
    StubServer.reset()
}

/**
 * Runs the main looper, its clock moving with real time, until [done] holds, while the app's IO
 * coroutines talk to the stub.
 */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in 10 s" }
        Thread.sleep(20)
    }
}

/** The next Activity that [activity] started, waiting for it to be started. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
    return intent!!
}
