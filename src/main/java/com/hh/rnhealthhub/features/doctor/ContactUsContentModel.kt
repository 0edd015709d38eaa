/*
 * Wraps the list of client settings for a contact-us response.
 */
package com.hh.rnhealthhub.features.doctor

data class ContactUsContentModel(
    var clientSettings: List<ClientSettingModel>
)
