/*
 * Lists chapters as collapsible rows: tapping a header opens or closes that chapter's lecture list
 * and turns its arrow. Lecture rows are not built at bind time. They are inflated from the
 * chapter's lectures each time the section opens, and a tap on any row reports the enclosing
 * chapter through onChapterClick.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.udaanlms.models.Chapter

class ChapterAccordionAdapter(
    private val chapters: List<Chapter>,
    private val onChapterClick: (Chapter) -> Unit
) : RecyclerView.Adapter<ChapterAccordionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutChapterHeader: LinearLayout = view.findViewById(R.id.layoutChapterHeader)
        val tvChapterName: TextView = view.findViewById(R.id.tvChapterName)
        val imgArrow: ImageView = view.findViewById(R.id.imgArrow)
        val layoutLectures: LinearLayout = view.findViewById(R.id.layoutLectures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chapter_accordion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.tvChapterName.text = chapter.title

        // The visibility of layoutLectures is the only open or closed state. Rotation 180 marks
        // open and 0 marks closed. A recycled holder may still be open from another chapter, so
        // each bind starts closed.
        holder.layoutLectures.visibility = View.GONE
        holder.imgArrow.rotation = 0f
        // The listener captures the chapter from this bind, and the next bind sets a new listener,
        // so a recycled header never toggles a stale chapter.
        holder.layoutChapterHeader.setOnClickListener {
            if (holder.layoutLectures.visibility == View.GONE) {
                holder.layoutLectures.visibility = View.VISIBLE
                holder.imgArrow.rotation = 180f

                populateLectures(holder, chapter)
            } else {
                holder.layoutLectures.visibility = View.GONE
                holder.imgArrow.rotation = 0f
            }
        }
    }

    private fun populateLectures(holder: ViewHolder, chapter: Chapter) {
        // Each opening rebuilds the list, so the old rows are removed first. Without this, every
        // reopen would add a duplicate set of rows.
        holder.layoutLectures.removeAllViews()

        // If the lectures list is empty, the section opens with no rows.
        chapter.lectures.forEach { lecture ->
            val rowView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_lecture_row, holder.layoutLectures, false)

            val tvTitle = rowView.findViewById<TextView>(R.id.tvLectureTitle)
            val tvDuration = rowView.findViewById<TextView>(R.id.tvDuration)

            tvTitle.text = lecture.title
            // The duration field shows the lecture's access type instead
            tvDuration.text = if (lecture.is_free == 1) "Free Preview" else "Video"

            // Every row passes the chapter, not the lecture, so the receiver cannot tell which
            // lecture was tapped.
            rowView.setOnClickListener { onChapterClick(chapter) }
            holder.layoutLectures.addView(rowView)
        }
    }

    /**
     * The count comes from the list given at construction.
     */
    override fun getItemCount(): Int = chapters.size
}
