/*
 * Pairs an optional title with an optional description; either may be null.
 */
package com.hh.rnhealthhub.features.singlesignup.model

data class RegistrationMsgModel(val title: String?, val desc: String?)
