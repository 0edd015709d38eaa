/*
 * Implements the memberless disk-source interface, so the class body is empty.
 */
package com.hh.rnhealthhub.features.patient.repository

internal class PatientDiskSourceImpl : IPatientDiskSource
