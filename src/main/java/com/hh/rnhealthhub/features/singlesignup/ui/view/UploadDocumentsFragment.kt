package com.hh.rnhealthhub.features.singlesignup.ui.view

import androidx.fragment.app.Fragment

/**
 * The upload-documents step of the sign-up wizard. The host creates it and hands it its Next
 * listener, but does not add it to the pager.
 */
class UploadDocumentsFragment : Fragment() {
    private var nextListener: ISignUpNextListener? = null

    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextListener = detailNextListener
    }
}
