/*
 * Binds live classes to item_live_class rows showing the title and course name. A class is passed
 * to onClick only when its Join button is tapped.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.LiveClass

class LiveClassAdapter(
    private val list: List<LiveClass>,
    private val onClick: (LiveClass) -> Unit
) : RecyclerView.Adapter<LiveClassAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvCourseName: TextView = view.findViewById(R.id.tvCourseName)
        val btnJoin: Button = view.findViewById(R.id.btnJoin)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_class, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val live = list[position]
        holder.tvTitle.text = live.title
        holder.tvCourseName.text = live.course_title
        // The listener is set on btnJoin only, so tapping elsewhere on the row does nothing here;
        // each bind replaces it, so a recycled row reports the class it now shows.
        holder.btnJoin.setOnClickListener { onClick(live) }
    }

    override fun getItemCount() = list.size
}
