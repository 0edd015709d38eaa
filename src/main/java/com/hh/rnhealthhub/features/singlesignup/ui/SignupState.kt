/*
 * Fixed page positions 0 to 4 for the sign-up steps: personal, medical, upload, practice and
 * payment.
 */
package com.hh.rnhealthhub.features.singlesignup.ui

class SignupState {
    companion object {
        const val PERSONAL_FRAGMENT_POSITION = 0
        const val MEDICAL_FRAGMENT_POSITION = 1
        const val UPLOAD_FRAGMENT_POSITION = 2
        const val PRACTICE_FRAGMENT_POSITION = 3
        const val PAYMENT_FRAGMENT_POSITION = 4
    }
}
