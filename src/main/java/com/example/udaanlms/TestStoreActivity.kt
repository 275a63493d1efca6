/*
 * Lists tests fetched from the API and sends each tapped test either straight into TestActivity or
 * to PaymentActivity. testsList belongs to this activity and is shared by reference with
 * TestStoreAdapter, so fetchTests refills that same list and notifies the adapter instead of
 * building a new one. The adapter must exist before fetchTests runs, because the fetch result
 * calls notifyDataSetChanged on it.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityTestStoreBinding
import com.example.udaanlms.models.PaidTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestStoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTestStoreBinding
    private lateinit var adapter: TestStoreAdapter
    /**
     * This list is handed to the adapter by reference. It starts empty, so no rows show until
     * fetchTests fills it.
     */
    private val testsList = mutableListOf<PaidTest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back Button Logic
        binding.btnBack.setOnClickListener {
            finish()
        }

        // Setup Adapter
        adapter = TestStoreAdapter(testsList) { test ->
            if (test.type == "free" || test.priceValue <= 0) {
                // A test counts as free when its type is exactly "free" or its price is zero or
                // less. For example, a test of another type with priceValue 0 still opens
                // directly. The adapter uses the same rule for its labels.
                val intent = Intent(this, TestActivity::class.java)
                intent.putExtra("TEST_ID", test.id)
                startActivity(intent)
            } else {
                // Paid tests go to the payment screen, which takes the test id, title and price
                // under the COURSE_ extra keys.
                val intent = Intent(this, PaymentActivity::class.java).apply {
                    putExtra("COURSE_ID", test.id)
                    putExtra("COURSE_TITLE", test.title)
                    putExtra("COURSE_PRICE", test.priceValue)
                }
                startActivity(intent)
            }
        }
        binding.rvTests.layoutManager = LinearLayoutManager(this)
        binding.rvTests.adapter = adapter

        // Fetch Data from the paid tests endpoint
        fetchTests()
    }

    private fun fetchTests() {
        // The network call runs on the IO dispatcher, and every view update switches back to Main.
        // lifecycleScope cancels the work if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getPaidTests()
                
                withContext(Dispatchers.Main) {
                    // A failed HTTP response or any status other than "success" is handled like an
                    // empty catalogue and shows the empty state. A null data field becomes an
                    // empty list.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val tests = response.body()?.data ?: emptyList()
                        testsList.clear()
                        testsList.addAll(tests)
                        adapter.notifyDataSetChanged()
                        
                        if (tests.isEmpty()) {
                            binding.emptyState.visibility = View.VISIBLE
                            binding.rvTests.visibility = View.GONE
                        } else {
                            binding.emptyState.visibility = View.GONE
                            binding.rvTests.visibility = View.VISIBLE
                        }
                    } else {
                        binding.emptyState.visibility = View.VISIBLE
                        binding.rvTests.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception also falls back to the empty state, and no error message is
                // shown.
                withContext(Dispatchers.Main) {
                    binding.emptyState.visibility = View.VISIBLE
                    binding.rvTests.visibility = View.GONE
                }
            }
        }
    }
}
