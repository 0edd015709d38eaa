/*
 * Capture wizard steps; the activity redraws per step and opens sign-up details on FINISHED.
 */
package com.hh.rnhealthhub.features.vishwam.ui

enum class EkycWizardState{
    SHOW_AADHAR_FRONT_STATE, SHOW_AADHAR_BACK_STATE, SHOW_SELFIE_STATE, FINISHED
}
