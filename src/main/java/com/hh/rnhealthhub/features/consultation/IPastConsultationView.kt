/*
 * View contract for the past consultation list. The presenter pushes list contents, adds and
 * removes a footer spinner for paging, and switches between the list, the no-results view and the
 * network-error view. The view also answers connectivity checks, supplies the no-network message,
 * and can clear the search text, reset filters and hide the keyboard.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.PastAppoinment

interface IPastConsultationView {
    fun showLoading()
    fun hideProgressDialog()
    fun showToast(text: String)
    fun updateList(list: List<PastAppoinment>)
    fun resetFilter()
    fun addFooterLoading()
    fun showResultNotFoundView()
    fun hideResultNotFoundView()
    fun removeFooterLoading()
    fun getNetworkNotAvailableMsg(): String
    fun isNetworkAvalilable(): Boolean
    fun showNoNetworkToast()
    fun clearSearchText()
    fun hideParentView()
    fun showParentView()
    fun hideListView()
    fun showNetworkErrorView()
    fun hideNetworkErrorView()
    fun hideKeyboard()
}
