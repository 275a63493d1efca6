/*
 * Binds a list of Course items into item_course cards for a RecyclerView, showing title,
 * description, a price block and a Glide-loaded thumbnail. onCreateViewHolder inflates a row once
 * per holder, and onBindViewHolder refills it each time the holder is reused, so every bind has to
 * reset any view whose state depends on the course. The View Details button opens
 * CourseDetailActivity and passes the course's fields as intent extras. The list is kept as given,
 * and the adapter has no method to change it.
 */
package com.example.udaanlms

import android.content.Intent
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

class CourseAdapter(private val courses: List<Course>) :
    RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    /**
     * Looks up the child views once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgCourse: ImageView = view.findViewById(R.id.imgCourse)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDesc: TextView = view.findViewById(R.id.tvDesc)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvMrp: TextView = view.findViewById(R.id.tvMrp)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val btnViewDetails: Button = view.findViewById(R.id.btnViewDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = courses[position]
        
        holder.tvTitle.text = course.title
        holder.tvDesc.text = course.displayDescription
        
        // Price handling
        val priceVal = course.priceValue
        val mrpVal = course.mrpValue
        val discountVal = course.discountValue
        
        // The discounted layout is used only when a positive price is below the MRP. A zero price,
        // or an MRP that is not above the price, falls through to the plain layout.
        if (mrpVal > priceVal && priceVal > 0) {
            holder.tvMrp.text = course.mrp_formatted ?: "₹${mrpVal.toInt()}"
            holder.tvMrp.paintFlags = holder.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.tvMrp.visibility = View.VISIBLE
            holder.tvPrice.text = course.price_formatted ?: "₹${priceVal.toInt()}"
            // A positive server discount wins. Otherwise the discount is computed from the prices
            // and truncated: MRP 999.0 and price 499.0 give 500/999*100 ≈ 50.05, shown as 50. The
            // MRP cannot be zero here because it is above a positive price.
            val displayDiscount = if (discountVal > 0) discountVal else ((mrpVal - priceVal) / mrpVal * 100).toInt()
            // When savings_text is present, it replaces the computed percentage label.
            holder.tvDiscount.text = course.savings_text ?: "$displayDiscount% OFF"
            holder.tvDiscount.visibility = View.VISIBLE
        } else {
            // MRP and discount must be hidden here, because a recycled holder may still show them
            // from an earlier discounted course.
            holder.tvMrp.visibility = View.GONE
            // A preformatted price wins. Otherwise a positive price shows as whole rupees, and any
            // other price shows as "Free".
            holder.tvPrice.text = course.price_formatted ?: if (priceVal > 0) "₹${priceVal.toInt()}" else "Free"
            holder.tvDiscount.visibility = View.GONE
        }

        // Use Glide for image
        Glide.with(holder.itemView.context)
            .load(course.thumbnail)
            .into(holder.imgCourse)

        // The listener is replaced on every bind and captures this row's course and prices, so a
        // recycled row opens the right course.
        holder.btnViewDetails.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("COURSE_ID", course.id)
            intent.putExtra("COURSE_TITLE", course.title)
            intent.putExtra("COURSE_DESC", course.displayDescription)
            // The extras carry the raw numeric price and MRP, not the formatted strings shown on
            // the card.
            intent.putExtra("COURSE_PRICE", priceVal)
            intent.putExtra("COURSE_MRP", mrpVal)
            intent.putExtra("COURSE_VIDEO", course.introVideoUrl)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = courses.size
}
