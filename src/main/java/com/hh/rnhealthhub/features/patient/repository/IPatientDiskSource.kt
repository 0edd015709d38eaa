/*
 * Declares a memberless interface, implemented by PatientDiskSourceImpl in this package.
 */
package com.hh.rnhealthhub.features.patient.repository

interface IPatientDiskSource
