/*
 * Renders dashboard course cards in one of two modes, fixed for the whole list at construction:
 * enrolled courses or catalogue courses. Enrolled rows read "Enrolled" and show a Continue button.
 * Catalogue rows show either a price with Buy Now, which opens PaymentActivity, or "Free" with
 * Start. Every other tap, including a tap on the card itself, goes to onCourseClick with the bound
 * course.
 */
package com.example.udaanlms

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.udaanlms.models.Course

class DashboardCourseAdapter(
    private val courses: List<Course>,
    private val isMyCourse: Boolean,
    private val onCourseClick: (Course) -> Unit
) : RecyclerView.Adapter<DashboardCourseAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgCourse: ImageView = view.findViewById(R.id.imgCourse)
        val tvCourseName: TextView = view.findViewById(R.id.tvCourseName)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val btnAction: Button = view.findViewById(R.id.btnAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_course, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = courses[position]
        
        holder.tvCourseName.text = course.title
        
        // Handle Thumbnail
        Glide.with(holder.itemView.context)
            .load(course.thumbnail)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(holder.imgCourse)
        
        // isMyCourse applies to every row, so an enrolled list never looks at the price.
        if (isMyCourse) {
            holder.tvPrice.text = "Enrolled"
            holder.btnAction.text = "Continue"
            // The button text, tint and listener are set in every branch, because a recycled
            // button would otherwise keep the previous row's state.
            holder.btnAction.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#0D6EFD"))
            holder.btnAction.setOnClickListener {
                onCourseClick(course)
            }
        } else {
            val price = course.priceValue
            // Only a price above zero counts as paid. Zero or less gives the free Start path.
            if (price > 0) {
                // The price is shown as whole rupees, so any fractional part is dropped.
                holder.tvPrice.text = "₹${price.toInt()}"
                holder.btnAction.text = "Buy Now"
                holder.btnAction.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#10B981"))
                holder.btnAction.setOnClickListener {
                    val context = holder.itemView.context
                    val intent = Intent(context, PaymentActivity::class.java).apply {
                        putExtra("COURSE_ID", course.id)
                        putExtra("COURSE_TITLE", course.title)
                        // PaymentActivity receives the raw numeric price under the same
                        // COURSE_PRICE key that the detail screens use.
                        putExtra("COURSE_PRICE", price)
                    }
                    context.startActivity(intent)
                }
            } else {
                holder.tvPrice.text = "Free"
                holder.btnAction.text = "Start"
                holder.btnAction.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#F59E0B"))
                holder.btnAction.setOnClickListener {
                    onCourseClick(course)
                }
            }
        }

        // Default card click
        holder.itemView.setOnClickListener {
            // This runs in every mode, so tapping the body of a paid card calls onCourseClick,
            // while its Buy Now button goes to payment.
            onCourseClick(course)
        }
    }

    override fun getItemCount() = courses.size
}
