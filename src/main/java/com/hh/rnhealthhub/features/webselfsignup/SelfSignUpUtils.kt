/*
 * Builds the intents that let a user attach an image or PDF during sign-up, either picked from
 * storage or taken with the camera, and turns the returned data into Uri values.
 * getContentSelectionIntent creates the picker request, and getChooserIntent wraps it with a
 * title. createImageFile makes a JPEG file in the public Pictures folder for a camera to write
 * into. Afterwards, the camera helpers parse a saved path string, while the file helpers read the
 * result intent's clip data or data string.
 */
package com.hh.rnhealthhub.features.webselfsignup

import android.content.Intent
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Self sign up utilities
 */
class SelfSignUpUtils {
    companion object {
        private const val timestampPattern = "yyyyMMdd_HHmmss"
        private const val chooserTitle = "File Chooser"

        val FILE_CHOOSER: String
            get() = chooserTitle

        fun getContentSelectionIntent(): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            // The wildcard type lets the intent resolve, and the MIME-type extra on the next line
            // narrows what can be picked to images and PDFs.
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            return intent
        }

        fun getChooserIntent(contentSelectionIntent: Intent?): Intent {
            val intent = Intent(Intent.ACTION_CHOOSER)
            intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            intent.putExtra(Intent.EXTRA_TITLE, FILE_CHOOSER)
            return intent
        }

        //region Camera intent operations
        @Throws(IOException::class)
        fun createImageFile(): File {
            // The stamp uses the default locale. File.createTempFile adds extra characters between
            // prefix and suffix, so two calls in the same second still get distinct names. It
            // throws IOException if the Pictures directory cannot be written.
            val timeStamp = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS).format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            )
        }

        val YYYY_MM_DD_HH_MM_SS: String
            get() = timestampPattern

        fun getUriResultFromCameraPath(cameraPhotoPath: String?): Uri? =
            if (null != cameraPhotoPath) {
                Uri.parse(cameraPhotoPath)
            } else {
                null
            }

        fun getUriResultsFromCameraPath(cameraPhotoPath: String?): Array<Uri>? {
            // Wraps the single parsed path in a one-element array for callers that expect multiple
            // results, and returns null for a null path.
            return if (null != cameraPhotoPath) arrayOf(Uri.parse(cameraPhotoPath)) else null
        }
        //endregion

        //region File chooser operations
        fun getUriResultFromFilePath(intent: Intent): Uri? {
            var resultUri: Uri? = null
            val dataString = intent.dataString
            if (dataString != null) {
                resultUri = Uri.parse(dataString)
            }
            return resultUri
        }

        fun getUriResultsFromFilePath(intent: Intent): Array<Uri> {
            // If the intent has neither clip data nor a data string, callers get this one-element
            // array holding Uri.EMPTY, not null.
            var results: Array<Uri> = Array(1) { Uri.EMPTY }
            val clipData = intent.clipData
            if (clipData != null) {
                // The array is sized to the item count, and slots whose item or uri is null stay
                // Uri.EMPTY. For example, three items where the second lacks a uri give [u0,
                // EMPTY, u2].
                results = Array(clipData.itemCount) { Uri.EMPTY }
                val clipDataItemCount = clipData.itemCount
                if (clipDataItemCount > 0) {
                    for (i in 0 until clipDataItemCount) {
                        val item = clipData.getItemAt(i)
                        if (item != null) {
                            val uri = item.uri
                            if (uri != null) {
                                results[i] = uri
                            }
                        }
                    }
                }
            } else {
                val dataString = intent.dataString
                if (dataString != null) {
                    // Handles a single selection, which comes back as the data string instead of
                    // clip data.
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            return results
        }
        //endregion
    }
}
