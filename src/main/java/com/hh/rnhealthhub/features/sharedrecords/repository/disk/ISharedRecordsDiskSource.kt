/*
 * Declares saving and deleting prescription record data, each returning a string.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk

interface ISharedRecordsDiskSource {
    fun savePrescriptionRecordData() : String
    fun deletePrescriptionRecordData() : String

}
