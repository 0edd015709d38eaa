/*
 * Login network contract; LoginNetworkSourceImpl returns an Observable typed as Any.
 */
package com.hh.rnhealthhub.features.home.repository

interface ILoginNetworkSource {

    fun unRegisterDevice() : Any

}
