/*
 * Lists a course's lectures as player card rows and marks free-preview lectures in the subtitle.
 * The lecture whose id equals activeId gets a tinted card and a pause icon, and every other
 * lecture shows a play icon. A tap is only passed to onLectureClick. The highlight moves when the
 * caller invokes setActiveLecture, which rebinds every row.
 */
package com.example.udaanlms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Lecture

class LecturePlayerAdapter(
    private val lectures: List<Lecture>,
    private var activeId: Int,
    private val onLectureClick: (Lecture) -> Unit
) : RecyclerView.Adapter<LecturePlayerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView = view.findViewById(R.id.lectureCard)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
        val imgPlayIcon: ImageView = view.findViewById(R.id.imgPlayIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lecture_player, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lecture = lectures[position]
        holder.tvTitle.text = lecture.title

        // is_free == 1 marks a free preview lecture
        if (lecture.is_free != 1) {
            holder.tvSubtitle.text = "Video Lecture"
            holder.tvSubtitle.setTextColor(Color.parseColor("#64748B"))
        } else {
            holder.tvSubtitle.text = "Free Preview • Video"
            holder.tvSubtitle.setTextColor(Color.parseColor("#10B981"))
        }

        // Highlight the active lecture
        if (lecture.id == activeId) {
            holder.tvTitle.setTextColor(Color.parseColor("#0D6EFD"))
            holder.card.setCardBackgroundColor(Color.parseColor("#EFF6FF"))
            holder.imgPlayIcon.setImageResource(android.R.drawable.ic_media_pause)
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#1E293B"))
            holder.card.setCardBackgroundColor(Color.WHITE)
            holder.imgPlayIcon.setImageResource(android.R.drawable.ic_media_play)
        }

        // The click only reports the lecture; the highlight stays where it is until
        // setActiveLecture is called.
        holder.card.setOnClickListener {
            onLectureClick(lecture)
        }
    }

    override fun getItemCount(): Int = lectures.size

    /**
     * notifyDataSetChanged rebinds all rows because the old and new active rows must both be
     * restyled and their positions are not tracked; for example, moving from id 3 to id 7 repaints
     * every visible card.
     */
    fun setActiveLecture(id: Int) {
        activeId = id
        notifyDataSetChanged()
    }
}
