/*
 * Runs a timed multiple-choice test. It loads the test and its questions from the API using the id
 * passed in the intent, then shows one question at a time and records the chosen letter for each
 * question id. The answers are posted when the user finishes, when paging runs past the last
 * question, or when the countdown ends. fetchTest fills questions and starts the timer before
 * showing the first question. showQuestion rebinds the option listener and the buttons on every
 * call, and submitTest builds the JSON body and opens ResultActivity on success. The timer is
 * shared: it is cancelled on submit and again in onDestroy.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityTestBinding
import com.example.udaanlms.models.Question
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class TestActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestBinding

    var questions: List<Question> = emptyList()
    private var currentQuestionIndex = 0
    private var testId = 0
    /**
     * Answers are keyed by question id, not by position, so a choice survives moving between
     * questions; values are the letters A to D.
     */
    private val selectedAnswers = mutableMapOf<Int, String>()
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent the id is 0, and that 0 is used for both the fetch and the
        // submission.
        testId = intent.getIntExtra("TEST_ID", 0)

        binding.btnBack.setOnClickListener { finish() }

        fetchTest()
    }

    private fun fetchTest() {
        // The request runs on the IO dispatcher, and every view update is switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getTestDetails(testId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val test = response.body()?.test
                        questions = response.body()?.questions ?: emptyList()

                        binding.tvTestTitle.text = test?.title ?: "Test"

                        // Start timer based on the test's duration_minutes
                        val durationMs = (test?.duration_minutes ?: 10) * 60 * 1000L
                        startTimer(durationMs)

                        // With an empty question list, index 0 is not below size 0, so this goes
                        // straight to submitTest.
                        showQuestion(0)
                    } else {
                        Toast.makeText(this@TestActivity, "Failed to load test", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@TestActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    fun startTimer(durationMs: Long) {
        // Ticks once per second; for example, 125,000 ms left is 125 s, shown as 02:05.
        timer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // Time is up — auto submit!
                submitTest()
            }
        }.start()
    }

    fun showQuestion(index: Int) {
        // Stepping past the last question submits instead of showing a question.
        if (index >= questions.size) {
            submitTest()
            return
        }

        currentQuestionIndex = index
        val question = questions[index]

        binding.tvQuestionCounter.text = "Question ${index + 1} of ${questions.size}"
        binding.tvQuestion.text = question.question_text
        binding.optionA.text = "A. ${question.option_a}"
        binding.optionB.text = "B. ${question.option_b}"
        binding.optionC.text = "C. ${question.option_c}"
        binding.optionD.text = "D. ${question.option_d}"

        val questionId = question.id
        // Clears the previous question's choice, then re-checks the letter stored for this
        // question, if any.
        binding.radioGroupOptions.clearCheck()
        if (selectedAnswers.containsKey(questionId)) {
            when (selectedAnswers[questionId]) {
                "A" -> binding.optionA.isChecked = true
                "B" -> binding.optionB.isChecked = true
                "C" -> binding.optionC.isChecked = true
                "D" -> binding.optionD.isChecked = true
            }
        }

        // Only the last question shows Finish instead of Next.
        if (index == questions.size - 1) {
            binding.btnNext.visibility = View.GONE
            binding.btnFinish.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnFinish.visibility = View.GONE
        }

        // Replaced on every call so it captures this question's id. A cleared group or an unknown
        // id maps to an empty string and is not stored, and question ids of 0 or below are never
        // recorded.
        binding.radioGroupOptions.setOnCheckedChangeListener { _, checkedId ->
            val selectedOption = when (checkedId) {
                R.id.optionA -> "A"
                R.id.optionB -> "B"
                R.id.optionC -> "C"
                R.id.optionD -> "D"
                else -> ""
            }
            if (selectedOption.isNotEmpty() && questionId > 0) {
                selectedAnswers[questionId] = selectedOption
            }
        }

        // Reads currentQuestionIndex at click time, not when the listener is set.
        binding.btnNext.setOnClickListener { showQuestion(currentQuestionIndex + 1) }
        binding.btnFinish.setOnClickListener { submitTest() }
    }

    fun submitTest() {
        // Cancelling stops onFinish from submitting a second time, and disabling Finish blocks
        // repeat taps until a failure re-enables it.
        timer?.cancel()  // Stop timer
        binding.btnFinish.isEnabled = false

        val answersArray = JSONArray()
        // Each answer becomes an object with question_id and selected; unanswered questions are
        // left out, so no answers gives an empty array.
        selectedAnswers.forEach { (questionId, selected) ->
            val obj = JSONObject()
            obj.put("question_id", questionId)
            obj.put("selected", selected)
            answersArray.put(obj)
        }

        val studentId = SessionManager(this).getUserId()

        val submitData = JSONObject().apply {
            put("student_id", studentId)
            put("test_id", testId)
            put("answers", answersArray)
        }

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = submitData.toString().toRequestBody(mediaType)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.submitTest(requestBody)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val intent = Intent(this@TestActivity, ResultActivity::class.java)
                        // Any missing count in the response is passed on as 0.
                        intent.putExtra("SCORE", response.body()?.score ?: 0)
                        intent.putExtra("CORRECT", response.body()?.correct ?: 0)
                        intent.putExtra("WRONG", response.body()?.wrong ?: 0)
                        intent.putExtra("TOTAL", response.body()?.total ?: 0)
                        startActivity(intent)
                        // Finishing removes the test from the back stack, so Back from the results
                        // does not return to it.
                        finish()
                    } else {
                        Toast.makeText(this@TestActivity, "Failed to submit", Toast.LENGTH_SHORT).show()
                        binding.btnFinish.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@TestActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                    binding.btnFinish.isEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot submit after the activity is gone.
        timer?.cancel()
    }
}
