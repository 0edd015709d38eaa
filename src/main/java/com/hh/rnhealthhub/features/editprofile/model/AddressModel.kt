/*
 * Immutable city, state and second address line, all nullable.
 */
package com.hh.rnhealthhub.features.editprofile.model

data class AddressModel(

    val  city: String?,
    val  state: String?,
    val  address2: String?,
)
