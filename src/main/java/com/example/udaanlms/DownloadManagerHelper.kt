/*
 * Keeps an index of downloaded files as a JSON list in private shared preferences, and fetches
 * remote files into app storage on a new thread. downloadFile streams the response into a new
 * file, builds a DownloadedItem with a formatted size and date, records it through addDownload,
 * then calls onSuccess. removeDownload deletes both the file and its entry. Every read parses the
 * whole JSON string again, and both writes read, change and save the full list under one
 * class-wide lock. Both callbacks run on the download thread, not the main thread.
 */
package com.example.udaanlms

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import com.example.udaanlms.models.DownloadedItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DownloadManagerHelper(private val context: Context) {
    /**
     * The preference file and the key "DOWNLOADS_LIST" are fixed names, so every instance of this
     * helper shares one index.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("DOWNLOAD_PREFS", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getDownloadedItems(): MutableList<DownloadedItem> {
        val json = prefs.getString("DOWNLOADS_LIST", null)
        if (json == null) return mutableListOf()
        val type = object : TypeToken<MutableList<DownloadedItem>>() {}.type
        return try {
            // Each call returns a fresh mutable list. Malformed JSON, or JSON that parses to null,
            // gives an empty list instead of an exception.
            gson.fromJson(json, type) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    private fun saveDownloadedItems(list: List<DownloadedItem>) {
        val json = gson.toJson(list)
        prefs.edit().putString("DOWNLOADS_LIST", json).apply()
    }

    fun isDownloaded(fileId: String): Boolean {
        // An entry whose file is gone from disk counts as not downloaded, even though it stays in
        // the index.
        return getDownloadedItems().any { it.id == fileId && File(it.localFilePath).exists() }
    }

    // Both changes of the index hold one lock, so a download thread and a delete can't each save
    // a list that misses the other's change.
    private fun addDownload(item: DownloadedItem) = synchronized(DownloadManagerHelper::class.java) {
        val list = getDownloadedItems()
        list.removeAll { it.id == item.id } // Ensure no duplicate
        list.add(0, item) // Add at top
        saveDownloadedItems(list)
    }

    /**
     * Returns false when no entry has the id. If an entry exists, it is dropped from the index
     * even when its file was already missing.
     */
    fun removeDownload(fileId: String): Boolean = synchronized(DownloadManagerHelper::class.java) {
        val list = getDownloadedItems()
        val item = list.find { it.id == fileId }
        if (item != null) {
            val file = File(item.localFilePath)
            if (file.exists()) {
                file.delete() // Delete the file from disk
            }
            list.remove(item)
            saveDownloadedItems(list)
            // synchronized is inline, so this return leaves removeDownload and releases the lock.
            return true
        }
        return false
    }

    /**
     * Downloads a file from a given remoteUrl and saves it locally.
     */
    fun downloadFile(
        fileId: String,
        title: String,
        type: String,
        remoteUrl: String,
        onSuccess: (DownloadedItem) -> Unit,
        onError: (String) -> Unit
    ) {
        // Each call starts its own thread, and nothing here cancels it.
        Thread {
            try {
                val url = URL(remoteUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()

                // Any status other than 200, such as 206 or an unfollowed redirect, goes to
                // onError before any file is created.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    onError("Server returned HTTP ${connection.responseCode}")
                    connection.disconnect()
                    return@Thread
                }

                // Create a file in the application's private downloads directory
                val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                // Any type other than "pdf" is saved with an .mp4 extension.
                val extension = if (type == "pdf") ".pdf" else ".mp4"
                // The timestamp makes each call write a new file, so a repeat download of one id
                // never overwrites the earlier file, while addDownload keeps only the newest
                // entry.
                val fileName = "download_${fileId}_${System.currentTimeMillis()}$extension"
                val file = File(targetDir, fileName)

                val inputStream = connection.inputStream
                val outputStream = FileOutputStream(file)
                val data = ByteArray(4096)
                var count: Int

                // A failed copy leaves no partial file; the streams and the connection are closed
                // on every path.
                try {
                    // also stores each read's byte count in count before the test; -1 marks the
                    // end of the stream.
                    while (inputStream.read(data).also { count = it } != -1) {
                        outputStream.write(data, 0, count)
                    }

                    outputStream.flush()
                } catch (e: Exception) {
                    // The stream is closed before delete so the file is released. The second close
                    // in finally does nothing more.
                    outputStream.close()
                    file.delete()
                    throw e
                } finally {
                    outputStream.close()
                    inputStream.close()
                    connection.disconnect()
                }

                // File size format
                val mbSize = file.length() / (1024.0 * 1024.0)
                val sizeFormatted = String.format(Locale.US, "%.1f MB", mbSize)

                // Date format
                val df = SimpleDateFormat("dd MMM yyyy", Locale.US)
                val dateFormatted = df.format(Date())

                val downloadedItem = DownloadedItem(
                    id = fileId,
                    title = title,
                    type = type,
                    fileUrl = remoteUrl,
                    localFilePath = file.absolutePath,
                    fileSize = sizeFormatted,
                    downloadDate = dateFormatted
                )

                // Save to SharedPreferences array
                addDownload(downloadedItem)
                // onSuccess runs after the index is saved, so a listener that reloads the list
                // sees the new entry.
                onSuccess(downloadedItem)

            } catch (e: Exception) {
                // Catches failures from URL parsing, connecting, copying (rethrown after the
                // partial file is deleted) and saving to the index. An exception with no message
                // is reported as "Download failed".
                onError(e.message ?: "Download failed")
            }
        }.start()
    }
}
