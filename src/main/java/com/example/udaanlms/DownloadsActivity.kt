/*
 * Screen that lists saved downloads. onCreate binds an adapter to downloadList, then loadDownloads
 * refills that list from DownloadManagerHelper and shows either the list or the empty state.
 * Tapping a row opens the item by type. Delete asks for confirmation, then removes the file and
 * its entry and reloads. The adapter must exist before loadDownloads runs, because loadDownloads
 * notifies it.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.databinding.ActivityDownloadsBinding
import com.example.udaanlms.models.DownloadedItem

class DownloadsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadsBinding
    private lateinit var downloadHelper: DownloadManagerHelper
    /**
     * This same list instance is given to the adapter, so it is refilled in place and never
     * replaced.
     */
    private val downloadList = mutableListOf<DownloadedItem>()
    private lateinit var adapter: DownloadAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        downloadHelper = DownloadManagerHelper(this)

        binding.btnBack.setOnClickListener { finish() }

        adapter = DownloadAdapter(
            items = downloadList,
            onOpen = { openDownloadedFile(it) },
            onDelete = { confirmDelete(it) }
        )
        binding.rvDownloads.layoutManager = LinearLayoutManager(this)
        binding.rvDownloads.adapter = adapter

        loadDownloads()
    }

    private fun loadDownloads() {
        // Includes entries whose file is no longer on disk, since getDownloadedItems does not
        // check files.
        val fetched = downloadHelper.getDownloadedItems()
        downloadList.clear()
        downloadList.addAll(fetched)
        // A full refresh, because the reloaded list may differ from the old one in any position.
        adapter.notifyDataSetChanged()

        if (downloadList.isEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
            binding.rvDownloads.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.rvDownloads.visibility = View.VISIBLE
        }
    }

    private fun openDownloadedFile(item: DownloadedItem) {
        // Only the type "pdf" goes to the web view. Every other type goes to the player. Both pass
        // the item's fileUrl.
        if (item.type == "pdf") {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("PDF_URL", item.fileUrl)
            intent.putExtra("TITLE", item.title)
            startActivity(intent)
        } else {
            // Video content
            val intent = Intent(this, CoursePlayerActivity::class.java)
            intent.putExtra("LECTURE_URL", item.fileUrl)
            intent.putExtra("LECTURE_TITLE", item.title)
            startActivity(intent)
        }
    }

    private fun confirmDelete(item: DownloadedItem) {
        // Cancel only closes the dialog. Nothing is deleted unless Delete is pressed.
        AlertDialog.Builder(this)
            .setTitle("Delete Download?")
            .setMessage("Are you sure you want to delete '${item.title}' from your downloads?")
            .setPositiveButton("Delete") { _, _ ->
                downloadHelper.removeDownload(item.id)
                android.widget.Toast.makeText(this, "Deleted successfully", android.widget.Toast.LENGTH_SHORT).show()
                // Reading the index again drops the deleted row and shows the empty state if it
                // was the last one.
                loadDownloads()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
