/*
 * Presenter contract for the past consultation list: it loads, filters and searches pages,
 * retries, and keeps a page index that callers can read, reset or advance.
 */
package com.hh.rnhealthhub.features.consultation

interface IPastConsultationHistoryPresenter {
    fun fetchConsultationList(appointmentId: Int,userId : String)
    fun filterConsultationList(monthRange: Int, startDate: Long, endDate: Long, statusId: String)
    /**
     * Receives the list's scroll position counts so the presenter can decide whether to load
     * another page.
     */
    fun getConsultationOnScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int)
    fun getConsulationOnRetry()
    fun onDestroy()
    fun resetPageIndex()
    fun getPageIndex(): Int
    fun increasePageIndex()
    fun searchConsultationList(searchText: String)
}
