/*
 * Adds a pincode to the AddressModel fields; equality compares all four nullable values.
 */
package com.hh.rnhealthhub.features.singlesignup.model

data class AddressWithPincodeModel(val city: String?, val state: String?, val address2: String?, val pincode: String?)
