/*
 * Holds city, state and a second address line as nullable strings; being a data class, it compares
 * by value.
 */
package com.hh.rnhealthhub.features.singlesignup.model

data class AddressModel(val city: String?, val state: String?, val address2: String?)
