/*
 * Holds one client setting as an identifier plus a key-value pair.
 */
package com.hh.rnhealthhub.features.doctor

data class ClientSettingModel(
    var settingID: Int,
    var contactKey: String,
    var contactValue: String
)
