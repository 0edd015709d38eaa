/*
 * Wraps network calls in Result values for implementers, which also supply parseNetworkError
 * through FailureHandler. The overloads that take a context first check connectivity with
 * NetworkManager. When offline, they return a Failure of kind INTERNET with code 100 and a
 * localized message, without invoking the API. Otherwise they run the suspend API lambda and wrap
 * its value, or map any thrown Exception through parseNetworkError. The Response-based overload
 * instead inspects an already completed Retrofit response.
 */
package com.galsavik.minisdk.downloadSDK

import android.content.Context
import com.galsavik.minisdk.R
import com.galsavik.minisdk.network.FailureHandler
import com.galsavik.minisdk.network.NetworkError
import com.galsavik.minisdk.network.NetworkErrorKind
import com.galsavik.minisdk.network.NetworkManager
import com.galsavik.minisdk.network.Result
import retrofit2.Response

interface RemoteDataSource : FailureHandler {

    /**
     * Works like the plain overload, but the converter runs inside the try, so an exception thrown
     * while converting also becomes a Failure via parseNetworkError.
     */
    suspend fun <NetworkModel, DomainModel> getResult(
        applicationContext: Context,
        api: suspend () -> NetworkModel,
        dataConverter: (NetworkModel) -> DomainModel
    ): Result<DomainModel> {
        return if (!NetworkManager.isInternetAvailable(applicationContext))
            Result.Failure(
                NetworkError(
                    errorDescription = applicationContext.getString(R.string.network_error_poor_internet),
                    errorType = NetworkErrorKind.INTERNET,
                    errorCode = 100
                )
            )
        else
            try {
                Result.Success(dataConverter(api.invoke()))
            } catch (exception: Exception) {
                Result.Failure(parseNetworkError(applicationContext, exception))
            }

    }

    suspend fun <T> getResult(applicationContext: Context, api: suspend () -> T): Result<T> {
        return if (!NetworkManager.isInternetAvailable(applicationContext))
            Result.Failure(
                NetworkError(
                    errorDescription = applicationContext.getString(R.string.network_error_poor_internet),
                    errorType = NetworkErrorKind.INTERNET,
                    errorCode = 100
                )
            )
        else
            try {
                Result.Success(api.invoke())
            } catch (exception: Exception) {
                Result.Failure(parseNetworkError(applicationContext, exception))
            }

    }

    @Deprecated(
        "This method is deprecated as with this we can't distinguish between specific error types!",
        ReplaceWith("RemoteDataSource#getResult(applicationContext: Context, api: suspend () -> T)")
    )
    /**
     * Non-2xx responses become INTERNET failures carrying the HTTP status and message, so a 404
     * and a 500 differ only by errorCode.
     */
    suspend fun <T> getResult(response: Response<T>): Result<T> {
        return if (response.isSuccessful) {
            // The body can be null even on success, for example for an empty 204 response.
            Result.Success(response.body())
        } else {
            Result.Failure(
                NetworkError(
                    errorDescription = response.message(),
                    errorType = NetworkErrorKind.INTERNET,
                    errorCode = response.code()
                )
            )
        }
    }

    /**
     * Its body matches getResult(applicationContext, api) step for step.
     */
    suspend fun <T> getResults(applicationContext: Context, api: suspend () -> T): Result<T> {
        return if (!NetworkManager.isInternetAvailable(applicationContext))
            Result.Failure(
                NetworkError(
                    errorDescription = applicationContext.getString(R.string.network_error_poor_internet),
                    errorType = NetworkErrorKind.INTERNET,
                    errorCode = 100
                )
            )
        else
            try {
                Result.Success(api.invoke())
            } catch (exception: Exception) {
                Result.Failure(parseNetworkError(applicationContext, exception))
            }
    }
}
