/*
 * An empty injectable implementation of the disk source interface, with no members.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.disk

import javax.inject.Inject

internal class DoctorSchedulingDiskSourceImpl
@Inject constructor(): IDoctorSchedulingDiskSource {
}
