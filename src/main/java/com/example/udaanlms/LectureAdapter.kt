/*
 * Lists one chapter's lectures in the platform two-line list item. Each row is styled in code,
 * labelled by is_free, and opens the player on tap. courseId and chapterTitle are fixed for each
 * adapter and added to every launch intent along with the lecture's id, title and video URL.
 */
package com.example.udaanlms

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Lecture

class LectureAdapter(
    private val lectures: List<Lecture>,
    private val courseId: Int,
    private val chapterTitle: String
) : RecyclerView.Adapter<LectureAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two text views that simple_list_item_2 provides.
         */
        val tvLectureName: TextView = view.findViewById(android.R.id.text1)
        val tvStatus: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lecture = lectures[position]
        holder.tvLectureName.text = lecture.title
        holder.tvLectureName.setTextColor(Color.parseColor("#1E293B"))
        holder.tvLectureName.textSize = 15f
        holder.tvLectureName.setTypeface(null, android.graphics.Typeface.BOLD)

        // Only is_free equal to exactly 1 gets the free label. 0 or any other value shows the
        // watch label.
        if (lecture.is_free == 1) {
            holder.tvStatus.text = "🔒 Free Preview"
            holder.tvStatus.setTextColor(Color.parseColor("#10B981")) // Green
        } else {
            holder.tvStatus.text = "▶ Watch Lecture"
            holder.tvStatus.setTextColor(Color.parseColor("#0D6EFD"))
        }

        // Styling container
        holder.itemView.setBackgroundColor(Color.WHITE)
        // Padding and margins here are raw pixels, not dp, so their physical size changes with
        // screen density.
        holder.itemView.setPadding(30, 40, 30, 40)
        // New layout params replace the inflated ones on every bind, giving each row full width
        // and a 12-pixel gap below it.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 12)
        holder.itemView.layoutParams = params

        // The intent reads lecture from this bind, so the click always matches the row's current
        // content.
        holder.itemView.setOnClickListener {
            // Launch player
            val intent = Intent(holder.itemView.context, CoursePlayerActivity::class.java).apply {
                // These extra keys must match the ones CoursePlayerActivity reads, or the player
                // gets null or default values.
                putExtra("COURSE_ID", courseId)
                putExtra("LECTURE_ID", lecture.id)
                putExtra("LECTURE_TITLE", lecture.title)
                putExtra("VIDEO_URL", lecture.video_url)
                putExtra("CHAPTER_TITLE", chapterTitle)
            }
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = lectures.size
}
