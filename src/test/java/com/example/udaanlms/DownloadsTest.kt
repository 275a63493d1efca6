/*
 * Exercises DownloadManagerHelper and the Downloads screen against files served by the stub
 * server. The download helper turns the helper's asynchronous success and error callbacks into a
 * blocking call. Each test can then download and immediately read the stored list, from the helper
 * or from the screen. Tests cover list order, opening items by type, confirmed deletion,
 * re-downloading an id, an HTTP error and a corrupt stored list.
 */
package com.example.udaanlms

import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.DownloadedItem
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** J17 Downloads and the DownloadManagerHelper rules. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Base URL for files, derived from the API base the stub server returns by replacing api/ with
     * files/.
     */
    private lateinit var files: String

    @Before fun setUp() {
        files = StubServer.start().replace("api/", "files/")
        StubServer.reset()
    }

    /**
     * Blocks for up to ten seconds on a latch released by whichever callback fires first, and
     * returns the item or the error message. A timeout fails the test instead of hanging it.
     */
    private fun download(helper: DownloadManagerHelper, id: String, type: String, url: String): Pair<DownloadedItem?, String?> {
        val done = CountDownLatch(1)
        var item: DownloadedItem? = null
        var error: String? = null
        helper.downloadFile(id, "Title $id", type, url, { item = it; done.countDown() }, { error = it; done.countDown() })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return item to error
    }

    @Test fun downloadIsListedOpensAndIsDeletedAfterConfirm() {
        val helper = DownloadManagerHelper(context)
        val (pdf, _) = download(helper, "m1", "pdf", files + "sample.pdf")
        download(helper, "v1", "video", files + "sample.mp4")
        val pdfFile = File(pdf!!.localFilePath)
        assertTrue(pdfFile.exists())

        val activity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvDownloads)
        // The video was downloaded last and is listed first, so the list runs newest first.
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("Title v1", row(rv, 0).text(R.id.tvTitle))
        // PDF rows carry a subtitle starting with PDF and a bullet.
        assertTrue(row(rv, 1).findViewById<TextView>(R.id.tvSubtitle).text.startsWith("PDF • "))

        // A video row opens the player with the original remote URL, not the local file path.
        row(rv, 0).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, video.component?.className)
        assertEquals(files + "sample.mp4", video.getStringExtra("LECTURE_URL"))
        assertEquals("Title v1", video.getStringExtra("LECTURE_TITLE"))
        // A PDF row opens the web viewer with its remote URL and stored title.
        row(rv, 1).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, viewer.component?.className)
        assertEquals(files + "sample.pdf", viewer.getStringExtra("PDF_URL"))
        assertEquals("Title m1", viewer.getStringExtra("TITLE"))

        // Delete asks first: the file still exists while the dialog shows. After the positive
        // button, the row, the file and the stored entry are all gone.
        row(rv, 1).findViewById<View>(R.id.btnDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(pdfFile.exists())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rv.adapter!!.itemCount == 1 }
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast())
        assertFalse(pdfFile.exists())
        assertEquals(listOf("v1"), helper.getDownloadedItems().map { it.id })
        assertEquals("Title v1", row(rv, 0).text(R.id.tvTitle))
    }

    @Test fun sameIdReplacesItsEntryNewestFirstAndMissingFileIsNotDownloaded() {
        val helper = DownloadManagerHelper(context)
        download(helper, "a", "pdf", files + "sample.pdf")
        download(helper, "b", "pdf", files + "sample.pdf")
        // Downloading id a again moves it ahead of b and replaces its stored path with the new
        // file's.
        val (again, _) = download(helper, "a", "pdf", files + "sample.pdf")
        assertEquals(listOf("a", "b"), helper.getDownloadedItems().map { it.id })
        assertEquals(again!!.localFilePath, helper.getDownloadedItems()[0].localFilePath)
        assertTrue(helper.isDownloaded("a"))
        // isDownloaded needs both the stored entry and the file on disk, so deleting the file
        // alone turns it false.
        assertTrue(File(again.localFilePath).delete())
        assertFalse(helper.isDownloaded("a"))
        assertTrue(helper.isDownloaded("b"))
        assertFalse(helper.isDownloaded("zzz"))
    }

    @Test fun errorReplyCreatesNoFileAndNoEntry() {
        val helper = DownloadManagerHelper(context)
        // Counts files in the external downloads directory, or in internal storage when external
        // storage is unavailable, before and after the failed download.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val before = dir.listFiles()?.size ?: 0
        val (item, error) = download(helper, "x", "pdf", files + "missing.pdf")
        assertNull(item)
        // A 404 reply reaches the error callback with its status, and leaves both the file count
        // and the stored list unchanged.
        assertEquals("Server returned HTTP 404", error)
        assertEquals(before, dir.listFiles()?.size ?: 0)
        assertTrue(helper.getDownloadedItems().isEmpty())
    }

    @Test fun badStoredJsonGivesEmptyListAndUnknownIdIsNotRemoved() {
        val helper = DownloadManagerHelper(context)
        // Unparseable JSON under the stored key reads as an empty list, and a later download still
        // saves over it.
        context.getSharedPreferences("DOWNLOAD_PREFS", Context.MODE_PRIVATE).edit().putString("DOWNLOADS_LIST", "{not json").commit()
        assertTrue(helper.getDownloadedItems().isEmpty())
        download(helper, "k", "pdf", files + "sample.pdf")
        // removeDownload returns false for an unknown id and leaves the existing entry in place.
        assertFalse(helper.removeDownload("nope"))
        assertEquals(listOf("k"), helper.getDownloadedItems().map { it.id })
        assertTrue(helper.removeDownload("k"))
        assertTrue(helper.getDownloadedItems().isEmpty())
    }
}
