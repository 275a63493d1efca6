/*
 * Fills Android's built-in two-line row from a fixed list of study materials: the title on the
 * first line and the type in capitals on the second. onCreateViewHolder inflates the row and
 * onBindViewHolder fills it by position. A tapped row hands its item to onClick.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.StudyMaterial

class MaterialAdapter(
    private val materials: List<StudyMaterial>,
    private val onClick: (StudyMaterial) -> Unit
) : RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(android.R.id.text1)
        val tvType: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.tvTitle.text = material.title
        // Kotlin's uppercase() uses the root locale, so "pdf" shows as "PDF" on every device
        // language.
        holder.tvType.text = material.type.uppercase()
        holder.itemView.setOnClickListener { onClick(material) }
    }

    override fun getItemCount(): Int = materials.size
}
