/*
 * Binds Course items into item_course_grid cards with a Glide thumbnail, a gallery placeholder
 * while it loads, a description that hides when empty, and the same price and discount rules as
 * CourseAdapter. Two click paths exist on each card. A tap on the card body goes to the caller's
 * onClick callback. The View Details button starts CourseDetailActivity itself, with a wider set
 * of extras: discount, savings text, validity, features, image and intro video. Both listeners are
 * reassigned on every bind, so reused holders never keep a previous course.
 */
package com.example.udaanlms

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.udaanlms.models.Course

/**
 * onClick receives the bound Course whenever the card itself is tapped.
 */
class CourseGridAdapter(
    private val courses: List<Course>,
    private val onClick: (Course) -> Unit
) : RecyclerView.Adapter<CourseGridAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgThumbnail: ImageView = view.findViewById(R.id.imgCourseThumbnail)
        val tvTitle: TextView = view.findViewById(R.id.tvCourseTitle)
        val tvDesc: TextView = view.findViewById(R.id.tvCourseDesc)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvMrp: TextView = view.findViewById(R.id.tvMrp)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val btnViewDetails: Button = view.findViewById(R.id.btnViewDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = courses[position]
        
        // Image with Glide
        Glide.with(holder.itemView.context)
            .load(course.thumbnail)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(holder.imgThumbnail)
        
        holder.tvTitle.text = course.title
        
        // Description handling
        val descText = course.displayDescription
        // Visibility is set in both branches, because a reused holder may have hidden or shown the
        // description for an earlier course.
        if (descText.isNotEmpty()) {
            holder.tvDesc.text = descText
            holder.tvDesc.visibility = View.VISIBLE
        } else {
            holder.tvDesc.visibility = View.GONE
        }

        // Price handling with Discount calculation
        val priceVal = course.priceValue
        val mrpVal = course.mrpValue
        val discountVal = course.discountValue
        
        // Same rule as CourseAdapter: the strike-through MRP and the discount badge appear only
        // when a positive price is below the MRP.
        if (mrpVal > priceVal && priceVal > 0) {
            holder.tvMrp.text = course.mrp_formatted ?: "₹${mrpVal.toInt()}"
            holder.tvMrp.paintFlags = holder.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.tvMrp.visibility = View.VISIBLE
            holder.tvPrice.text = course.price_formatted ?: "₹${priceVal.toInt()}"
            // A positive discountValue is used as is. Otherwise the discount is derived from the
            // prices: MRP 2000.0 and price 1499.0 give 501/2000*100 = 25.05, shown as 25.
            val displayDiscount = if (discountVal > 0) discountVal else ((mrpVal - priceVal) / mrpVal * 100).toInt()
            // The label here is always the percentage. savings_text is not shown on the card and
            // is passed to the detail screen instead.
            holder.tvDiscount.text = "$displayDiscount% OFF"
            holder.tvDiscount.visibility = View.VISIBLE
        } else {
            holder.tvMrp.visibility = View.GONE
            // A preformatted price wins. Otherwise a positive price shows as whole rupees, and
            // zero or less shows as "Free".
            holder.tvPrice.text = course.price_formatted ?: if (priceVal > 0) "₹${priceVal.toInt()}" else "Free"
            holder.tvDiscount.visibility = View.GONE
        }


        holder.btnViewDetails.setOnClickListener {
            val context = holder.itemView.context
            val intent = android.content.Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("COURSE_ID", course.id)
            intent.putExtra("COURSE_TITLE", course.title)
            // The description is passed even when it is empty, so the detail screen receives ""
            // rather than a missing extra.
            intent.putExtra("COURSE_DESC", descText)
            intent.putExtra("COURSE_PRICE", priceVal)
            intent.putExtra("COURSE_MRP", mrpVal)
            intent.putExtra("COURSE_DISCOUNT", discountVal)
            intent.putExtra("COURSE_SAVINGS_TEXT", course.savings_text)
            // A missing validity is sent as "N/A", so the receiver always gets a string for this
            // key.
            intent.putExtra("COURSE_VALIDITY", course.validity ?: "N/A")
            intent.putExtra("COURSE_FEATURES", course.featuresRawString)
            intent.putExtra("COURSE_IMAGE", course.thumbnail)
            intent.putExtra("COURSE_VIDEO", course.introVideoUrl)
            context.startActivity(intent)
        }

        // A tap on the card body goes through the caller's callback, while the button above starts
        // the detail screen directly.
        holder.itemView.setOnClickListener {
            onClick(course)
        }
    }

    override fun getItemCount() = courses.size
}
