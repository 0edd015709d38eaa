/*
 * An empty utility class whose companion object declares no members.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository

class DoctorSchedulingUtils {
    companion object
}
