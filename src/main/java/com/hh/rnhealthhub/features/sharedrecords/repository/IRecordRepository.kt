/*
 * Declares a blocking map-based record save and a list save that emits the resulting ids as an
 * Observable.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository

import com.hh.rnhealthhub.data.bo.RecordBo

import io.reactivex.Observable

interface IRecordRepository {

    fun saveRecordData(recordList: Map<Int, List<RecordBo>>): Map<Int, List<Int>>

    fun saveRecordData(recordList: List<RecordBo>): Observable<List<Int>>

}
