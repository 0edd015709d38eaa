/*
 * Makes sure the native library files for the device's primary ABI (`Build.CPU_ABI`) are in a
 * private app directory, downloading and unpacking `<ABI>.zip` when they are not.
 * `prepareMissingLibraryFilesForVideoCall` resets the LiveData flags, builds a source path under
 * external files and a destination path under the private "SDK" directory, and stops early if the
 * destination holds exactly the file names saved in preferences. Otherwise `prepareSoFiles` either
 * installs from a zip already in the source directory or gets a URL from `DownloadSDKViewModel`
 * and enqueues it with `DownloadManager`. The receiver added by `registerReceiver` installs once
 * that download finishes. `registerReceiver` supplies the `DownloadManager` used for enqueueing
 * and querying, so it must run before any download is needed.
 */
package org.galsavik.sdk.downloadSDK

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galsavik.minisdk.PrefHelper
import com.galsavik.minisdk.PrefHelperProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DynamicSDKDownloadManager private constructor() {
    private val tag = "SO_FILE_TAG"
    private var soFileNames: Set<String> = HashSet()
    val isRequiresSoFilesDownloaded = MutableLiveData<Boolean>()
    val isDownloadNotificationRequired = MutableLiveData<Boolean>()
    val shouldEndMeeting = MutableLiveData<Boolean>()
    val isDownloadRunningBackground = MutableLiveData<Boolean>()
    val shouldRetryDownload = MutableLiveData<Boolean>()
    val shouldUnbindService = MutableLiveData<Boolean>()
    var retryDownloadCount = MutableLiveData<Int>()
    private var downloadManager: DownloadManager? = null
    lateinit var context: Context
    private lateinit var downloadSDKViewModel: DownloadSDKViewModel
    lateinit var pre: PrefHelper
    lateinit var srcPath: String
    lateinit var dstPath: String
    lateinit var src: File
    private var downloadId: Long = -1L
    private val downloadCompleteReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                // `downloadId` stays -1 until a download is enqueued, so every completion
                // broadcast is ignored until then, and so are broadcasts for any other download.
                if (id == -1L || id != downloadId) return
                val statusCursor = downloadManager?.query(DownloadManager.Query().setFilterById(id)) ?: return
                // `use` closes the cursor. The download counts as failed only if it has no row or
                // its status is `STATUS_FAILED`; any other status goes on to install.
                val failed = statusCursor.use {
                    !it.moveToFirst() ||
                        it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
                }
                if (failed) return
                installSoFiles(srcPath, src, dstPath)
            }
        }

    /**
     * Copies in 1024-byte chunks and closes both streams in `finally` as well, so the caller hands
     * over ownership of both streams and must not use them afterwards.
     */
    private fun copyStream(fileInputStream: FileInputStream, fileOutputStream: FileOutputStream) {
        try {
            val buff = ByteArray(1024)
            var bytesRead: Int
            while (fileInputStream.read(buff).also { bytesRead = it } != -1) {
                fileOutputStream.write(buff, 0, bytesRead)
            }
            fileInputStream.close()
            fileOutputStream.flush()
            fileOutputStream.close()
        } finally {
            fileInputStream.close()
            fileOutputStream.close()
        }
    }

    /**
     * Does nothing unless a `LifecycleOwner` can be found. The observer runs once for each URL the
     * view model emits, and each enqueue replaces `downloadId`.
     */
    private fun downloadSoFiles(srcPath: String, src: File, dstPath: String) {
        context.lifecycleOwner(context)?.let { lifecycleOwner ->
            downloadSDKViewModel.downloadSoFilesFromServer("${Build.CPU_ABI}.zip")
                .observe(lifecycleOwner, { it ->
                    // A failed lookup posts null (see DownloadSDKViewModel): nothing to download.
                    if (it == null) return@observe
                    val request =
                        DownloadManager.Request(Uri.parse(it))
                            .setTitle("${Build.CPU_ABI}.zip")
                            .setDestinationUri(
                                Uri.fromFile(
                                    File("$srcPath${Build.CPU_ABI}.zip")
                                )
                            )
                    val refId = downloadManager?.enqueue(request)
                    val query = DownloadManager.Query()
                    query.setFilterById(refId!!)
                    // Saving the id lets the completion receiver match the broadcast to this
                    // request.
                    downloadId = refId
                    val cursor: Cursor = downloadManager?.query(query) as Cursor
                    cursor.close()
                })
        }
    }

    private fun prepareSoFiles(
        srcPath: String,
        src: File,
        dstPath: String,
        context: Context
    ) {

        val file = File(src, "${Build.CPU_ABI}.zip")
        when {
            file.exists() -> {
                installSoFiles(srcPath, src, dstPath)

            }
            else -> downloadSoFiles(srcPath, src, dstPath)
        }
    }

    private fun installSoFiles(srcPath: String, src: File, dstPath: String) {

        // An already extracted `srcPath/<ABI>` folder is preferred; only without it is the zip
        // unpacked through the `File` `unzip` extension.
        if (File(srcPath, Build.CPU_ABI).exists()) {
            copyFilesToDestination(srcPath, dstPath)
        } else {
            val readPath = "${srcPath}${Build.CPU_ABI}.zip"
            val file = File(readPath)
            file.unzip(src, srcPath, dstPath, context)
        }
    }

    /**
     * Copies every file in `srcPath/<ABI>` flat into `dstPath`. On the first `IOException` it
     * returns before touching preferences, so the names stay unrecorded and the next prepare call
     * compares again and retries.
     */
    fun copyFilesToDestination(srcPath: String, dstPath: String) {
        var outputStream: FileOutputStream
        val sourceFile = File(srcPath, Build.CPU_ABI)
        val soFileList = sourceFile.listFiles()
        val tempFileNames: MutableSet<String> = HashSet<String>()
        for (file in soFileList) {
            try {
                val currentFile = FileInputStream(file)
                outputStream = try {
                    FileOutputStream("${dstPath}${File.separator}${file.name}")
                } catch (e: IOException) {
                    currentFile.close()
                    throw e
                }
                copyStream(currentFile, outputStream)
                tempFileNames.add(file.name)

            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
        }

        // These names are the set that `prepareMissingLibraryFilesForVideoCall` later compares
        // with the destination directory.
        pre.setSDKSoFilesName(tempFileNames)
        isRequiresSoFilesDownloaded.postValue(true)
        pre.setSOFilesDownloaded(true)
    }

    // Walks up to 20 levels of application contexts looking for a LifecycleOwner.
    fun Context.lifecycleOwner(context: Context): LifecycleOwner? {
        // The receiver is ignored; the search starts from the argument.
        var curContext = context
        var maxDepth = 20
        while (maxDepth-- > 0 && curContext !is LifecycleOwner) {
            curContext = curContext.applicationContext
        }
        return if (curContext is LifecycleOwner) curContext else null
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun prepareMissingLibraryFilesForVideoCall(context: Context) {
        pre = PrefHelperProvider.getInstance(context)!!
        soFileNames = pre.getSDKSoFilesName()
        // Flags assigned through `value` change at once on the calling thread, which
        // `MutableLiveData` requires to be the main thread. Posted ones are delivered later on the
        // main thread.
        isRequiresSoFilesDownloaded.value = false
        isDownloadNotificationRequired.postValue(true)
        isDownloadRunningBackground.postValue(false)
        shouldEndMeeting.postValue(false)
        shouldRetryDownload.value = false
        shouldUnbindService.value = false
        retryDownloadCount.postValue(pre.getRetryDownloadCount())

        this.context = context

        // `srcPath` ends with a separator, so appending `<ABI>.zip` names a file inside it.
        srcPath = StringBuilder()
            .append(context.getExternalFilesDir(null)?.absolutePath.toString())
            .append(File.separator)
            .append("source/libs/")
            .toString()

        src = File(srcPath)
        if (!src.exists()) {

            src.mkdirs()
        }

        // `dstPath` has no trailing separator; `copyFilesToDestination` inserts `File.separator`
        // before each name.
        dstPath = StringBuilder()
            .append(context.getDir("SDK", Context.MODE_PRIVATE)?.absolutePath.toString())
            .append("/libs/")
            .append(Build.CPU_ABI)
            .toString()

        // The destination is stored so that other code can read where the libraries live.
        pre.setSOFilesDestinationPath(dstPath)

        val dst = File(dstPath)
        if (!dst.exists()) {
            dst.mkdirs()
        }

        downloadSDKViewModel = DownloadSDKViewModel(context)
        // The early return needs a non-empty destination, non-empty stored names and an exact set
        // match. For example, stored {a.so, b.so} against destination {a.so} does not match, so
        // the files are prepared again.
        if (dst.listFiles().isNotEmpty() && soFileNames.isNotEmpty() ) {
            val tempDstSoFileNames: MutableSet<String> = HashSet<String>()
            for (file in dst.listFiles()) {
                tempDstSoFileNames.add(file.name)
            }
            if (tempDstSoFileNames == soFileNames ) {
                isRequiresSoFilesDownloaded.postValue(true)
                pre.setSOFilesDownloaded(true)
                return
            }
        }
        prepareSoFiles(srcPath, src, dstPath, context)
    }

    fun registerReceiver(activity: Activity?) {
        // Keeps the service for `downloadSoFiles` and the receiver, which both go through this
        // field.
        downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        activity?.registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    fun unregisterReceiver(activity: Activity?) {
        // Should pair with `registerReceiver` on the same activity.
        activity?.unregisterReceiver(downloadCompleteReceiver)
    }


    companion object {
        /**
         * Created on first access through the getter and reused after that.
         */
        private var instance: DynamicSDKDownloadManager? = null

        @JvmStatic
        val dynamicSDKDownloadManagerinstance: DynamicSDKDownloadManager?
            get() {

                if (DynamicSDKDownloadManager.instance == null) {
                    instance = DynamicSDKDownloadManager()
                }
                return  instance
            }
    }
}
