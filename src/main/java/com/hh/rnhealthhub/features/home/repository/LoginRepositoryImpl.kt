/*
 * One shared login repository is built eagerly in the companion and returned by a synchronized
 * getter. unRegisterDevice hands back the network source's Observable unchanged, so the request
 * runs only when the caller subscribes.
 */
package com.hh.rnhealthhub.features.home.repository

class LoginRepositoryImpl(diskSource : ILoginDiskSource, networkSource: ILoginNetworkSource) :
    ILoginRepository {
    companion object {
        @get:Synchronized
        val instance: ILoginRepository
            get() {
                return loginRepository

            }

        private val diskSource: ILoginDiskSource = LoginDiskSourceImpl()
        private val networkSource: ILoginNetworkSource = LoginNetworkSourceImpl()
        private val loginRepository: ILoginRepository = LoginRepositoryImpl(diskSource, networkSource)
    }

    override fun unRegisterDevice(): Any {
        return networkSource.unRegisterDevice()
    }

}
