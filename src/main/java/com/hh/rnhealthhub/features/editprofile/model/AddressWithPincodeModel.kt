/*
 * AddressModel's fields plus a nullable pincode, all immutable.
 */
package com.hh.rnhealthhub.features.editprofile.model

data class AddressWithPincodeModel(

    val  city: String?, val  state: String?, val  address2: String?, val  pincode: String?,

    )
