/*
 * Shows downloaded items as rows with a title, a subtitle made from type, size and date, and an
 * icon picked by type. It passes taps on a row, or on its delete button, to the two callbacks the
 * caller supplies. The adapter keeps the list reference it was given and reads it at bind time, so
 * the owner changes that list and then notifies the adapter.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.DownloadedItem

class DownloadAdapter(
    private val items: List<DownloadedItem>,
    private val onOpen: (DownloadedItem) -> Unit,
    private val onDelete: (DownloadedItem) -> Unit
) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    /**
     * Looks up the four row views once for each inflated row, so binding does no further view
     * searches.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgIcon: ImageView = view.findViewById(R.id.imgFileIcon)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
        val btnDelete: ImageView = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = item.title
        // For type "pdf" and size "2.3 MB" this gives "PDF • 2.3 MB • " followed by the stored
        // date string.
        holder.tvSubtitle.text = "${item.type.uppercase()} • ${item.fileSize} • ${item.downloadDate}"

        // Determine icon resource based on type
        if (item.type == "pdf") {
            holder.imgIcon.setImageResource(android.R.drawable.ic_menu_agenda) // Default icon
        } else {
            holder.imgIcon.setImageResource(android.R.drawable.ic_menu_camera) // Default icon
        }

        // Both listeners are set again on every bind, so a recycled row reports the item it now
        // shows, not the one it held earlier.
        holder.itemView.setOnClickListener {
            onOpen(item)
        }

        holder.btnDelete.setOnClickListener {
            onDelete(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
