/*
 * Implements the record repository over an IRecordDiskSource. The map save passes straight
 * through, while the list save wraps the disk call in an Observable that emits once and completes.
 * A companion object holds one shared instance.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository

import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.IRecordDiskSource
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.RecordDiskSourceImpl

import io.reactivex.Observable

class RecordRepositoryImpl(val diskSource: IRecordDiskSource) : IRecordRepository {

    override fun saveRecordData(recordList: List<RecordBo>): Observable<List<Int>> {
        return Observable.create<List<Int>> { emitter ->
            emitter.onNext(diskSource.saveRecordDataAsync(recordList))
            emitter.onComplete()
        }

    }
    override fun saveRecordData(recordList: Map<Int, List<RecordBo>>): Map<Int, List<Int>> {
        return diskSource.saveRecordData(recordList)
    }

    companion object {

        private val defaultDiskSource: IRecordDiskSource = RecordDiskSourceImpl()

        @Synchronized
        fun getInstance(): IRecordRepository = INSTANCE

        /**
         * This must stay after defaultDiskSource: companion properties initialise in order, and
         * the constructor would otherwise receive null.
         */
        private val INSTANCE: IRecordRepository = RecordRepositoryImpl(defaultDiskSource)
    }
}
