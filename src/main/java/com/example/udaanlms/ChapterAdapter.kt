/*
 * Lists chapters with all of their lectures always shown under the title and no collapsing. Each
 * item view is built in code as a vertical LinearLayout that holds a title TextView and a lectures
 * container. onBindViewHolder restyles the title and refills the container with one platform
 * two-line row per lecture. A tap on a row passes that lecture to onLectureClick.
 */
package com.example.udaanlms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.udaanlms.models.Chapter
import com.example.udaanlms.models.Lecture

class ChapterAdapter(
    private val chapters: List<Chapter>,
    private val onLectureClick: (Lecture) -> Unit
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    class ChapterViewHolder(val rootLayout: LinearLayout) : RecyclerView.ViewHolder(rootLayout) {
        /**
         * The holder finds its views by child index, so it depends on onCreateViewHolder adding
         * the title first and the container second.
         */
        val tvChapterTitle: TextView = rootLayout.getChildAt(0) as TextView
        val lecturesContainer: LinearLayout = rootLayout.getChildAt(1) as LinearLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val context = parent.context
        
        val tvChapterTitle = TextView(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        
        val lecturesContainer = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        
        val rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(tvChapterTitle)
            addView(lecturesContainer)
        }
        
        return ChapterViewHolder(rootLayout)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        
        holder.tvChapterTitle.text = chapter.title
        // The title styling is the same for every chapter. setPadding takes raw pixels, while
        // textSize is in sp.
        holder.tvChapterTitle.setBackgroundColor(Color.parseColor("#FFFFFF"))
        holder.tvChapterTitle.setTextColor(Color.parseColor("#0D6EFD"))
        holder.tvChapterTitle.setTypeface(null, android.graphics.Typeface.BOLD)
        holder.tvChapterTitle.textSize = 16f
        holder.tvChapterTitle.setPadding(30, 40, 30, 40)
        
        // A recycled holder still holds the previous chapter's rows, so they are cleared before
        // this chapter's rows are added.
        holder.lecturesContainer.removeAllViews()
        chapter.lectures.forEach { lecture ->
            val lectureView = LayoutInflater.from(holder.itemView.context).inflate(android.R.layout.simple_list_item_2, holder.lecturesContainer, false)
            val tvTitle = lectureView.findViewById<TextView>(android.R.id.text1)
            val tvSubtitle = lectureView.findViewById<TextView>(android.R.id.text2)
            
            tvTitle.text = lecture.title
            tvTitle.setTextColor(Color.parseColor("#1E293B"))
            tvTitle.textSize = 15f
            tvTitle.setTypeface(null, android.graphics.Typeface.BOLD)
            
            // Only an is_free value of 1 counts as free. Any other value shows the watch label.
            if (lecture.is_free == 1) {
                tvSubtitle.text = "Free Preview"
                tvSubtitle.setTextColor(Color.parseColor("#10B981"))
            } else {
                tvSubtitle.text = "▶ Watch Lecture"
                tvSubtitle.setTextColor(Color.parseColor("#0D6EFD"))
            }

            // The left padding of 60 against the title's 30 sets each lecture row 30 pixels
            // further in than its chapter title.
            lectureView.setPadding(60, 30, 30, 30) // indent
            lectureView.setBackgroundColor(Color.parseColor("#F8FAFC"))
            lectureView.setOnClickListener {
                onLectureClick(lecture)
            }
            holder.lecturesContainer.addView(lectureView)
        }
    }

    override fun getItemCount(): Int = chapters.size
}
