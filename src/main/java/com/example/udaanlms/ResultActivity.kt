package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.udaanlms.databinding.ActivityResultBinding

/**
 * Shows a submitted test's result; TestActivity passes SCORE, CORRECT, WRONG and TOTAL as Ints.
 */
class ResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SCORE is a percentage; TOTAL is the number of questions.
        binding.tvScore.text = "Score: ${intent.getIntExtra("SCORE", 0)}%"
        binding.tvCorrect.text = "Correct: ${intent.getIntExtra("CORRECT", 0)} / ${intent.getIntExtra("TOTAL", 0)}"
        binding.tvWrong.text = "Wrong: ${intent.getIntExtra("WRONG", 0)}"

        // CLEAR_TOP returns to the Dashboard already in the back stack instead of stacking another.
        binding.btnBackHome.setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }
}
