/*
 * Builds the student home screen: a greeting, a branded header, a banner slider, a two-column
 * course grid and a bottom navigation bar. It also fetches app settings, banners and courses from
 * the API, each in its own coroutine launched on the IO dispatcher. Each coroutine switches to the
 * Main dispatcher before touching views. Pull-to-refresh reruns all three fetches, and the banner
 * and course fetches both clear the refresh spinner.
 */
package com.example.udaanlms

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.udaanlms.api.ApiClient
import com.example.udaanlms.databinding.ActivityDashboardBinding
import com.example.udaanlms.models.AppSettings
import com.example.udaanlms.models.Course
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Header text and logo start from the stored settings so the screen is branded before the network
 * answers, and fetchSettings overwrites them later.
 */
class DashboardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDashboardBinding
    private lateinit var session: SessionManager
    private lateinit var settingsManager: AppSettingsManager
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var courseAdapter: CourseGridAdapter
    /**
     * This list is passed to the course adapter when it is created, and fetchCourses refills this
     * same instance in place instead of assigning a new list.
     */
    private val courseList = mutableListOf<Course>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        settingsManager = AppSettingsManager(this)

        val userName = session.getUserName()
        // A null or empty stored name falls back to the string resource greeting.
        binding.tvGreeting.text = if (!userName.isNullOrEmpty()) "Hello, $userName" else getString(R.string.hello_student)
        
        binding.tvHeaderTitle.text = settingsManager.appName
        if (settingsManager.logoUrl.isNotEmpty()) {
            Glide.with(this).load(settingsManager.logoUrl).placeholder(R.drawable.logo).into(binding.imgHeaderLogo)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding is the system bar inset plus 12 pixels, so a 48 px navigation bar
            // gives 60 px of padding.
            view.updatePadding(bottom = systemBars.bottom + 12)
            insets
        }

        // fetchSettings never touches the spinner, so whichever of the banner or course fetches
        // finishes first hides it.
        binding.swipeRefresh.setOnRefreshListener { fetchSettings(); fetchBanners(); fetchCourses() }
        binding.btnNotifications.setOnClickListener { startActivity(Intent(this, NotificationsActivity::class.java)) }
        binding.cardNotesStore.setOnClickListener { startActivity(Intent(this, NotesStoreActivity::class.java)) }
        binding.cardTestStore.setOnClickListener { startActivity(Intent(this, TestStoreActivity::class.java)) }

        // The slider starts empty, and fetchBanners swaps in a filled adapter later.
        bannerAdapter = BannerAdapter(emptyList())
        binding.bannerSlider.adapter = bannerAdapter

        // Each course field goes to CourseDetailActivity as an intent extra, and a null validity
        // is sent as "N/A".
        courseAdapter = CourseGridAdapter(courseList) { course ->
            val intent = Intent(this, CourseDetailActivity::class.java)
            intent.putExtra("COURSE_ID", course.id)
            intent.putExtra("COURSE_TITLE", course.title)
            intent.putExtra("COURSE_DESC", course.displayDescription)
            intent.putExtra("COURSE_PRICE", course.priceValue)
            intent.putExtra("COURSE_MRP", course.mrpValue)
            intent.putExtra("COURSE_DISCOUNT", course.discountValue)
            intent.putExtra("COURSE_VALIDITY", course.validity ?: "N/A")
            intent.putExtra("COURSE_FEATURES", course.featuresRawString)
            intent.putExtra("COURSE_IMAGE", course.thumbnail)
            intent.putExtra("COURSE_VIDEO", course.introVideoUrl)
            startActivity(intent)
        }
        binding.rvCoursesGrid.layoutManager = GridLayoutManager(this, 2)
        binding.rvCoursesGrid.adapter = courseAdapter

        // Home is the current screen, so its tap does nothing.
        binding.navHome.setOnClickListener { }
        binding.navMyCourses.setOnClickListener { startActivity(Intent(this, MyCoursesActivity::class.java)) }
        binding.navLive.setOnClickListener { startActivity(Intent(this, LiveClassesActivity::class.java)) }
        binding.navDownloads.setOnClickListener { startActivity(Intent(this, DownloadsActivity::class.java)) }
        binding.navProfile.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }

        // These three requests run concurrently, and their completion order is not fixed.
        fetchSettings()
        fetchBanners()
        fetchCourses()
    }

    private fun fetchSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    // A response counts only when HTTP succeeded and the body's status string
                    // equals "success".
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val dataObj = response.body()?.data
                        // Only an object payload is mapped onto AppSettings
                        if (dataObj != null && dataObj !is List<*>) {
                            // The untyped data is serialized back to JSON and parsed again, which
                            // converts it into an AppSettings object.
                            val mappedSettings = Gson().fromJson(Gson().toJson(dataObj), AppSettings::class.java)
                            if (mappedSettings != null) {
                                // Null fields are replaced with defaults before saving, but the
                                // header below is updated only for non-empty values.
                                settingsManager.saveSettings(mappedSettings.app_name ?: "Sample Academy", mappedSettings.app_tagline ?: "", mappedSettings.logo_url ?: "", mappedSettings.theme_color ?: "#0D6EFD", mappedSettings.splash_bg_color ?: "#0D6EFD")
                                if (!mappedSettings.app_name.isNullOrEmpty()) binding.tvHeaderTitle.text = mappedSettings.app_name
                                if (!mappedSettings.logo_url.isNullOrEmpty()) Glide.with(this@DashboardActivity).load(mappedSettings.logo_url).placeholder(R.drawable.logo).into(binding.imgHeaderLogo)
                            }
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    private fun fetchBanners() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getBanners()
                withContext(Dispatchers.Main) {
                    // The spinner is stopped before the status check, so it also stops on an
                    // unsuccessful response.
                    binding.swipeRefresh.isRefreshing = false
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // Instead of updating the old adapter, a new one is built and attached,
                        // and null data yields an empty slider.
                        bannerAdapter = BannerAdapter(response.body()?.data ?: emptyList())
                        binding.bannerSlider.adapter = bannerAdapter
                    }
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { binding.swipeRefresh.isRefreshing = false } }
        }
    }

    private fun fetchCourses() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getCourses()
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A successful body with null data clears the grid. For example, five
                        // shown courses become zero after clear, addAll of an empty list, and
                        // notify.
                        val courses = response.body()?.data ?: emptyList()
                        courseList.clear()
                        courseList.addAll(courses)
                        courseAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { binding.swipeRefresh.isRefreshing = false } }
        }
    }
}
