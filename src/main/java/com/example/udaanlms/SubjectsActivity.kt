/*
 * Loads the subjects of the course passed in COURSE_ID and shows them two to a row. onCreate
 * stores the course id before fetchSubjects runs. fetchSubjects calls the API on IO and, back on
 * the main thread, installs a SubjectGridAdapter whose click handler starts SubjectActivity with
 * the subject's id and name and the same course id. A failed status or an exception shows a toast,
 * and the grid stays empty.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivitySubjectsBinding
import com.example.udaanlms.databinding.ItemSubjectGridBinding
import com.example.udaanlms.models.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists a course's subjects in a grid; a tap opens that subject's chapters.
 */
class SubjectsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubjectsBinding
    /**
     * 0 when the intent lacks COURSE_ID; fetchSubjects and the click handler both read this field,
     * so it must be set before fetchSubjects is called.
     */
    private var courseId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        courseId = intent.getIntExtra("COURSE_ID", 0)
        // Falls back to "Subjects" when no title is passed.
        binding.tvCourseTitle.text = intent.getStringExtra("COURSE_TITLE") ?: "Subjects"
        binding.btnBack.setOnClickListener { finish() }

        // Two columns: five subjects fill rows of 2, 2 and 1.
        binding.rvSubjects.layoutManager = GridLayoutManager(this, 2)
        fetchSubjects()
    }

    private fun fetchSubjects() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getSubjects(courseId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // Each successful load builds a new adapter around the returned list; data
                        // that is null gives an empty grid.
                        binding.rvSubjects.adapter = SubjectGridAdapter(response.body()?.data ?: emptyList()) { subject ->
                            val intent = Intent(this@SubjectsActivity, SubjectActivity::class.java)
                            intent.putExtra("SUBJECT_ID", subject.id)
                            intent.putExtra("SUBJECT_NAME", subject.name)
                            // The course id is forwarded so the next screen receives the same
                            // course as this one.
                            intent.putExtra("COURSE_ID", courseId)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@SubjectsActivity, "Failed to load subjects", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SubjectsActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Private to this screen. It holds only the list and the click callback, and a reload replaces
     * the whole adapter.
     */
    private class SubjectGridAdapter(
        private val list: List<Subject>,
        private val onClick: (Subject) -> Unit
    ) : RecyclerView.Adapter<SubjectGridAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemSubjectGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSubjectGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val subject = list[position]
            holder.binding.tvSubjectName.text = subject.name
            /**
             * The listener is set again on every bind, so a recycled row reports the subject it
             * now shows, not its earlier one.
             */
            holder.itemView.setOnClickListener { onClick(subject) }
        }

        override fun getItemCount() = list.size
    }
}
