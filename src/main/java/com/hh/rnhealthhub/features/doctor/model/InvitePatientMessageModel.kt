/*
 * Mutable message and subject, both empty strings until set.
 */
package com.hh.rnhealthhub.features.doctor.model

class InvitePatientMessageModel {
    var message:String =""
    var subject:String =""
}
