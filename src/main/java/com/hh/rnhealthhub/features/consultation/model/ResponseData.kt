/*
 * Groups a past-consultation count with PastAppoinment and RecordBo lists, both starting empty
 * rather than null.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd
import com.hh.rnhealthhub.data.bo.RecordBo

class ResponseData : IKeepAgainstProgaurd {

    var totalPastConsulatation: Int = 0

    var pastAppoinmentList: List<PastAppoinment> = ArrayList()

    var recordList: List<RecordBo> = ArrayList()
}
