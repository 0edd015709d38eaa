/*
 * Fetches the address of the so files for the SDK download and reports the outcome through
 * LiveData. downloadSoFilesFromServer starts a background request through getResult. On success it
 * posts the response's Location header to soFilesUrlLiveData. On failure it posts the error text
 * to networkErrorLiveData, posts a null URL and sets the retry and required flags on the
 * DynamicSDKDownloadManager instance. Every call reuses the same two LiveData objects, so
 * observers see the latest outcome from any call.
 */
package org.galsavik.sdk.downloadSDK

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsavik.minisdk.downloadSDK.RemoteDataSource
import com.galsavik.minisdk.network.NetworkManager
import com.galsavik.minisdk.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadSDKViewModel(applicationContext: Context) : ViewModel(), RemoteDataSource {
    var applicationContext: Context
    var TAG: String = "DownloadSDKViewModel"

    /**
     * Values are written with postValue because they come from the IO coroutine, not the main
     * thread.
     */
    var networkErrorLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept private and handed out only as the read-only LiveData returned by
     * downloadSoFilesFromServer.
     */
    private val soFilesUrlLiveData: MutableLiveData<String> = MutableLiveData()


    init {
        this.applicationContext = applicationContext
    }


    private fun postNetworkError(errorBody: String): String? {
        networkErrorLiveData.postValue(errorBody)
        return errorBody
    }

    /**
     * getResult from RemoteDataSource turns the apiService call into a Result, Success or Failure,
     * which the when below switches on.
     */
    suspend fun downloadSoFiles(fileUrl: String): Result<Response<ResponseBody>> =
        getResult(applicationContext) {
            NetworkManager.apiService.downloadSoFiles(fileUrl)
        }


    /**
     * Returns at once, before the request finishes; the URL arrives later through the returned
     * LiveData.
     */
    fun downloadSoFilesFromServer(fileUrl: String): LiveData<String> {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val downloadSoFiles = downloadSoFiles(fileUrl)

            TAG + downloadSoFiles.toString()
            when (downloadSoFiles) {
                is Result.Success -> {
                    // The actual file URL is taken from the response's Location header
                    if (downloadSoFiles.data!!.raw().headers("Location").isNullOrEmpty()) {
                        // A Toast has to be shown on the main thread, hence the switch to Main. In
                        // this case no URL is posted.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                applicationContext,
                                "something went wrong, Please try again!!(105)",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // When the header appears more than once, only the first value is used.
                        val locationHeader =
                            downloadSoFiles.data!!.raw().headers("Location").get(0)
                        soFilesUrlLiveData.postValue(locationHeader)
                    }
                }

                is Result.Failure -> {
                    TAG + downloadSoFiles.networkError.errorMessage
                    postNetworkError(downloadSoFiles.networkError.errorMessage)
                    // Posting null lets observers of the URL tell that this attempt failed.
                    soFilesUrlLiveData.postValue(null)
                    // Because of ?., neither flag is posted when no DynamicSDKDownloadManager
                    // instance exists.
                    DynamicSDKDownloadManager.dynamicSDKDownloadManagerinstance?.shouldRetryDownload?.postValue(true)
                    DynamicSDKDownloadManager.dynamicSDKDownloadManagerinstance?.isRequiresSoFilesDownloaded?.postValue(
                        false
                    )

                }

                else -> {}
            }
        }
        return soFilesUrlLiveData
    }

}
