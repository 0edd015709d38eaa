/*
 * Keeps the state of so-file downloads in one Preferences store: whether the files were
 * downloaded, where they were put, how many retries were made and which file names the SDK uses.
 * Callers get the shared instance from getInstance, and each getter or setter then reads or writes
 * one fixed key.
 */
package org.galsavik.sdk.chat.common.helper

import android.content.Context
import com.galsavik.minisdk.PrefHelper
import com.galsavik.minisdk.Preferences
import unnamed.EncryptedPreferences

/**
 * The constructor is private, so the only way to get an instance is getInstance, which wraps an
 * EncryptedPreferences store.
 */
class DefaultPrefHelper private constructor(private val preferences: Preferences) : PrefHelper {

    companion object {
        /**
         * These four constants are the storage keys; changing one means values saved under the old
         * key are no longer read.
         */
        const val RETRY_COUNT = "downloadRetryCount"
        const val SO_FILES_DOWNLOADED = "soFilesDownloaded"
        const val SO_FILES_DESTINATION_PATH = "soFilesDestinationPath"
        const val SDK_SO_FILES_NAME = "sdkSoFilesNames"

        private var instance: PrefHelper? = null

        /**
         * The lock means two threads making the first call at the same time still create one
         * instance. The context must be non-null on that first call, because !! throws otherwise.
         * Later calls ignore the context argument.
         */
        @Synchronized
        fun getInstance(applicationContext: Context?): PrefHelper? {
            if (instance == null) {
                val preferences = EncryptedPreferences(applicationContext!!)
                instance = DefaultPrefHelper(preferences)
            }
            return instance
        }
    }


    override fun getSOFilesDownloaded(): Boolean? {
        // Returns false when the flag has never been saved.
        return preferences.getBoolean(SO_FILES_DOWNLOADED, false)
    }

    override fun setSOFilesDownloaded(soFilesDownloaded: Boolean?) {
        // A null argument throws at !! and nothing is saved.
        preferences.saveBoolean(SO_FILES_DOWNLOADED, soFilesDownloaded!!)
    }


    override fun getSOFilesDestinationPath(): String? {
        // Returns an empty string, not null, when no path has been saved.
        return preferences.getString(SO_FILES_DESTINATION_PATH, "")
    }

    override fun setSOFilesDestinationPath(soFilesDestinationPath: String?) {
        preferences.saveString(SO_FILES_DESTINATION_PATH, soFilesDestinationPath)
    }


    override fun getRetryDownloadCount(): Int? {
        // Returns 0 before any retry has been recorded.
        return preferences.getInt(RETRY_COUNT, 0)
    }

    override fun setRetryDownloadCount(count: Int) {
        preferences.saveInt(RETRY_COUNT, count)
    }


    override fun getSDKSoFilesName(): Set<String>? {
        // Returns a new empty set when no names have been saved.
        return preferences.getStringSet(SDK_SO_FILES_NAME, HashSet())
    }

    override fun setSDKSoFilesName(sdkSoFilesName: Set<String>?) {
        preferences.saveStringSet(SDK_SO_FILES_NAME, sdkSoFilesName)
    }
}
