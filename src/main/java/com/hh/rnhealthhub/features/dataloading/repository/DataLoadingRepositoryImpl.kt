/*
 * Provides a process-wide repository whose single instance is built when the companion is first
 * used. It answers getAllData by passing the JSON straight to the companion's
 * DataLoadingNetworkSourceImpl.
 */
package com.hh.rnhealthhub.features.dataloading.repository

import com.hh.rnhealthhub.features.consultation.repository.DataLoadingDiskSourceImpl
import com.hh.rnhealthhub.features.consultation.repository.IDataLoadingDiskSource
import com.hh.rnhealthhub.features.consultation.repository.IDataLoadingNetworkSource
import com.hh.rnhealthhub.features.dataloading.repository.model.GetAgainstProgaurdDataModel
import org.json.JSONObject

class DataLoadingRepositoryImpl(
    diskSource: IDataLoadingDiskSource,
    networkSource: IDataLoadingNetworkSource
) : IDataLoadingRepository {

    companion object {

        private val networkSource: IDataLoadingNetworkSource = DataLoadingNetworkSourceImpl()
        private val diskSource: IDataLoadingDiskSource = DataLoadingDiskSourceImpl()
        private val instance: IDataLoadingRepository = DataLoadingRepositoryImpl(diskSource, networkSource)

        /**
         * Returns the instance created with the companion; nothing is built lazily here.
         */
        @Synchronized
        fun getInstance(): IDataLoadingRepository {
            return instance
        }
    }

    /**
     * Parsing and building of the model happen in the companion's network source; no disk lookup
     * takes place on this path.
     */
    override fun getAllData(data: JSONObject): GetAgainstProgaurdDataModel {
        return networkSource.getAllData(data)
    }

}
