/*
 * Passes record saves to an IRecordRepository. The map form returns the repository's result
 * directly. The list form subscribes to the repository's Observable and relays the ids or the
 * error to the callback. Subscriptions are held in a CompositeDisposable that onDestroy clears, so
 * no callback arrives after that.
 */
package com.hh.rnhealthhub.features.sharedrecords

import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.features.sharedrecords.repository.IRecordRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RecordInteractor(val source: IRecordRepository) : IRecordInteractor {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // clear disposes current subscriptions but leaves the container usable, so later saves
        // still work.
        disposables.clear()
    }

    override fun saveRecordData(recordList: Map<Int, List<RecordBo>>): Map<Int, List<Int>> {
        return source.saveRecordData(recordList)
    }

    override fun saveRecordData(recordList: List<RecordBo>, callback: IRecordInteractor.SaveRecordCallback) {
        // The save runs on a new thread, and onSuccess or onError runs on the main thread.
        val disposable = source.saveRecordData(recordList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
        disposables.add(disposable)
    }

}
