/*
 * Binds notifications to the platform two-line list item, with the title on the first line and the
 * message on the second, and styles each row in code instead of through a custom layout.
 */
package com.example.udaanlms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Notification

class NotificationAdapter(private val list: List<Notification>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = list[position]
        holder.tvTitle.text = notification.title
        holder.tvMessage.text = notification.message
        
        // Padding and colours are set on every bind, so recycled rows keep the same look;
        // setPadding takes raw pixels, not dp.
        holder.tvTitle.setPadding(16, 20, 16, 4)
        holder.tvMessage.setPadding(16, 0, 16, 20)
        holder.tvTitle.setTextColor(Color.parseColor("#1E293B"))
        holder.tvMessage.setTextColor(Color.parseColor("#64748B"))
        
        // White background for list feel
        holder.itemView.setBackgroundColor(Color.WHITE)
    }

    override fun getItemCount() = list.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder; these ids come from simple_list_item_2, the layout inflated
         * in onCreateViewHolder.
         */
        val tvTitle: TextView = view.findViewById(android.R.id.text1)
        val tvMessage: TextView = view.findViewById(android.R.id.text2)
    }
}
