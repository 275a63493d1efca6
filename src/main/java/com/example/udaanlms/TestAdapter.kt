/*
 * Fills the built-in two-line row from a fixed list of tests: the title on the first line, the
 * question count and duration on the second. A tapped row hands its test to onClick.
 */
package com.example.udaanlms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.models.Test

class TestAdapter(
    private val tests: List<Test>,
    private val onClick: (Test) -> Unit
) : RecyclerView.Adapter<TestAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(android.R.id.text1)
        val tvInfo: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = tests[position]
        holder.tvTitle.text = test.title
        // For example, 25 questions and 30 minutes read "25 Qs • 30 min".
        holder.tvInfo.text = "${test.total_questions} Qs • ${test.duration_minutes} min"
        holder.itemView.setOnClickListener { onClick(test) }
    }

    override fun getItemCount(): Int = tests.size
}
