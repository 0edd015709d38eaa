/*
 * Holds the three strings one video row displays, and is Serializable so it can travel in a Bundle
 * or Intent.
 */
package com.hh.rnhealthhub.features.consultation

import java.io.Serializable

class PatientProfileVideoModel(val validDate: String,
                               val editText: String,
                               val deleteText: String) : Serializable
