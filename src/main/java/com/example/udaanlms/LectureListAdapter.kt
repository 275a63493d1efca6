/*
 * Shows lectures as a vertical list of single-line rows built from the platform's stock list-item
 * layout, styles each row in code when it is bound, and hands a tapped row's lecture to the caller
 * through onClick. The adapter only reads the list by position, so the rows match whatever list
 * the caller passed in.
 */
package com.example.udaanlms

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Lecture

class LectureListAdapter(
    private val lectures: List<Lecture>,
    private val onClick: (Lecture) -> Unit
) : RecyclerView.Adapter<LectureListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * android.R.id.text1 is the only TextView inside simple_list_item_1, so this lookup
         * depends on that layout being the one inflated in onCreateViewHolder.
         */
        val tvLectureName: TextView = view.findViewById<TextView>(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout's params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lecture = lectures[position]

        holder.tvLectureName.text = lecture.title

        holder.tvLectureName.setTextColor(Color.parseColor("#1E293B"))
        holder.tvLectureName.textSize = 15f
        holder.tvLectureName.setTypeface(null, Typeface.BOLD)

        holder.itemView.setBackgroundColor(Color.WHITE)
        // setPadding takes raw pixels, not dp.
        holder.itemView.setPadding(30, 40, 30, 40)

        // Fresh params replace the ones from inflation on every bind; the 12-pixel bottom margin
        // leaves a gap between rows.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 12)
        holder.itemView.layoutParams = params

        // Each bind replaces the listener, so a recycled row reports the lecture it now shows.
        holder.itemView.setOnClickListener { onClick(lecture) }
    }

    override fun getItemCount(): Int = lectures.size
}
