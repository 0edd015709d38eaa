package org.galsavik.sdk.downloadSDK

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Unzips this archive into the folder src (whose path is srcPath), then copies the unpacked
 * library files of this device's ABI to dstPath through DynamicSDKDownloadManager.
 */
fun File.unzip(src: File, srcPath: String, dstPath: String, context: Context) {
    ZipInputStream(inputStream()).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(src, entry.name)
            if (!target.canonicalPath.startsWith(src.canonicalPath + File.separator)) {
                // Entries that resolve outside src are skipped.
            } else if (entry.isDirectory) {
                target.mkdirs()
            } else {
                target.parentFile?.mkdirs()
                FileOutputStream(target).use { zip.copyTo(it) }
            }
            entry = zip.nextEntry
        }
    }
    DynamicSDKDownloadManager.dynamicSDKDownloadManagerinstance?.copyFilesToDestination(srcPath, dstPath)
}
