/*
 * Supplies consultation history without any data source. The list is built in memory on each call
 * as one TYPE_DATE header row followed by two TYPE_DETAILS rows, so callers always get three
 * entries in that fixed order.
 */
package com.hh.rnhealthhub.features.consultation

class PastConsultationHistoryInteractorImpl : IPastConsultationHistoryInteractor
{
    override fun fetchConsultationList(): List<PastConsultationHistoryModel?> {
        val dataList = mutableListOf<PastConsultationHistoryModel?>()

        var pastModel = PastConsultationHistoryModel(
                PastConsultationHistoryModel.TYPE_DATE,
                "13 Feb 2019", "", "" , "")
        dataList.add(pastModel)

        pastModel = PastConsultationHistoryModel(
                PastConsultationHistoryModel.TYPE_DETAILS,
                "", "Sam Rivers", "25-02-2019" , "1:55 PM")
        dataList.add(pastModel)

        pastModel = PastConsultationHistoryModel(
                PastConsultationHistoryModel.TYPE_DETAILS,
                "", "Lee Carter", "12-04-2019" , "04:35 PM")
        dataList.add(pastModel)

        return dataList
    }

}
