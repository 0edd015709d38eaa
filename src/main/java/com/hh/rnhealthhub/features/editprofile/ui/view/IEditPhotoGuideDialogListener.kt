/*
 * Callback fired after the photo instructions dialog is dismissed.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

interface IEditPhotoGuideDialogListener {
    fun onDismissClicked()
}
