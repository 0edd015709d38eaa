/*
 * Implements ISharedRecordsDiskSource with a no-argument @Inject constructor, letting Dagger
 * create it for the module's disk source binding.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk

import javax.inject.Inject

class SharedRecordsDiskSourceImpl @Inject constructor(): ISharedRecordsDiskSource {
    override fun savePrescriptionRecordData(): String {
        return ""
    }

    override fun deletePrescriptionRecordData(): String {
        return ""
    }
}
