/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package com.hh.rnhealthhub.features.patient.repository

interface IPatientInteractor
