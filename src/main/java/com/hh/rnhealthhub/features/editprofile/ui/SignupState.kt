/*
 * Fixed tab indexes 0 to 4 for the personal, medical, upload, practice and payment fragments.
 */
package com.hh.rnhealthhub.features.editprofile.ui

class SignupState {
    companion object {
        const val PERSONAL_FRAGMENT_POSITION = 0
        const val MEDICAL_FRAGMENT_POSITION = 1
        const val UPLOAD_FRAGMENT_POSITION = 2
        const val PRACTICE_FRAGMENT_POSITION = 3
        const val PAYMENT_FRAGMENT_POSITION = 4
    }
}
