/*
 * Answers the search and filter screen's data requests by wrapping local database lookups in
 * RxJava Observables built with Observable.create. Each body runs only on subscription, on the
 * subscribing thread. Reads go through the injected disc source or the RoomDatabaseManager
 * singleton. The tag-id methods share helpers that replace a tag named like the signed-in user
 * with the user's own patient tag id. getFilterRecords configures TagQueryBuilder's static
 * setters, asks the disc source for matching reports, then flags each result as unread or marked
 * from two id lists loaded once per search.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import android.util.Pair;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.FilterTagBean;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSource;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyReportSearchDataSourceImpl implements MyReportSearchDataSource {

    /**
     * Both sources are set by the injecting constructor; they are public and non-final, so they
     * can be reassigned later.
     */
    public MyReportSearchDiscSource discSource;
    public MyReportSearchNetworkSource networkSource;

    @Inject
    public MyReportSearchDataSourceImpl(MyReportSearchDiscSource discSource,
                                        MyReportSearchNetworkSource networkSource) {
        this.discSource = discSource;
        this.networkSource = networkSource;
    }

    @Override
    public Observable<Pair<Map<String, List>, List<UserBo>>> retrieveAllProviders() {

        // Emits one Pair: the provider map from disk and the users resolved from the ids under its
        // "KEY_USERS" entry. A null map gives a pair of two nulls, and resolveUsers also yields
        // null when that entry is missing or empty.
        Observable<Pair<Map<String, List>, List<UserBo>>> observable = Observable.create(new ObservableOnSubscribe<Pair<Map<String, List>, List<UserBo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<Map<String, List>, List<UserBo>>> emitter) throws Exception {

                Map<String, List> map = discSource.retrieveAllProviders();
                List<UserBo> tempList = null;

                if(map == null)  {
                    tempList = null;
                }
                else {
                    tempList = resolveUsers(map.get("KEY_USERS"));
                }

                emitter.onNext(new Pair<>(map, tempList));
                emitter.onComplete();
            }
        });

        return observable;
    }

    @Override
    public Observable<List<Integer>> getSharedByMeRecord() {
        Observable<List<Integer>> observable = Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Integer>> emitter) throws Exception {

                // The list is emitted as is. RxJava 2's create emitter turns a null onNext into an
                // onError, so a null from the disc source reaches the subscriber as an error, not
                // an item.
                List<Integer> sharedByMeRecords = discSource.getSharedByMeRecords();

                emitter.onNext(sharedByMeRecords);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<TagBo>> onFilterTransition(List<Long> tagIds) {
        // Resolves the given tag ids to full TagBo rows straight from the database, without the
        // own-name substitution the other tag methods apply.
        Observable<List<TagBo>> observable = Observable.create(new ObservableOnSubscribe<List<TagBo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TagBo>> emitter) throws Exception {
                List<TagBo> tagBoList = RoomDatabaseManager.getInstance().getTagBosForTagIds(tagIds);

                emitter.onNext(tagBoList);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<Long>> getTagByTagBo(TagBo tagBo) {
        Observable<List<Long>> observable = Observable.create(new ObservableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Long>> emitter) throws Exception {

                List<Long> tagIds = new ArrayList<>();

                // Three cases are special. The names "Shared With Me" and "Shared By Me" (ignoring
                // case) expand into the ids of every tag of that group on disk. A tag whose
                // trimmed name equals the signed-in user's becomes the own patient tag id. Any
                // other tag contributes just its own id, so a plain tag with id 42 yields [42].
                if (tagBo.getName().equalsIgnoreCase("Shared With Me")) {

                    List<TagBo> sharedWithMes = discSource.getSharedWithMeTags();

                    for(TagBo tempBo: sharedWithMes) {
                        tagIds.add(tempBo.getId());
                    }
                }
                else if (tagBo.getName().equalsIgnoreCase("Shared By Me")) {

                    List<TagBo> sharedByMes = discSource.getSharedByMeTags();

                    for(TagBo tempBo: sharedByMes) {
                        tagIds.add(tempBo.getId());
                    }
                }
                else if (isOwnPatientNameTag(tagBo)) {
                    addOwnPatientTagId(tagIds);
                } else {
                    tagIds.add(tagBo.getId());
                }

                emitter.onNext(tagIds);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<Long>> getTagIds(List<Long> tagIds1, List<TagBo> filterTagBoList) {

        Observable<List<Long>> observable = Observable.create(new ObservableOnSubscribe<List<Long>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Long>> emitter) throws Exception {

                // Loads the candidate tags for the given ids; with no filter tags, every loaded id
                // is emitted.
                List<TagBo> tagBoList = RoomDatabaseManager.getInstance().getTagBosForTagIds(tagIds1);
                List<Long> tagIds = new ArrayList<>();

                if (filterTagBoList == null || filterTagBoList.isEmpty()) {
                    for (TagBo tagBo : tagBoList) {
                        tagIds.add(tagBo.getId());
                    }
                } else {
                    // With filter tags, a loaded tag is kept when it has the same tag type and its
                    // name is contained in the filter tag's name. For example, filter "Blood Test"
                    // of type 3 keeps a loaded "Blood" of type 3 but not "Blood" of type 4. A
                    // loaded tag matching several filter tags is added once per match, so the list
                    // can hold duplicates.
                    for (TagBo tag : filterTagBoList) {
                        for (TagBo exactMatchTagBo : tagBoList) {
                            if ((exactMatchTagBo.getTagTypeId().intValue() == tag.getTagTypeId().intValue())
                                    && tag.getName().contains(exactMatchTagBo.getName())) {
                                tagIds.add(exactMatchTagBo.getId());
                            }
                        }
                    }
                }

                emitter.onNext(tagIds);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<Long>> getMatchingTagIds(String query, boolean onAddFilterView) {
        Observable<List<Long>> observable = Observable.create(new ObservableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Long>> emitter) throws Exception {

                // Same conversion as findMatchingTagIds: tags matching the query become ids in
                // result order, null entries are skipped, and the own-name tag becomes the own
                // patient tag id. No match gives an empty list.
                List<TagBo> tagBoList = findMatchingTags(query);
                List<Long> tagIdList = new ArrayList<>();

                if (tagBoList != null && !tagBoList.isEmpty()) {
                    int size = tagBoList.size();
                    if (size > 0) {
                        List<Long> temp = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            TagBo tagBo = tagBoList.get(i);
                            if (tagBo != null) {
                                if (isOwnPatientNameTag(tagBo)) {
                                    addOwnPatientTagId(temp);
                                } else {
                                    temp.add(tagBo.getId());
                                }
                            }
                        }
                        tagIdList.addAll(temp);
                    }
                }

                emitter.onNext(tagIdList);
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Sets the unread flag when any lookup id occurs in the model's folder record id string,
     * tested with MyReportsSourceImpl.containsId, and stops at the first hit. It never clears the
     * flag. Nothing happens when the folder has no record ids or the lookup list is null.
     */
    private void markUnReadIfInFolder(List<Integer> lookupRecordIds, BaseHealthReportModel returnModel) {

        if (StringUtils.isNotEmpty(returnModel.getFolderRecordIds())) {

            if (lookupRecordIds != null) {
                for (Integer recordId : lookupRecordIds) {
                    if (MyReportsSourceImpl.containsId(returnModel.getFolderRecordIds(), recordId)) {
                        returnModel.setUnRead(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same scan as markUnReadIfInFolder but sets the mark flag. applyRecordStatuses also runs it
     * on single reports, where it acts only if that report's own folder record id string is
     * non-empty.
     */
    private void markRecordIfInFolder(List<Integer> lookupRecordIds, BaseHealthReportModel returnModel) {

        if (StringUtils.isNotEmpty(returnModel.getFolderRecordIds())) {

            if (lookupRecordIds != null) {
                for (Integer recordId : lookupRecordIds) {
                    if (MyReportsSourceImpl.containsId(returnModel.getFolderRecordIds(), recordId)) {
                        returnModel.setMarkRecord(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public Observable<List<SearchHealthReportModel>> getFilterRecords(String searchString,
                                                                      List<Integer> selectedPatientNameList,
                                                                      List<Long> selectedTagIdList,
                                                                      List<Integer> selectedSourceIdList,
                                                                      List<Integer> selectedCategoryIdList,
                                                                      List<Integer> selectedRecordUserList,
                                                                      Long fromDateTimeStamp,
                                                                      Long toDateTimeStamp,
                                                                      List<Integer> selectedPartnerId,
                                                                      List<Integer> sharedWithMeTagIds,
                                                                      List<Integer> sharedByMeTagIds,
                                                                      boolean onSwitchMyReport, boolean isMarkRecord, boolean isFolders, String query) {

        // Builds the search from the selected filters and emits the matching reports with their
        // unread and marked flags set. It emits an empty list when there are no tag ids and the
        // query has text, and an error when the disc source returns null.
        Observable<List<SearchHealthReportModel>> observable = Observable.create(new ObservableOnSubscribe<List<SearchHealthReportModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHealthReportModel>> emitter) throws Exception {

                TagQueryBuilder tagQueryBuilder;

                // With no tag ids, the search goes on only when the query is non-null and blank;
                // otherwise an empty list is emitted at once. For example, query "  " builds a
                // builder with no tag restriction, while query "xray" returns [].
                if (selectedTagIdList == null || selectedTagIdList.isEmpty()) {
                    if (query == null || query.trim().length() != 0) {
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                        return;
                    }
                    tagQueryBuilder = TagQueryBuilder.createTagQueryBuilder(null);
                } else {
                    tagQueryBuilder = TagQueryBuilder.createTagQueryBuilder(selectedTagIdList);
                }

                // These setters are static on TagQueryBuilder rather than calls on
                // tagQueryBuilder, so they write class-level state; a null or empty list skips its
                // call.
                if (selectedSourceIdList != null && !selectedSourceIdList.isEmpty()) {
                    TagQueryBuilder.setSourceAccounts(selectedSourceIdList);
                }

                if (selectedCategoryIdList != null && !selectedCategoryIdList.isEmpty()) {
                    TagQueryBuilder.setCategoryIds(selectedCategoryIdList);
                }

                if (selectedRecordUserList != null && !selectedRecordUserList.isEmpty()) {
                    TagQueryBuilder.setUserIds(selectedRecordUserList);
                }

                if (selectedPartnerId != null && !selectedPartnerId.isEmpty()) {
                    TagQueryBuilder.setPartnerIds(selectedPartnerId);
                }

                if (sharedWithMeTagIds != null && !sharedWithMeTagIds.isEmpty()) {
                    TagQueryBuilder.setSharedWithMeIds(sharedWithMeTagIds);
                }

                if (sharedByMeTagIds != null && !sharedByMeTagIds.isEmpty()) {
                    TagQueryBuilder.setSharedByMeIds(sharedByMeTagIds);
                }

                if (selectedPatientNameList != null && !selectedPatientNameList.isEmpty()) {
                    // Drops patient tag ids that have no tag in the database, shortening the
                    // caller's own list. If every id is dropped, the patient filter is not set.
                    removeUnknownTagIds(selectedPatientNameList);

                    if (!selectedPatientNameList.isEmpty()) {
                        TagQueryBuilder.setPatientTagBoIds(selectedPatientNameList);
                    }
                }

                // -1 in either timestamp means no date range, so both must be real for the range
                // to apply; both Longs must be non-null, since the comparison unboxes them.
                if (fromDateTimeStamp != -1L && toDateTimeStamp != -1L) {
                    TagQueryBuilder.setFromDate(fromDateTimeStamp);
                    TagQueryBuilder.setToDate(toDateTimeStamp);
                }
                // Unlike the list filters above, these three flags are set on every call.
                TagQueryBuilder.setIsMyRecords(onSwitchMyReport);
                TagQueryBuilder.setIsMarkRecords(isMarkRecord);
                TagQueryBuilder.setIsFolderType(isFolders);
                List<SearchHealthReportModel> detailsHealthRecordBoList = discSource.getSearchHealthReportModelByTagBuilder(searchString,
                        tagQueryBuilder);
                // Updates the models in place; the returned list is not used
                applyRecordStatuses(detailsHealthRecordBoList);

                // The null check is on the disc result itself, so an empty result still emits an
                // empty list. Only a null list becomes an error, and only while the subscriber is
                // still attached.
                if (detailsHealthRecordBoList != null) {

                    emitter.onNext(detailsHealthRecordBoList);
                    emitter.onComplete();
                } else {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception());
                    }
                }
            }
        });

        return observable;
    }

    /**
     * Loads the marked and unread id lists once for the whole batch. Folders get both flags from
     * their record ids. Single reports get the mark flag the same way and the unread flag exactly
     * when their view status id is 1. Models of other types pass through unchanged. Returns a new
     * list of the same model objects, or null for null or empty input.
     */
    private List<BaseHealthReportModel> applyRecordStatuses(List<SearchHealthReportModel> tempReports){
        if (tempReports != null && !tempReports.isEmpty()) {
            List<BaseHealthReportModel> returnList = new ArrayList<>();

            List<Integer> lookupMarkedRecords = discSource.getAllMarkedRecords();
            List<Integer> lookupUnreadRecords = discSource.getUnreadRecordIds();

            for (SearchHealthReportModel returnModel : tempReports) {
                // type 1: folder, type 2: single record
                if (returnModel.getType() == BaseHealthReportModel.FOLDER_TYPE) {

                    markUnReadIfInFolder(lookupUnreadRecords, returnModel);
                    markRecordIfInFolder(lookupMarkedRecords, returnModel);

                } else if (returnModel.getType() == BaseHealthReportModel.REPORT_TYPE) {

                    markRecordIfInFolder(lookupMarkedRecords, returnModel);

                    if(returnModel.getViewStatusId() == 1){
                        returnModel.setUnRead(true);
                    } else {
                        returnModel.setUnRead(false);
                    }

                }
                returnList.add(returnModel);
            }
            return returnList;
        } else {
            return null;
        }
    }

    @Override
    public Observable<List<UserBo>> fetchOwnUserList(List<Integer> recordUserList) {
        // Emits the users resolved from the ids; for a null or empty id list resolveUsers gives
        // null, which the RxJava 2 emitter turns into an error.
        Observable<List<UserBo>> observable = Observable.create(new ObservableOnSubscribe<List<UserBo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserBo>> emitter) throws Exception {
                List<UserBo> returnList = resolveUsers(recordUserList);
                emitter.onNext(returnList);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<FilterTagBean>> fetchPartnerFilterBeanList(List<Integer> idList) {

        Observable<List<FilterTagBean>> observable = Observable.create(new ObservableOnSubscribe<List<FilterTagBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FilterTagBean>> emitter) throws Exception {

                List<FilterTagBean> returnSelectedTagList = new ArrayList<>();
                if (idList != null && !idList.isEmpty()) {

                    for (int index = 0; index < idList.size(); index++) {

                    }
                }

                emitter.onNext(returnSelectedTagList);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<FilterTagBean>> fetchUserFilterBeanList(List<Integer> idList) {

        Observable<List<FilterTagBean>> observable = Observable.create(new ObservableOnSubscribe<List<FilterTagBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FilterTagBean>> emitter) throws Exception {

                List<FilterTagBean> returnSelectedTagList = new ArrayList<>();
                if (idList != null && idList.size() > 0) {

                    for (int index = 0; index < idList.size(); index++) {
                        // Looks up each id on disk. When the id is missing there but equals the
                        // signed-in user's id, a UserBo is built from AuthDetails' id and name;
                        // AuthDetails.userId must parse as an int, or NumberFormatException ends
                        // the stream.
                        UserBo returnTag = discSource.getUserByReferenceId(idList.get(index));

                        if (returnTag == null && idList.get(index) == Integer.parseInt(AuthDetails.userId)) {
                            returnTag = new UserBo();
                            returnTag.setReferenceId(Integer.parseInt(AuthDetails.userId));
                            returnTag.setEncryptedName(AuthDetails.name);
                        }
                        if (returnTag != null) {
                            FilterTagBean returnBean = new FilterTagBean();
                            // The signed-in user is labelled "Me" and others get their decrypted
                            // name; unknown ids other than the user's own produce no entry.
                            String tagName = AuthDetails.userId.equalsIgnoreCase(returnTag.getReferenceId() + "") ? "Me" : returnTag.getDecryptedName();
                            returnBean.setName(tagName);
                            returnBean.setTagType(FilterTagBean.TAG_TYPE.RECORD_USER);
                            returnBean.setId(idList.get(index));
                            returnSelectedTagList.add(returnBean);
                        }
                    }
                }

                emitter.onNext(returnSelectedTagList);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<FilterTagBean>> fetchPatientNameFilterTagBeanList(List<Integer> idList) {

        Observable<List<FilterTagBean>> observable = Observable.create(new ObservableOnSubscribe<List<FilterTagBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FilterTagBean>> emitter) throws Exception {
                List<FilterTagBean> returnSelectedTagList = new ArrayList<>();
                if (idList != null && idList.size() > 0) {

                    for (int index = 0; index < idList.size(); index++) {
                        TagBo patientTagBo;
                        // -100 stands for the user's own patient name tag
                        if (idList.get(index) == -100)
                            patientTagBo = discSource.getOwnPatientTag();
                        else
                            patientTagBo = discSource.getPatientTagById(idList.get(index));

                        // Ids with no tag found are dropped. The entry keeps the requested id, so
                        // the own tag's entry carries -100 rather than the tag's database id.
                        if (patientTagBo != null) {
                            FilterTagBean returnBean = new FilterTagBean();
                            returnBean.setName(patientTagBo.getName());
                            returnBean.setTagType(FilterTagBean.TAG_TYPE.PATIENT_NAME);
                            returnBean.setId(idList.get(index));
                            returnSelectedTagList.add(returnBean);
                        }
                    }
                }
                emitter.onNext(returnSelectedTagList);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<Pair<List<TagBo>, TagBo>> getPatientNameTagList() {
        // Emits the patient tags, with the own patient name tag appended at the end when present,
        // and that own tag again as the pair's second item (null if absent). A null list from the
        // database becomes an empty one.
        Observable<Pair<List<TagBo>, TagBo>> observable = Observable.create(new ObservableOnSubscribe<Pair<List<TagBo>, TagBo>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<List<TagBo>, TagBo>> emitter) throws Exception {
                List<TagBo> tempPatientTagBoList = null;

                tempPatientTagBoList = RoomDatabaseManager.getInstance().getPatientTagBoList();
                if(tempPatientTagBoList == null) {
                    tempPatientTagBoList = new ArrayList<>();
                }

                TagBo ownPatientTag = RoomDatabaseManager.getInstance().getOwnPatientNameTag();

                if(ownPatientTag != null) {
                    tempPatientTagBoList.add(ownPatientTag);
                }

                emitter.onNext(new Pair<>(tempPatientTagBoList, ownPatientTag));
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<Integer> getRecordFolderId(int referenceId) {
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Stays -1 for the user's own records and for records with no folder; otherwise it
                // is the folder's reference id.
                int folderId = -1;
                if (!discSource.isOwnRecord(referenceId)) {
                    FolderBo folderBo = discSource.getFolderByRecordId(referenceId);
                    if (folderBo != null) {
                        folderId = folderBo.getReferenceId();
                    }
                }

                emitter.onNext(folderId);
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<List<Long>> getTagIdsForBackHandling(String searchQuery, List<TagBo> filterTagBoList) {
        Observable<List<Long>> observable = Observable.create(new ObservableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Long>> emitter) throws Exception {
                // Same matching as getTagIds, but the candidates come from the query via
                // findMatchingTagIds. Here the filter list must be non-null, since only its
                // emptiness is checked.
                List<TagBo> tagBoList = RoomDatabaseManager.getInstance().getTagBosForTagIds(findMatchingTagIds(searchQuery));
                List<Long> tagIds = new ArrayList<>();

                if (filterTagBoList.isEmpty()) {
                    for (TagBo tagBo : tagBoList) {
                        tagIds.add(tagBo.getId());
                    }
                } else {
                    for (TagBo tag : filterTagBoList) {
                        for (TagBo exactMatchTagBo : tagBoList) {
                            if ((exactMatchTagBo.getTagTypeId().intValue() == tag.getTagTypeId().intValue())
                                    && tag.getName().contains(exactMatchTagBo.getName())) {
                                tagIds.add(exactMatchTagBo.getId());
                            }
                        }
                    }
                }

                emitter.onNext(tagIds);
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * All query-to-tag matching in this class goes through the disc source's
     * getSpecificMatchingTags.
     */
    private List<TagBo> findMatchingTags(String searchQuery) {
        return discSource.getSpecificMatchingTags(searchQuery);
    }

    /**
     * Converts matched tags to ids in result order, skipping nulls. A tag named like the signed-in
     * user becomes the own patient tag id, or adds nothing if no own tag is stored. For example,
     * tags Blood(7) and the user's name(12) with own patient tag id 99 give [7, 99]. Returns an
     * empty list, never null.
     */
    private List<Long> findMatchingTagIds(String searchQuery) {
        List<TagBo> tagBoList = findMatchingTags(searchQuery);
        List<Long> tagIdList = new ArrayList<>();

        if (tagBoList != null && !tagBoList.isEmpty()) {
            int size = tagBoList.size();
            if (size > 0) {
                List<Long> temp = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    TagBo tagBo = tagBoList.get(i);
                    if (tagBo != null) {
                        if (isOwnPatientNameTag(tagBo)) {
                            addOwnPatientTagId(temp);
                        } else {
                            temp.add(tagBo.getId());
                        }
                    }
                }
                tagIdList.addAll(temp);
            }
        }
        return tagIdList;
    }

    /**
     * Maps reference ids to UserBo rows, keeping input order. The signed-in user gets a UserBo
     * built from AuthDetails when no row exists, and other unknown ids are skipped. Returns null
     * rather than an empty list for null or empty input.
     */
    private List<UserBo> resolveUsers(List<Integer> userList) {
        if (userList != null && !userList.isEmpty()) {
            List<UserBo> userBoList = new ArrayList<>();

            for (Integer referenceId : userList) {
                int id = referenceId;
                UserBo userBo = RoomDatabaseManager.getInstance().getUserByReferenceId(id);
                if (userBo == null) {
                    if (id == Integer.parseInt(AuthDetails.userId)) {
                        UserBo user = new UserBo();
                        user.setReferenceId(id);
                        user.setEncryptedName(AuthDetails.name);
                        userBoList.add(user);
                    }
                } else {
                    userBoList.add(RoomDatabaseManager.getInstance().getUserByReferenceId(id));
                }
            }
            return userBoList;
        } else {
            return null;
        }
    }

    /**
     * Removes, in place, every id whose tag is not in the database. Removal goes through the
     * iterator so the list can change during the walk, and the list must support removal.
     */
    private void removeUnknownTagIds(List<Integer> patientNameTagIds) {
        Iterator<Integer> iterator = patientNameTagIds.iterator();
        while (iterator.hasNext()) {
            int tagId = iterator.next();
            // -100 (own patient name tag) is always kept
            if (tagId != -100) {
                TagBo patientTagBo = RoomDatabaseManager.getInstance().getTagById(tagId);
                if (patientTagBo == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Compares the trimmed tag name with the signed-in user's trimmed name, case-sensitively. A
     * null tag or empty name never matches, and AuthDetails.name must be non-null.
     */
    private boolean isOwnPatientNameTag(TagBo tagBo) {
        boolean isOwnPatientNameTag = false;

        isOwnPatientNameTag = (tagBo != null && !StringUtils.isEmpty(tagBo.getName())
                && tagBo.getName().trim().equals(AuthDetails.name.trim()));

        return isOwnPatientNameTag;
    }

    /**
     * Appends the stored own patient tag's getOwnPatientTagId value, not its getId. It adds
     * nothing when the list is null or no own tag exists.
     */
    private void addOwnPatientTagId(List<Long> tagIds) {
        if (tagIds != null) {
            TagBo mTagBo = RoomDatabaseManager.getInstance().getOwnPatientNameTag();
            if (mTagBo != null) {
                tagIds.add(mTagBo.getOwnPatientTagId());
            }
        }
    }

}
