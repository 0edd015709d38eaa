/*
 * Declares the search and filter data contract: provider and tag lookups, turning tags and query
 * text into tag id lists, filtered report search, and building FilterTagBean entries for selected
 * users, partners and patient names. Each result is an RxJava Observable;
 * MyReportSearchDataSourceImpl implements it over the local database.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import android.util.Pair;

import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.features.sharedrecords.FilterTagBean;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyReportSearchDataSource {

    /**
     * The pair holds the provider map and the users resolved from its "KEY_USERS" ids; in the
     * implementation either side may be null.
     */
    Observable<Pair<Map<String, List>, List<UserBo>>> retrieveAllProviders();
    Observable<List<Integer>> getSharedByMeRecord();
    Observable<List<TagBo>> onFilterTransition(List<Long> tagIds);
    Observable<List<Long>> getTagByTagBo(TagBo tagBo);
    Observable<List<Long>> getTagIds(List<Long> tagIds, List<TagBo> filterTagBoList);
    Observable<List<Long>> getMatchingTagIds(String query, boolean resetList);

    Observable<List<Long>> getTagIdsForBackHandling(String query, List<TagBo> filterTagBoList);
    /**
     * In the implementation, null or empty filter lists add no restriction, -1 in either timestamp
     * disables the date range, and the patient name list may be shortened in place.
     */
    Observable<List<SearchHealthReportModel>> getFilterRecords(String searchString, List<Integer> selectedPatientNameList, List<Long> selectedTagIdList, List<Integer> selectedDomainIdList, List<Integer> categoryIdList, List<Integer> recordUserList, Long fromDateTimeStamp, Long endDateTimeStamp, List<Integer> partnerList, List<Integer> sharedWithMeTags, List<Integer> sharedByMeTags, boolean onSwitchMyReport, boolean isMarkRecord, boolean isFolders, String tempSearchedStr);
    Observable<List<UserBo>> fetchOwnUserList(List<Integer> recordUserList);
    Observable<List<FilterTagBean>> fetchUserFilterBeanList(List<Integer> recordUserList);
    Observable<List<FilterTagBean>> fetchPartnerFilterBeanList(List<Integer> partnerList);
    Observable<List<FilterTagBean>> fetchPatientNameFilterTagBeanList(List<Integer> patientNameIds);
    Observable<Pair<List<TagBo>, TagBo>> getPatientNameTagList();
    Observable<Integer> getRecordFolderId(int referenceId);
}
