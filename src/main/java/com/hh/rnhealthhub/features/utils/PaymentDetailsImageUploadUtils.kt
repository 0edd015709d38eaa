/*
 * Gives paths for new payment document photos in the local cache temp directory and turns such a
 * path into a Uri that can be handed to another app, using a FileProvider or a plain file Uri
 * depending on the Android version.
 */
package com.hh.rnhealthhub.features.utils

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils
import com.hh.rnhealthhub.utils.DateFormatUtils

import java.io.File
import java.util.Date

class PaymentDetailsImageUploadUtils {

    companion object {

        var PAYMENT_DOC_IMAGE_PATH = "payment_doc_image_path"

        fun createFilePathForMedicalDocImage(): String {
            // Create an image file name
            val timeStamp = DateFormatUtils.displayyyMMddssSSSFormat.format(Date())
            val imageFileName = "JPEG_$timeStamp"
            val storageDir = Common.getLocalCacheTempDirectoryPath()
            val storageDirFileLoc = File(storageDir)
            if (!storageDirFileLoc.exists()) {
                storageDirFileLoc.mkdirs()
            }
            // The result has the form <tempDir>/JPEG_<timestamp>.jpg. Only the directory is made,
            // not the file, and two calls with the same formatted timestamp give the same path.
            return "$storageDir${File.separator}$imageFileName.jpg"
        }

        fun createNewImageFile(): String {
            return createFilePathForMedicalDocImage()
        }

        fun getUriFromFilePathForExternalAppUsage(context: Context, path: String): Uri {
            val imageFile = File(path)
            val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, DigitizationUtils.getFileProviderAuthority(), imageFile)
            } else {
                Uri.fromFile(imageFile)
            }
            return photoURI
        }

    }
}
