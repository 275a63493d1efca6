/*
 * Lists notes from the API in a two-column grid and routes taps on them. onCreate builds the
 * adapter over a list that fetchNotes later refills in place. A tapped paid note opens
 * PaymentActivity, and any other note is claimed through buyFreeNote, which reports the result in
 * a toast.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityNotesStoreBinding
import com.example.udaanlms.models.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesStoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotesStoreBinding
    private lateinit var session: SessionManager
    /**
     * Shared by reference with the adapter, so fetchNotes must change this same instance, not
     * replace it, for the grid to show new data.
     */
    private val notesList = mutableListOf<Note>()
    private lateinit var adapter: NoteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)

        binding.btnBack.setOnClickListener { finish() }

        // A note counts as paid only when its type is not "free" and its price is above zero, so a
        // note typed "paid" with price 0, or typed "free" with price 50, both take the buyFreeNote
        // branch.
        adapter = NoteAdapter(notesList) { note ->
            // Redirection Logic
            if (note.type != "free" && note.price > 0) {
                val intent = Intent(this, PaymentActivity::class.java).apply {
                    putExtra("COURSE_ID", note.id) // Reusing ID extra for Note ID
                    putExtra("COURSE_TITLE", note.title)
                    putExtra("COURSE_PRICE", note.price)
                }
                startActivity(intent)
            } else {
                buyFreeNote(note)
            }
        }

        binding.rvNotes.layoutManager = GridLayoutManager(this, 2)
        binding.rvNotes.adapter = adapter
        fetchNotes()
    }

    private fun fetchNotes() {
        // Fetches on IO, then switches to Main before changing the list or adapter, which the
        // RecyclerView reads on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getNotes()
                withContext(Dispatchers.Main) {
                    // Anything other than a successful HTTP code with status "success" leaves the
                    // current list untouched and shows nothing, while a success with a null data
                    // field clears the list.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        notesList.clear()
                        response.body()?.data?.let { notesList.addAll(it) }
                        adapter.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(this@NotesStoreActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun buyFreeNote(note: Note) {
        val studentId = session.getUserId()
        // A stored user id of 0 makes the tap do nothing, with no request and no message.
        if (studentId == 0) return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.buyFreeNote(mapOf("student_id" to studentId, "note_id" to note.id))
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        Toast.makeText(this@NotesStoreActivity, "Note added to your library!", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@NotesStoreActivity, "Failed to add note", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(this@NotesStoreActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
