/*
 * An empty disk source interface for doctor scheduling, declaring no methods.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository.disk

interface IDoctorSchedulingDiskSource {
}
