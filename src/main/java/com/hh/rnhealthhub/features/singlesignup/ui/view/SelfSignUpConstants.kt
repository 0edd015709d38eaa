/*
 * Holds the request codes, intent-extra keys, labels and date patterns shared by the self sign-up
 * screens. It also has helpers that switch a form field between its normal gray border and a red
 * error border. The edit-text helpers set the padding again after changing the background, while
 * the spinner helpers change only the drawable.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.content.Context
import android.widget.Spinner
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox

class SelfSignUpConstants {

    companion object {
        const val COUNCIL_REQUEST = 102
        const val DEGREE_REQUEST = 103
        const val FEMALE = 2
        const val MALE = 1
        const val FEMALE_TEXT = "Female"
        const val MALE_TEXT = "Male"
        const val LIVENESS = "liveness"
        const val ADHAAR_FRONT = "adhaar_front"
        const val AADHAR_BACK = "aadhar_back"
        const val MEDICAL_FILE_PREF = "medical_file_pref"
        /**
         * The two patterns differ only in the separator: the same date is written 05-03-1990 in
         * one and 05/03/1990 in the other.
         */
        const val DATE_FORMAT = "dd-MM-yyyy"
        const val AADHAAR_DATE_FORMAT = "dd/MM/yyyy"
        const val PAYMENT_SCREEN = "payment_screen"
        const val CONTACT_SCREEN = "contact_screen"
        const val SPECIALIZATION_REQUEST = 101
        const val COUNTRY_CODE = "IN"
        const val COUNTRY_NUMBER = "+91"
        /**
         * SearchActivity reads SEARCH_LIST and CHILD_COUNT and writes SELECTED_ITEM.
         * RegistrationSuccessActivity reads IS_NEW_DOCTOR.
         */
        const val SEARCH_LIST = "SearchList"
        const val SELECTED_ITEM = "selected_item"
        const val REQUEST_CHECK_SETTINGS = 100
        const val REQUEST_CODE_AUTOCOMPLETE = 101
        const val IS_NEW_DOCTOR = "is_new"
        const val CHILD_COUNT = "child_count"

        /**
         * Setting a background drawable can replace the view's padding with the drawable's own
         * padding, so the shared dimension is applied again on all four sides. toInt truncates, so
         * 12.75px becomes 12.
         */
        fun setGrayBackground(editText: CustomEditTextBox, context: Context) {
            editText.setBackgroundResource(R.drawable.gray_border_whitebg_shape)
            val padding = context.getResources()
                    .getDimension(R.dimen.custom_edit_text_box_padding).toInt()
            editText.setPadding(padding, padding, padding, padding)
        }

        fun setGrayBackgroundSpinner(spinner: Spinner) {
            spinner.setBackgroundResource(R.drawable.rounded_corner_grey_view_layout)
        }

        /**
         * This is the error counterpart of setGrayBackground and uses the same padding reset, so
         * switching between the two states keeps the field the same size.
         */
        fun setRedErrorBackground(editText: CustomEditTextBox, context: Context) {
            editText.setBackgroundResource(R.drawable.red_border_whitebg_shape)
            val padding = context.getResources()
                    .getDimension(R.dimen.custom_edit_text_box_padding).toInt()
            editText.setPadding(padding, padding, padding, padding)
        }

        fun setRedErrorBackgroundSpinner(spinner: Spinner) {
            spinner.setBackgroundResource(R.drawable.rounded_corner_red_view_layout)
        }
    }

}
