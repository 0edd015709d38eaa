/*
 * Loading signals from the view model that show or hide the activity's dialog.
 */
package com.hh.rnhealthhub.features.vishwam.ui

enum class EkycScreenState {
    SHOW_LOADING, HIDE_LOADING
}
