/*
 * Declares saving records, grouped under integer keys or as one flat list, and returning integer
 * lists.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk

import com.hh.rnhealthhub.data.bo.RecordBo

interface IRecordDiskSource {
    fun saveRecordData(recordList : Map<Int, List<RecordBo>>): Map<Int, List<Int>>
    fun saveRecordDataAsync(recordList : List<RecordBo>): List<Int>
}
