/*
 * Declares record saving in two forms: a blocking map-to-map save, and a list save that reports
 * saved ids or an error through a callback.
 */
package com.hh.rnhealthhub.features.sharedrecords

import com.hh.rnhealthhub.data.bo.RecordBo

interface IRecordInteractor {

    fun saveRecordData(recordList: Map<Int, List<RecordBo>>): Map<Int, List<Int>>

    fun saveRecordData(recordList: List<RecordBo>, callback: SaveRecordCallback)

    interface SaveRecordCallback {

        fun onSuccess(records: List<Int>)

        fun onError(error: Throwable)
    }

    fun onDestroy()
}
