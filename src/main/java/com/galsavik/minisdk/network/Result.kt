package com.galsavik.minisdk.network

/**
 * Outcome of a call made through RemoteDataSource.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Failure(val networkError: NetworkError) : Result<Nothing>()
}
