package com.hh.rnhealthhub.features.singlesignup.ui

/**
 * States the single sign-up screen can show.
 */
enum class SingleSignUpScreenState {
    SHOW_LOADING,

    POPULATED,

    EMPTY,

    NO_INTERNET,

    INITIALIZE,

    EDIT_QUERY,

    CITY_NOT_FOUND,

    ERROR_MESSAGE
}
