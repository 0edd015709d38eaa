/*
 * Pairs a response status with its contact-us content.
 */
package com.hh.rnhealthhub.features.doctor

data class ContactUsModel(
    var status: String,
    var contactUsContentModel: ContactUsContentModel
)
