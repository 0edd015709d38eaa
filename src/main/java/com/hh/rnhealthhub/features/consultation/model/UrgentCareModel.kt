/*
 * Groups an urgent-care name and image with its UrgentCareItem entries and guideline lines; both
 * lists start empty.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class UrgentCareModel : IKeepAgainstProgaurd {

    var urgentCareImage: String = ""

    var urgentCareName: String = ""

    var urgentCareList: ArrayList<UrgentCareItem> = ArrayList()

    var guidelineHeading: String = ""

    var guidelineDetails: ArrayList<String> = ArrayList()

}
