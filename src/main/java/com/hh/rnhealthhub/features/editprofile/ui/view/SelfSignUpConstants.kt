/*
 * Holds shared request codes, intent extra keys, formats and gender codes for the profile and
 * sign-up screens. It also provides helpers for photo instructions, for formatting experience
 * given in months, and for switching form fields between normal and error backgrounds. Keys such
 * as SEARCH_LIST, SELECTED_ITEM and CHILD_COUNT form the contract between SearchActivity and its
 * callers. MALE and MALE_TEXT drive the gender text in the personal details view.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.content.Context
import android.widget.Spinner
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.EditPhotoInstructionModel
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.utils.StringUtils

class SelfSignUpConstants {
    companion object {
        const val REQUEST_CHECK_SETTINGS: Int = 100
        const val REQUEST_CODE_AUTOCOMPLETE: Int = 101
        const val COUNTRY_CODE: String = "IN"
        const val IMAGE_URL: String = "image_url"
        const val MEDICAL_FILE_PREF: String = "medical_file_pref"
        const val REQUEST_CODE_SELECT_MEDICAL_PHOTO: Int = 12
        const val COUNTRY_NUMBER: String = "+91"
        /**
         * The two date patterns differ only in separator: slashes for Aadhaar dates and dashes
         * elsewhere.
         */
        const val AADHAAR_DATE_FORMAT = "dd/MM/yyyy"
        const val DATE_FORMAT = "dd-MM-yyyy"
        /**
         * These numeric codes are compared against the profile's gender field; the _TEXT values
         * are what gets displayed.
         */
        const val MALE = 1
        const val FEMALE = 2
        const val MALE_TEXT = "Male"
        const val FEMALE_TEXT = "Female"
        const val SEARCH_LIST = "SearchList"
        const val SELECTED_ITEM = "selected_item"
        /**
         * These request codes identify which picker a search result belongs to when it returns to
         * the caller.
         */
        const val SPECIALIZATION_REQUEST = 101
        const val COUNCIL_REQUEST = 102
        const val DEGREE_REQUEST = 103
        const val MONTHS_IN_YEAR = 12
        const val CHILD_COUNT = "child_count"
        const val ADHAAR_FRONT = "adhaar_front"
        const val AADHAR_BACK = "aadhar_back"
        const val LIVENESS = "liveness"
        const val VERIFICATION_COMPLETED = 1
        /**
         * Returns two instructions in a fixed order, each pairing a drawable with its string
         * resource.
         */
        fun getGuidedDetails(context: Context): List<EditPhotoInstructionModel> {
            val instructionList = ArrayList<EditPhotoInstructionModel>()

            val instruction1 = EditPhotoInstructionModel()
            instruction1.imageResId = R.drawable.center_image
            instruction1.instructionText = context.resources.getString(R.string.edit_photo_1)
            instructionList.add(instruction1)

            val instruction2 = EditPhotoInstructionModel()
            instruction2.imageResId = R.drawable.doctor_suit
            instruction2.instructionText = context.resources.getString(R.string.edit_photo_2)
            instructionList.add(instruction2)

            return instructionList
        }

        /**
         * Splits a month count into years and months. For example, "27" gives "2 <yrs_text> 3
         * <months_text>", and "12" gives "1 <yrs_text>". "5" gives " 5 <months_text>" with a
         * leading space, because years is empty. Zero, negative or non-numeric input returns "",
         * since parse failures are caught and non-positive parts are dropped.
         */
        fun getYearOfExperiance(context: Context, monthsString: String): String {
            var yearsOfExp = ""

            try {
                val totalMonths = Integer.parseInt(monthsString)

                val noOfYears = totalMonths / MONTHS_IN_YEAR
                val years = if (noOfYears > 0) noOfYears.toString() else ""

                // Months use the remainder, so a whole number of years adds no months part.
                val noMonths = totalMonths % MONTHS_IN_YEAR
                val months = if (noMonths > 0) noMonths.toString() else ""

                if (StringUtils.isNotEmpty(years)) {
                    yearsOfExp = "$years ${context.resources.getString(R.string.yrs_text)}"
                }

                if (StringUtils.isNotEmpty(months)) {
                    yearsOfExp =
                        "$yearsOfExp $months ${context.resources.getString(R.string.months_text)}"
                }

            } catch (e: Exception) {
            }

            return yearsOfExp
        }

        /**
         * Uniform padding is set again after the background change, because a background drawable
         * can replace the view's padding.
         */
        fun setGrayBackground(editText: CustomEditTextBox, context: Context) {
            editText.setBackgroundResource(R.drawable.edit_profile_gray_border_shape)
            val padding = context.resources.getDimension(R.dimen.custom_edit_text_box_padding).toInt()
            editText.setPadding(padding, padding, padding, padding)
        }

        fun setGrayBackgroundSpinner(spinner: Spinner) {
            spinner.setBackgroundResource(R.drawable.edit_rounded_corner_spinner_layout)
        }


        /**
         * This uses the same padding as setGrayBackground, so switching between normal and error
         * states does not shift the text.
         */
        fun setRedErrorBackground(editText: CustomEditTextBox, context: Context) {
            editText.setBackgroundResource(R.drawable.red_border_whitebg_shape)
            val padding = context.resources.getDimension(R.dimen.custom_edit_text_box_padding).toInt()
            editText.setPadding(padding, padding, padding, padding)
        }

        fun setRedErrorBackgroundSpinner(spinner: Spinner) {
            spinner.setBackgroundResource(R.drawable.rounded_corner_red_view_layout)
        }

    }
}
