/*
 * Shows one course's detail page from values passed in the launching intent, then decides whether
 * the main button offers purchase or learning. onCreate fills the title, description, price, MRP
 * and discount, the video-or-banner area and a feature list, and wires the back, share and bottom
 * navigation buttons. The main button is first set to its Buy Now state, and checkEnrollmentStatus
 * may later switch it to Start Learning through updateActionButtons. extractYoutubeId decides
 * whether the video value is played as a YouTube embed, loaded as a plain web page, or replaced by
 * the banner image.
 */
package com.example.udaanlms

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityCourseDetailBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCourseDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // --- Get Student ID from SessionManager ---
        val sessionManager = SessionManager(this)
        // The student ID is read once here. The enrollment check further down runs only when it is
        // positive.
        val studentId = sessionManager.getUserId()

        // --- Get Data from Intent ---
        val courseId = intent.getIntExtra("COURSE_ID", 0)
        val title = intent.getStringExtra("COURSE_TITLE") ?: ""
        // The image falls back from COURSE_IMAGE to COURSE_THUMBNAIL, and then to an empty string,
        // which Glide loads with the placeholder in place.
        val imageUrl = intent.getStringExtra("COURSE_IMAGE")
            ?: intent.getStringExtra("COURSE_THUMBNAIL") ?: ""
        val desc = intent.getStringExtra("COURSE_DESC") ?: ""
        val price = intent.getDoubleExtra("COURSE_PRICE", 0.0)
        val mrp = intent.getDoubleExtra("COURSE_MRP", 0.0)
        val discount = intent.getIntExtra("COURSE_DISCOUNT", 0)
        val savingsText = intent.getStringExtra("COURSE_SAVINGS_TEXT")
        val validity = intent.getStringExtra("COURSE_VALIDITY") ?: ""
        val features = intent.getStringExtra("COURSE_FEATURES") ?: ""
        val videoUrl = intent.getStringExtra("COURSE_VIDEO")

        // Handle Navbar Padding for Edge to Edge layout
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding changes: it becomes the system bar inset plus 12 pixels, and
            // the other sides keep their current padding.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, inset.bottom + 12)
            insets
        }

        // --- Set Data to UI ---
        binding.tvCourseTitle.text = title

        // An empty description hides the view entirely instead of leaving a blank gap.
        if (desc.isNotEmpty()) {
            binding.tvCourseDesc.text = desc
            binding.tvCourseDesc.visibility = android.view.View.VISIBLE
        } else {
            binding.tvCourseDesc.visibility = android.view.View.GONE
        }

        // Price
        binding.tvPrice.text = "₹${price.toInt()}"

        // MRP counts only when it is strictly above the price. An explicit discount wins over the
        // computed one. For example, MRP 1000 and price 750 give ((1000 - 750) / 1000) * 100 = 25,
        // shown as "25% off". MRP 0 gives 0.
        val actualMrp = if (mrp > price) mrp else 0.0
        val actualDiscount = if (discount > 0) discount else
            if (mrp > price) (((mrp - price) / mrp) * 100).toInt() else 0

        // MRP (strikethrough)
        if (actualMrp > price) {
            // toInt truncates the value, so an MRP of 999.9 shows as ₹999, the same way the price
            // is shown.
            binding.tvMrp.text = "₹${actualMrp.toInt()}"
            binding.tvMrp.paintFlags = binding.tvMrp.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvMrp.visibility = android.view.View.VISIBLE
        } else {
            binding.tvMrp.visibility = android.view.View.GONE
        }

        // Discount badge
        if (actualDiscount > 0) {
            // The badge uses the percentage first, then the free-form savings text, and is hidden
            // only when neither is present.
            binding.tvDiscount.text = "$actualDiscount% off"
            binding.tvDiscount.visibility = android.view.View.VISIBLE
        } else if (!savingsText.isNullOrEmpty()) {
            binding.tvDiscount.text = savingsText
            binding.tvDiscount.visibility = android.view.View.VISIBLE
        } else {
            binding.tvDiscount.visibility = android.view.View.GONE
        }

        // Banner or Video
        if (!videoUrl.isNullOrEmpty()) {
            // There are three outcomes: a recognised YouTube ID is played as an embed, any other
            // value starting with "http" is loaded as a page, and anything else shows the banner
            // image.
            val videoId = extractYoutubeId(videoUrl)
            if (videoId != null) {
                binding.webViewVideo.visibility = android.view.View.VISIBLE
                binding.imgCourseBanner.visibility = android.view.View.GONE
                binding.webViewVideo.webViewClient = WebViewClient()
                val settings = binding.webViewVideo.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
                // The embed URL requests autoplay. This works together with
                // mediaPlaybackRequiresUserGesture = false above, and JavaScript must be enabled
                // for the player to run.
                val noCookieUrl = "https://www.youtube-nocookie.com/embed/$videoId?autoplay=1"
                val headers = HashMap<String, String>()
                // A Referer header is sent with the embed request. The user agent set above
                // applies only to this YouTube branch.
                headers["Referer"] = "https://portal.example"
                binding.webViewVideo.loadUrl(noCookieUrl, headers)

            } else if (videoUrl.startsWith("http")) {
                // A non-YouTube http(s) link is loaded as-is, without the custom user agent or
                // extra headers.
                binding.webViewVideo.visibility = android.view.View.VISIBLE
                binding.imgCourseBanner.visibility = android.view.View.GONE
                binding.webViewVideo.webViewClient = WebViewClient()
                val settings = binding.webViewVideo.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                binding.webViewVideo.loadUrl(videoUrl)
            } else {
                // A value that is neither a YouTube ID nor an http link falls back to the banner,
                // just as an empty video value does.
                binding.webViewVideo.visibility = android.view.View.GONE
                binding.imgCourseBanner.visibility = android.view.View.VISIBLE
                Glide.with(this)
                    .load(imageUrl)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(binding.imgCourseBanner)
            }
        } else {
            binding.webViewVideo.visibility = android.view.View.GONE
            binding.imgCourseBanner.visibility = android.view.View.VISIBLE
            Glide.with(this)
                .load(imageUrl)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(binding.imgCourseBanner)
        }

        // Features + Validity
        binding.layoutFeatures.removeAllViews()
        // The container was cleared just above, so rebuilding does not duplicate rows. Features
        // are split on newlines, and blank lines are skipped. For example, "A\n\n B " yields the
        // two rows "✔  A" and "✔  B".
        if (features.isNotEmpty()) {
            val featureList = features.split("\n")
            featureList.forEach { feature ->
                if (feature.trim().isNotEmpty()) {
                    // The row is inflated with attachToRoot false so the container's layout params
                    // apply, and it is then added explicitly.
                    val itemView = LayoutInflater.from(this)
                        .inflate(android.R.layout.simple_list_item_1, binding.layoutFeatures, false)
                    val titleTv = itemView.findViewById<TextView>(android.R.id.text1)
                    titleTv.text = "✔  ${feature.trim()}"
                    titleTv.setTextColor(Color.parseColor("#16A34A"))
                    titleTv.textSize = 14f
                    titleTv.setPadding(0, 6, 0, 6)
                    binding.layoutFeatures.addView(itemView)
                }
            }
        }

        // The validity row always comes after the feature rows. It is skipped when validity is
        // empty or the literal "N/A".
        if (validity.isNotEmpty() && validity != "N/A") {
            val validityView = LayoutInflater.from(this)
                .inflate(android.R.layout.simple_list_item_1, binding.layoutFeatures, false)
            val validityTv = validityView.findViewById<TextView>(android.R.id.text1)
            validityTv.text = "✔  Validity : $validity"
            validityTv.setTextColor(Color.parseColor("#16A34A"))
            validityTv.textSize = 14f
            validityTv.setPadding(0, 6, 0, 6)
            binding.layoutFeatures.addView(validityView)
        }

        // --- Back & Share Logic ---
        binding.btnBack.setOnClickListener { finish() }

        // The system chooser lists every app that accepts a plain-text ACTION_SEND. The course
        // title is used both as the subject and inside the message.
        binding.btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT,
                    "Check out $title on ${getString(R.string.app_name)}!")
            }
            startActivity(Intent.createChooser(shareIntent, "Share Course"))
        }

        // --- Action Buttons (Enrollment Check + Navigation) ---
        updateActionButtons(false, courseId, title, price)

        // At this point the button already holds the Buy Now state from the call above. The
        // network check runs only when both IDs are positive, because the intent and session
        // defaults would otherwise give 0 or less.
        if (courseId > 0 && studentId > 0) {
            checkEnrollmentStatus(courseId, studentId, title, price)
        }

        // --- Bottom Navigation ---
        binding.navHome.setOnClickListener {
            // CLEAR_TOP with SINGLE_TOP reuses an existing Dashboard instance and removes the
            // activities stacked above it, instead of pushing a new copy.
            val intent = Intent(this, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
        }
        binding.navMyCourses.setOnClickListener {
            startActivity(Intent(this, MyCoursesActivity::class.java))
        }
        // Live and Downloads show only a toast and open no screen.
        binding.navLive.setOnClickListener {
            Toast.makeText(this, "Live Classes Coming Soon", Toast.LENGTH_SHORT).show()
        }
        binding.navDownloads.setOnClickListener {
            Toast.makeText(this, "Downloads Coming Soon", Toast.LENGTH_SHORT).show()
        }
        binding.navProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
    }

    /**
     * A course counts as purchased if either source says so. The second call is made only when the
     * first does not confirm it. Each call has its own catch, so a failure in the first still lets
     * the second run. If the second fails, a message says so and the button keeps its Buy Now
     * state.
     */
    private fun checkEnrollmentStatus(courseId: Int, studentId: Int, title: String, price: Double) {
        // The network calls run on the IO dispatcher. lifecycleScope cancels the coroutine when
        // the activity is destroyed, so no button update happens after that.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                var isPurchased = false

                // Check 1: getMyCourses
                try {
                    val response = ApiClient.apiService.getMyCourses(studentId)
                    // Purchase is recognised only when there is an HTTP success, a status of
                    // exactly "success", and an entry whose id equals courseId. A null body or
                    // data list counts as not purchased.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val enrolledList = response.body()?.data ?: emptyList()
                        if (enrolledList.any { it.id == courseId }) {
                            isPurchased = true
                        }
                    }
                } catch (_: Exception) {}

                // Check 2: getCourseDetails isPurchased field
                if (!isPurchased) {
                    try {
                        val detailsResponse = ApiClient.apiService.getCourseDetails(courseId, studentId)
                        if (detailsResponse.isSuccessful && detailsResponse.body()?.status == "success") {
                            if (detailsResponse.body()?.course?.isPurchased() == true) {
                                isPurchased = true
                            }
                        }
                    } catch (e: Exception) {
                        // The toast must be shown on the main thread, so the coroutine switches
                        // back from IO for it.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@CourseDetailActivity, "Could not check enrollment: ${e.message}", Toast.LENGTH_LONG).show()
                        }
                    }
                }

                // The button is refreshed on the main thread even when both checks fail, which
                // keeps the Buy Now state.
                withContext(Dispatchers.Main) {
                    updateActionButtons(isPurchased, courseId, title, price)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Each call overwrites the text, tint and click listener, so the last call decides what a tap
     * does. The purchased state opens SubjectsActivity with the ID and title. The other state
     * opens PaymentActivity and also passes the price.
     */
    private fun updateActionButtons(isPurchased: Boolean, courseId: Int, courseTitle: String, price: Double) {
        if (isPurchased) {
            binding.btnBuyNow.text = "📖 Start Learning"
            binding.btnBuyNow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#10B981"))
            binding.btnBuyNow.setOnClickListener {
                val intent = Intent(this, SubjectsActivity::class.java).apply {
                    putExtra("COURSE_ID", courseId)
                    putExtra("COURSE_TITLE", courseTitle)
                }
                startActivity(intent)
            }
        } else {
            binding.btnBuyNow.text = "Buy Now"
            binding.btnBuyNow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0D6EFD"))
            binding.btnBuyNow.setOnClickListener {
                val intent = Intent(this, PaymentActivity::class.java).apply {
                    putExtra("COURSE_ID", courseId)
                    putExtra("COURSE_TITLE", courseTitle)
                    putExtra("COURSE_PRICE", price)
                }
                startActivity(intent)
            }
        }
    }

    private fun extractYoutubeId(youtubeUrl: String): String? {
        val regex = "(?:youtube(?:-nocookie)?\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)/|.*[?&]v=)|youtu\\.be/)([A-Za-z0-9_-]{11})"
        val matcher = Regex(regex).find(youtubeUrl)
        // When the pattern finds nothing, a bare 11-character value with no slash or dot is taken
        // as the ID itself. Anything else returns null.
        return matcher?.groupValues?.get(1)
            ?: if (youtubeUrl.length == 11 && !youtubeUrl.contains("/") && !youtubeUrl.contains(".")) youtubeUrl else null
    }
}
