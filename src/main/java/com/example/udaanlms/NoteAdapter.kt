/*
 * Shows a list of notes as RecyclerView rows, each with a title, a subject label, a thumbnail
 * loaded by Glide and a price block. onCreateViewHolder inflates item_note, and ViewHolder looks
 * up its child views once per row. onBindViewHolder then fills those views for each position. Taps
 * on the action button and on the whole row both go to the same onClick callback with that row's
 * note.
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
import com.example.udaanlms.models.Note

class NoteAdapter(
    private val notes: List<Note>,
    private val onClick: (Note) -> Unit
) : RecyclerView.Adapter<NoteAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgThumbnail: ImageView = view.findViewById(R.id.imgThumbnail)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubject: TextView = view.findViewById(R.id.tvSubject)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvMrp: TextView = view.findViewById(R.id.tvMrp)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val btnAction: Button = view.findViewById(R.id.btnAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = notes[position]
        holder.tvTitle.text = note.title
        
        // Join the non-empty subject and class, falling back to a default label
        val rawSubject = listOfNotNull(note.subject, note.`class`).filter { it.isNotEmpty() }.joinToString(" • ")
        holder.tvSubject.text = if (rawSubject.isNotEmpty()) rawSubject else "Study Notes"
        
        Glide.with(holder.itemView.context)
            .load(note.thumbnail)
            .placeholder(android.R.drawable.ic_menu_agenda)
            .into(holder.imgThumbnail)

        val mrp = note.getMrpValue()
        // A note counts as free when its type is "free" or its price is zero or less. For example,
        // a price of 0.0 with any other type still shows "Free".
        if (note.type == "free" || note.price <= 0.0) {
            holder.tvPrice.text = "Free"
            // Rows are recycled, so each branch sets the visibility of tvMrp and tvDiscount
            // itself. Otherwise a reused row could keep the previous note's MRP and discount.
            holder.tvMrp.visibility = View.GONE
            holder.tvDiscount.visibility = View.GONE
            holder.btnAction.text = "Get Free"
        } else {
            // toInt cuts off the decimals, so a price of 199.99 is shown as ₹199.
            holder.tvPrice.text = "₹${note.price.toInt()}"
            holder.btnAction.text = "Buy Notes"
            // The struck-through MRP and the discount appear only when the MRP is above the
            // selling price.
            if (mrp > note.price) {
                holder.tvMrp.text = "₹${mrp.toInt()}"
                holder.tvMrp.paintFlags = holder.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvMrp.visibility = View.VISIBLE

                val discount = note.getDiscountValue()
                holder.tvDiscount.text = "$discount% OFF"
                holder.tvDiscount.visibility = View.VISIBLE
            } else {
                holder.tvMrp.visibility = View.GONE
                holder.tvDiscount.visibility = View.GONE
            }
        }

        // The listeners are set again on every bind, so the note they capture is the one now shown
        // in this row.
        holder.btnAction.setOnClickListener { onClick(note) }
        holder.itemView.setOnClickListener { onClick(note) }
    }

    override fun getItemCount() = notes.size
}
