package com.hh.rnhealthhub.features.editprofile.ui

/**
 * An enum class that holds different states of screen.
 */
enum class EditProfileScreenState {
    /**
     * Only the names carry meaning here; no extra value is attached to any state.
     */
    SHOW_LOADING,
    POPULATED,
    EMPTY,
    NO_INTERNET,
    INITIALIZE,
    EDIT_QUERY,
    CITY_NOT_FOUND,
    ERROR_MESSAGE
}
