package com.galsavik.minisdk.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The SDK's HTTP access: a connectivity check and the download service on NetworkBaseUrl.baseUrl.
 */
object NetworkManager {

    interface ApiService {
        /**
         * The service answers with a redirect whose Location header names the file, so redirects
         * are not followed.
         */
        @GET
        suspend fun downloadSoFiles(@Url fileUrl: String): Response<ResponseBody>
    }

    /**
     * Built on first use from the base URL set at that time.
     */
    val apiService: ApiService by lazy {
        val baseUrl = NetworkBaseUrl.baseUrl
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(OkHttpClient.Builder().followRedirects(false).build())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
