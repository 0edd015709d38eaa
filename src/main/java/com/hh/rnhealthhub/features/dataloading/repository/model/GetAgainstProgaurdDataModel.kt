/*
 * Carries two counts, a list of upcoming appointments and lists of RecordBo keyed by Int, all
 * starting at zero or empty.
 */
package com.hh.rnhealthhub.features.dataloading.repository.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd
import com.hh.rnhealthhub.data.bo.RecordBo

class GetAgainstProgaurdDataModel : IKeepAgainstProgaurd {
    var activeSessionCount = 0
    var upcomingVideoCallCount = 0
    var appointList: List<UpComingAppoinment> = ArrayList()
    var recordList: Map<Int, List<RecordBo>> = LinkedHashMap()
}
