/*
 * Declares the Retrofit endpoints for the learning backend, where each suspend function maps to
 * one PHP script resolved against the client's base URL. Every call returns a Retrofit Response,
 * so callers check the HTTP status and a possibly null body themselves. Most list endpoints share
 * the ApiResponse envelope of a status plus a data list. The others decode into dedicated response
 * classes, a raw ResponseBody for login, or a loose map for order creation. Student-specific calls
 * take the student id as a query parameter on every request, because the interface itself holds no
 * session state.
 */
package com.example.udaanlms.api

import com.example.udaanlms.models.ApiResponse
import com.example.udaanlms.models.AppBrandingResponse
import com.example.udaanlms.models.AppSettingsResponse
import com.example.udaanlms.models.AppStatusResponse
import com.example.udaanlms.models.AuthResponse
import com.example.udaanlms.models.BannerResponse
import com.example.udaanlms.models.Chapter
import com.example.udaanlms.models.Course
import com.example.udaanlms.models.CourseDetailsResponse
import com.example.udaanlms.models.CourseResponse
import com.example.udaanlms.models.CreateOrderRequest
import com.example.udaanlms.models.Lecture
import com.example.udaanlms.models.LiveClass
import com.example.udaanlms.models.LoginRequest
import com.example.udaanlms.models.Note
import com.example.udaanlms.models.Notification
import com.example.udaanlms.models.PaidTest
import com.example.udaanlms.models.PaidTestDetailResponse
import com.example.udaanlms.models.ProfileResponse
import com.example.udaanlms.models.RazorpayKeyResponse
import com.example.udaanlms.models.SettingsResponse
import com.example.udaanlms.models.StudyMaterial
import com.example.udaanlms.models.Subject
import com.example.udaanlms.models.Test
import com.example.udaanlms.models.TestDetailsResponse
import com.example.udaanlms.models.TestHistory
import com.example.udaanlms.models.TestResultResponse
import com.example.udaanlms.models.VerifyPaymentRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations, and because no path has a leading
 * slash, each one is appended under the base URL's api segment.
 */
interface ApiService {

    /**
     * The branding, settings and status calls take no parameters, so they can run before any
     * student is known.
     */
    @GET("get_app_branding.php")
    suspend fun getAppBranding(): Response<AppBrandingResponse>

    @GET("get_app_settings.php")
    suspend fun getAppSettings(): Response<AppSettingsResponse>

    @GET("get_app_status.php")
    suspend fun getAppStatus(): Response<AppStatusResponse>

    // Login method
    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): Response<ResponseBody>

    // Register method
    @POST("register.php")
    suspend fun register(
        @Body request: Map<String, String>
    ): Response<AuthResponse>

    // Forgot Password method
    @POST("forgot_password.php")
    suspend fun forgotPassword(
        @Body request: Map<String, String>
    ): Response<AuthResponse>

    // Get Profile
    @GET("get_profile.php")
    suspend fun getProfile(@Query("student_id") studentId: Int): Response<ProfileResponse>

    // Get Settings
    @GET("get_settings.php")
    suspend fun getSettings(): Response<SettingsResponse>

    // Courses
    @GET("get_banners.php")
    suspend fun getBanners(): Response<BannerResponse>

    /**
     * Returns the whole catalogue, while getMyCourses below filters by the student id.
     */
    @GET("courses.php")
    suspend fun getCourses(): Response<CourseResponse>

    @GET("get_my_courses.php")
    suspend fun getMyCourses(@Query("student_id") studentId: Int): Response<ApiResponse<Course>>

    /**
     * A call that passes only the course id still sends student_id=0, because the Kotlin default
     * fills in the value before Retrofit builds the query.
     */
    @GET("course_details.php")
    suspend fun getCourseDetails(
        @Query("course_id") courseId: Int,
        @Query("student_id") studentId: Int = 0
    ): Response<CourseDetailsResponse>

    /**
     * Content is fetched top-down: subjects by course id, chapters by subject id, then lectures
     * and materials by chapter id.
     */
    @GET("subjects.php")
    suspend fun getSubjects(@Query("course_id") courseId: Int): Response<ApiResponse<Subject>>

    @GET("chapters.php")
    suspend fun getChapters(@Query("subject_id") subjectId: Int): Response<ApiResponse<Chapter>>

    @GET("lectures.php")
    suspend fun getLectures(@Query("chapter_id") chapterId: Int): Response<ApiResponse<Lecture>>

    @GET("materials.php")
    suspend fun getMaterials(@Query("chapter_id") chapterId: Int): Response<ApiResponse<StudyMaterial>>
    
    // Test functions
    @GET("get_tests.php")
    suspend fun getTests(@Query("chapter_id") chapterId: Int): Response<ApiResponse<Test>>
    
    /**
     * Decodes into a single details object rather than the list envelope.
     */
    @GET("get_test.php")
    suspend fun getTestDetails(@Query("test_id") testId: Int): Response<TestDetailsResponse>
    
    /**
     * Takes a ready-made RequestBody, so the caller chooses the encoding and content type, and the
     * Gson converter is not used for the request.
     */
    @POST("submit_test.php")
    suspend fun submitTest(@Body body: RequestBody): Response<TestResultResponse>
    
    @GET("get_test_history.php")
    suspend fun getTestHistory(@Query("student_id") studentId: Int): Response<ApiResponse<TestHistory>>
    
    // Notes
    @GET("get_notes.php")
    suspend fun getNotes(): Response<ApiResponse<Note>>

    @GET("get_my_notes.php")
    suspend fun getMyNotes(@Query("student_id") studentId: Int): Response<ApiResponse<Note>>

    /**
     * Gson writes the map as a flat JSON object of integers, so a two-entry map becomes a
     * two-field object.
     */
    @POST("buy_free_note.php")
    suspend fun buyFreeNote(@Body body: Map<String, Int>): Response<ApiResponse<Note>>

    
    // Live Classes
    @GET("get_my_live_classes.php")
    suspend fun getMyLiveClasses(@Query("student_id") studentId: Int): Response<ApiResponse<LiveClass>>
    
    // Paid Tests
    @GET("get_paid_tests.php")
    suspend fun getPaidTests(): Response<ApiResponse<PaidTest>>
    
    /**
     * Both ids are required here, unlike getCourseDetails, which has a default for the student id.
     */
    @GET("get_paid_test_details.php")
    suspend fun getPaidTestDetails(@Query("test_id") testId: Int, @Query("student_id") studentId: Int): Response<PaidTestDetailResponse>
    
    @POST("submit_paid_test.php")
    suspend fun submitPaidTest(@Body body: RequestBody): Response<TestResultResponse>
    
    // Notifications & Payments
    @GET("get_notifications.php")
    suspend fun getNotifications(): Response<ApiResponse<Notification>>
    
    @GET("get_razorpay_key.php")
    suspend fun getRazorpayKey(): Response<RazorpayKeyResponse>

    /**
     * The body is decoded into an untyped map, so Gson's default number handling turns JSON
     * numbers into Double, and an amount of 500 arrives as 500.0.
     */
    @POST("create_order.php")
    suspend fun createOrder(@Body body: CreateOrderRequest): Response<Map<String, Any>> 
    
    /**
     * The data list is expected to hold strings, so any other element type fails to decode.
     */
    @POST("verify_payment.php")
    suspend fun verifyPayment(@Body body: VerifyPaymentRequest): Response<ApiResponse<String>>
}
