/*
 * Checks that SessionManager and AppSettingsManager persist what they save, so a new instance over
 * the same context reads it back. It also checks what each returns before anything is saved and
 * after bad input.
 */
package com.example.udaanlms

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules behind the jobs: the saved session and the cached branding. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndSessionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test fun sessionKeepsUserAndLastLecturePerCourseUntilCleared() {
        val session = SessionManager(context)
        assertEquals(0, session.getUserId())
        assertNull(session.getUserName())
        assertEquals(0, session.getLastLectureId(1))

        session.saveUser(2, "Ravi Kumar", "ravi@example.com")
        // The third argument is what getLastLectureId returns for the course given first. Course 3
        // was never saved, so it gives 0.
        session.saveLastLecture(1, 2, 4)
        session.saveLastLecture(2, 5, 8)
        val reread = SessionManager(context)
        assertEquals(2, reread.getUserId())
        assertEquals("Ravi Kumar", reread.getUserName())
        assertEquals(4, reread.getLastLectureId(1))
        assertEquals(8, reread.getLastLectureId(2))
        assertEquals(0, reread.getLastLectureId(3))

        // clear removes the per-course lectures as well as the user.
        reread.clear()
        assertEquals(0, SessionManager(context).getUserId())
        assertNull(SessionManager(context).getUserName())
        assertEquals(0, SessionManager(context).getLastLectureId(1))
    }

    @Test fun settingsReadBackWhatWasSavedAndFallBackForBadColours() {
        val settings = AppSettingsManager(context)
        assertEquals("Sample Academy", settings.appName)
        assertEquals(Color.parseColor("#0D6EFD"), settings.themeColor)

        settings.saveSettings("Udaan", "Fly high", "http://x/logo.png", "#10B981", "#1E3A8A")
        val reread = AppSettingsManager(context)
        assertEquals("Udaan", reread.appName)
        assertEquals("Fly high", reread.tagline)
        assertEquals("http://x/logo.png", reread.logoUrl)
        assertEquals(Color.parseColor("#10B981"), reread.themeColor)
        assertEquals(Color.parseColor("#1E3A8A"), reread.splashBgColor)

        // reread was made before this save yet sees the fallback, so the colours are read from
        // storage on each access. An unparseable or empty colour gives the default colour.
        settings.saveSettings("Udaan", "", "", "blue-ish", "")
        assertEquals(Color.parseColor("#0D6EFD"), reread.themeColor)
        assertEquals(Color.parseColor("#0D6EFD"), reread.splashBgColor)
    }
}
