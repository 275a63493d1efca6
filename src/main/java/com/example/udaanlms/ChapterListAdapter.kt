/*
 * Lists chapters as plain single-line rows from the platform simple_list_item_1 layout, styled in
 * code, and reports the tapped chapter through onClick.
 */
package com.example.udaanlms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.udaanlms.models.Chapter

class ChapterListAdapter(
    private val chapters: List<Chapter>,
    private val onClick: (Chapter) -> Unit
) : RecyclerView.Adapter<ChapterListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * In simple_list_item_1 the root view is the TextView with id text1, so this lookup
         * returns the item view itself and the padding and background below land on that same
         * view.
         */
        val tvChapterName: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.tvChapterName.text = chapter.title
        holder.tvChapterName.setTextColor(Color.parseColor("#1E293B"))
        holder.tvChapterName.textSize = 16f
        holder.tvChapterName.setTypeface(null, android.graphics.Typeface.BOLD)
        holder.itemView.setBackgroundColor(Color.WHITE)
        holder.itemView.setPadding(30, 40, 30, 40)
        
        // New layout params replace the inflated ones on each bind to add a 12-pixel bottom
        // margin, which leaves a gap between rows.
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 12)
        holder.itemView.layoutParams = params
        
        // Each bind sets a new listener that captures this position's chapter, so a recycled row
        // reports the chapter it now shows.
        holder.itemView.setOnClickListener { onClick(chapter) }
    }

    override fun getItemCount(): Int = chapters.size
}
