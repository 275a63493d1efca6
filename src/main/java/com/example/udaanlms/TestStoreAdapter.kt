/*
 * Binds each PaidTest to an item_paid_test row: thumbnail, title, question count with duration,
 * and a price label. Free tests (type "free" or price zero or less) show FREE with a start button.
 * Other tests show the rupee price with a buy button. A tap on the row or on the button goes to
 * the onClick callback from the caller, which decides where to navigate.
 */
package com.example.udaanlms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.udaanlms.models.PaidTest

/**
 * Reads the list it is given without copying it, so whoever owns the list must call a notify
 * method after changing it.
 */
class TestStoreAdapter(
    private val tests: List<PaidTest>,
    private val onClick: (PaidTest) -> Unit
) : RecyclerView.Adapter<TestStoreAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgThumb: ImageView = view.findViewById(R.id.imgTestThumb)
        val tvTitle: TextView = view.findViewById(R.id.tvTestTitle)
        val tvInfo: TextView = view.findViewById(R.id.tvTestInfo)
        val tvPrice: TextView = view.findViewById(R.id.tvTestPrice)
        val btnStart: Button = view.findViewById(R.id.btnStartTest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paid_test, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = tests[position]
        
        // Load image with placeholder
        Glide.with(holder.itemView.context)
            .load(test.thumbnail)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(holder.imgThumb)

        holder.tvTitle.text = test.title
        holder.tvInfo.text = "${test.totalQuestionsInt} Qs • ${test.durationMinutesInt} min"
        
        val priceVal = test.priceValue
        if (test.type == "free" || priceVal <= 0) {
            holder.tvPrice.text = "FREE"
            holder.tvPrice.setTextColor(Color.parseColor("#10B981")) // Green
            holder.btnStart.text = "Start Test"
        } else {
            // toInt drops any fractional part, so a price of 49.99 shows as ₹49.
            holder.tvPrice.text = "₹${priceVal.toInt()}"
            holder.tvPrice.setTextColor(Color.parseColor("#0D6EFD")) // Blue
            holder.btnStart.text = "Buy Now"
        }

        // Both listeners are set again on every bind, so a recycled holder always reports the test
        // now at its position.
        holder.btnStart.setOnClickListener { onClick(test) }
        holder.itemView.setOnClickListener { onClick(test) }
    }

    override fun getItemCount() = tests.size
}
