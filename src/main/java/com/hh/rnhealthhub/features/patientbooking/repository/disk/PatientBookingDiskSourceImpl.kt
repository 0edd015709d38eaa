/*
 * Injectable implementation of the empty disk source interface; it adds no behaviour.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.disk

import javax.inject.Inject

class PatientBookingDiskSourceImpl @Inject constructor():IPatientBookingDiskSource {
}
