package com.example.udaanlms.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Single shared client; every endpoint in ApiService is resolved against BASE_URL.
 */
object ApiClient {
    /**
     * Must keep the trailing slash so Retrofit appends relative endpoint paths. The system
     * property "udaan.api.base_url" points the app at another server, such as the local stub.
     */
    private val BASE_URL = System.getProperty("udaan.api.base_url") ?: "https://learning-portal.example/api/"

    /**
     * Built once, on first access.
     */
    val apiService: ApiService by lazy {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        // Lenient Gson tolerates slightly malformed JSON from the server.
        val gson = GsonBuilder().setLenient().create()

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofit.create(ApiService::class.java)
    }
}
