/*
 * Checks the paid-test store and the notes store with student 1 signed in. It covers the labels
 * each row builds from the stub's lists, the screen each tap opens and its extras, and the empty
 * state. It also checks the library row the stub adds for a free note.
 */
package com.example.udaanlms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** J12 test store and J13 notes store, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @Before fun setUp() {
        useStubServer()
        SessionManager(RuntimeEnvironment.getApplication()).saveUser(1, "Asha Verma", "asha@example.com")
    }

    @Test fun testStoreListsTestsAndRoutesFreeToTestPaidToPayment() {
        val store = Robolectric.buildActivity(TestStoreActivity::class.java).setup().get()
        val rv = store.findViewById<RecyclerView>(R.id.rvTests)
        waitUntil { rv.adapter?.itemCount == 2 }
        val free = row(rv, 0)
        // The info line joins the question count, which the stub derives from the test's
        // questions, with the duration in minutes.
        assertEquals(listOf("Science Sample Mock (Free)", "2 Qs • 15 min", "FREE", "Start Test"),
            listOf(R.id.tvTestTitle, R.id.tvTestInfo, R.id.tvTestPrice, R.id.btnStartTest).map { free.text(it) })
        val paid = row(rv, 1)
        assertEquals(listOf("₹199", "Buy Now"), listOf(R.id.tvTestPrice, R.id.btnStartTest).map { paid.text(it) })

        free.performClick()
        val test = shadowOf(store).nextStartedActivity
        assertEquals(TestActivity::class.java.name, test.component?.className)
        assertEquals(101, test.getIntExtra("TEST_ID", 0))
        // A paid test goes to the course payment screen, with its id, title and price passed as
        // COURSE_ID, COURSE_TITLE and a double COURSE_PRICE.
        paid.findViewById<View>(R.id.btnStartTest).performClick()
        val pay = shadowOf(store).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component?.className)
        assertEquals(102, pay.getIntExtra("COURSE_ID", 0))
        assertEquals("JEE Maths Full Mock", pay.getStringExtra("COURSE_TITLE"))
        assertEquals(199.0, pay.getDoubleExtra("COURSE_PRICE", 0.0), 0.0)
    }

    @Test fun testStoreShowsEmptyStateWhenNoTests() {
        // Emptying paid_tests in place makes the stub answer with an empty list.
        StubServer.state().getAsJsonArray("paid_tests").let { while (it.size() > 0) it.remove(0) }
        val store = Robolectric.buildActivity(TestStoreActivity::class.java).setup().get()
        waitUntil { store.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(View.GONE, store.findViewById<View>(R.id.rvTests).visibility)
    }

    @Test fun notesStoreGetsFreeNoteIntoLibraryAndSendsPaidToPayment() {
        val store = Robolectric.buildActivity(NotesStoreActivity::class.java).setup().get()
        val rv = store.findViewById<RecyclerView>(R.id.rvNotes)
        waitUntil { rv.adapter?.itemCount == 3 }
        val paid = row(rv, 1)
        // 50% OFF fits the two prices: (299 − 149) / 299 = 0.502.
        assertEquals(listOf("Chemistry Complete Notes", "Chemistry • Class 10", "₹149", "₹299", "50% OFF", "Buy Notes"),
            listOf(R.id.tvTitle, R.id.tvSubject, R.id.tvPrice, R.id.tvMrp, R.id.tvDiscount, R.id.btnAction).map { paid.text(it) })
        val freeWithMrp = row(rv, 2)
        // The third note is free: its price reads Free, its MRP is hidden and its button offers it
        // free.
        assertEquals(listOf("Free", "Get Free"), listOf(R.id.tvPrice, R.id.btnAction).map { freeWithMrp.text(it) })
        assertEquals(View.GONE, freeWithMrp.findViewById<View>(R.id.tvMrp).visibility)

        // The free note's button asks the stub to add note 1 to student 1's library, and that pair
        // is then looked up in note_library.
        row(rv, 0).findViewById<View>(R.id.btnAction).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Note added to your library!" }
        val owned = StubServer.state().getAsJsonArray("note_library").map { it.asJsonObject.let { o -> o["student_id"].asInt to o["note_id"].asInt } }
        assertEquals(true, (1 to 1) in owned)

        // Tapping anywhere on the paid row, not just its button, opens payment with the note's id,
        // 2, and its price, 149.
        paid.performClick()
        val pay = shadowOf(store).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component?.className)
        assertEquals(2, pay.getIntExtra("COURSE_ID", 0))
        assertEquals(149.0, pay.getDoubleExtra("COURSE_PRICE", 0.0), 0.0)
    }
}
