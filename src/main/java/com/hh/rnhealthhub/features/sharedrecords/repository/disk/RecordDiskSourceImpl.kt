/*
 * Writes records to the local Room database through the RoomDatabaseManager singleton. It returns
 * each record's referenceId in input order, either grouped under the caller's keys or as one flat
 * list.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager

class RecordDiskSourceImpl : IRecordDiskSource {
    override fun saveRecordData(recordList: Map<Int, List<RecordBo>>): Map<Int, List<Int>> {
        val returnMap : MutableMap<Int, List<Int>> = mutableMapOf()

        val roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        recordList.forEach { (key, value) ->
            val localIdList = mutableListOf<Int>()
            // The whole group is written before its ids are read. A null referenceId throws at the
            // !! and ends the loop. For example, {3: [ref 10, ref 11]} yields {3: [10, 11]}, and
            // an empty map yields an empty map.
            roomDatabaseManager.populateRecords(value)
            value.forEach {
                localIdList.add(it.referenceId!!)
            }
            returnMap.put(key, localIdList)
        }
        return returnMap
    }

    override fun saveRecordDataAsync(recordList: List<RecordBo>): List<Int> {
        val localIdList = mutableListOf<Int>()

        val roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        recordList.forEach {
            roomDatabaseManager.saveRecord(it)
            localIdList.add(it.referenceId!!)
        }
        return localIdList
    }

}
