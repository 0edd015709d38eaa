package com.hh.rnhealthhub.features.consultation

/**
 * Synchronous contract returning past consultation history models; the declared list type allows
 * null entries.
 */
interface IPastConsultationHistoryInteractor {

    fun fetchConsultationList(): List<PastConsultationHistoryModel?>

}
