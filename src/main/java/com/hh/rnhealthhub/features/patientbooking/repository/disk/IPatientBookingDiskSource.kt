/*
 * Empty interface for the patient booking disk source; it declares no operations.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.disk

interface IPatientBookingDiskSource
