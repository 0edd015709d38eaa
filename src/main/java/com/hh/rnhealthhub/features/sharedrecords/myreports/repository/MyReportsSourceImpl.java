/*
 * Serves the my-reports screens by turning disk and network work into RxJava Observables. Each
 * public method wraps a private emit method in Observable.create, so nothing runs until a
 * subscriber arrives, and it then runs on whatever scheduler the caller subscribes on. Reads go to
 * the injected disk source and the Room database manager. They then pass through applyReadStatus
 * and, for page listings, combineListData, which puts a locked-records summary row and rows for
 * pending uploads ahead of the stored entries. Delete, move, rename, mark and edit call the server
 * first and update local storage from the result only after that call succeeds, so network and
 * response failures reach subscribers through onError and the local copy is left as it was.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import android.content.Context;
import android.os.Environment;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cache.CustomUniversalImageDownloader;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.Response;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.IMyReportsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.IMyReportsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser.MyReportWS;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser.Parser;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.recordedit.InvalidRecordException;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReportsSourceImpl implements IMyReportsSource {

    /**
     * Server calls for delete, move, rename, mark and share. Link generation and record edits go
     * through static MyReportWS calls instead.
     */
    private final IMyReportsNetwork network;
    private final IMyReportsDiskSource diskSource;
    /**
     * Reference id given to every pending-upload row. Such a row keeps its real upload id in
     * toBeUploadedRecordId, while the locked summary row uses Integer.MIN_VALUE instead.
     */
    public final static int TO_BE_UPLOADED_AT_REF_ID = Integer.MAX_VALUE;

    /**
     * Built by the dependency injector with the disk and network sources. Both are final and kept
     * for the life of this instance.
     */
    @Inject
    MyReportsSourceImpl(IMyReportsDiskSource diskSource, IMyReportsNetwork network) {
        this.diskSource = diskSource;
        this.network = network;
    }

    @Override
    public Observable<String> getSearchFilterAppliedQuery(List<Integer> patientNameTagIds, List<Long> selected_tag_ids, List<Integer> selectTagSourceIds, List<Integer> selectedCategoryIs, List<Integer> selectUser, Long fromDate, Long toDate, List<Integer> selectDoctorsIds, List<Integer> selectedSharedWithMe, List<Integer> selectedSharedByMe, boolean isMyRecords, boolean isMarkRecords, boolean isFolderType, String searchQuery) {
        return Observable.create(emitter -> emitSearchFilterAppliedQuery(selected_tag_ids, searchQuery, selectTagSourceIds, selectedCategoryIs, selectUser, selectDoctorsIds, selectedSharedWithMe, selectedSharedByMe, patientNameTagIds, fromDate, toDate, isMyRecords, isMarkRecords, isFolderType, emitter));
    }

    /**
     * Emits exactly one string and completes. A builder is made from the selected tag ids when
     * there are any. With no tags, an all-blank search query such as "   " gets a builder with no
     * tag ids. A null or non-blank query such as "flu" emits an empty string at once, and none of
     * the filters below is applied. Each list filter is set only when non-null and non-empty, so
     * an empty list turns that filter off rather than matching nothing.
     */
    private void emitSearchFilterAppliedQuery(List<Long> selected_tag_ids, String searchQuery, List<Integer> selectTagSourceIds, List<Integer> selectedCategoryIs, List<Integer> selectUser, List<Integer> selectDoctorsIds, List<Integer> selectedSharedWithMe, List<Integer> selectedSharedByMe, List<Integer> patientNameTagIds, Long fromDate, Long toDate, boolean isMyRecords, boolean isMarkRecords, boolean isFolderType, ObservableEmitter<String> emitter) {
        TagQueryBuilder tagQueryBuilder = null;
        if (selected_tag_ids != null && !selected_tag_ids.isEmpty()) {
            tagQueryBuilder = TagQueryBuilder.createTagQueryBuilder(selected_tag_ids);
        } else if (searchQuery != null && searchQuery.trim().length() == 0) {
            tagQueryBuilder = TagQueryBuilder.createTagQueryBuilder(null);
        } else {
            emitter.onNext("");
            emitter.onComplete();
            return;
        }
        if (selectTagSourceIds != null && !selectTagSourceIds.isEmpty()) {
            tagQueryBuilder.setSourceAccounts(selectTagSourceIds);
        }
        if (selectedCategoryIs != null && !selectedCategoryIs.isEmpty()) {
            tagQueryBuilder.setCategoryIds(selectedCategoryIs);
        }
        if (selectUser != null && !selectUser.isEmpty()) {
            tagQueryBuilder.setUserIds(selectUser);
        }
        if (selectDoctorsIds != null && !selectDoctorsIds.isEmpty()) {
            tagQueryBuilder.setPartnerIds(selectDoctorsIds);
        }
        if (selectedSharedWithMe != null && !selectedSharedWithMe.isEmpty()) {
            tagQueryBuilder.setSharedWithMeIds(selectedSharedWithMe);
        }
        if (selectedSharedByMe != null && !selectedSharedByMe.isEmpty()) {
            tagQueryBuilder.setSharedByMeIds(selectedSharedByMe);
        }
        if (patientNameTagIds != null && !patientNameTagIds.isEmpty()) {
            // Ids are dropped from the caller's own list, so the caller sees them removed. If
            // every id is unknown, no patient filter is set at all.
            removeUnknownTagIds(patientNameTagIds);
            if (!patientNameTagIds.isEmpty()) {
                tagQueryBuilder.setPatientTagBoIds(patientNameTagIds);
            }
        }
        // Both bounds must be positive for the range to apply: fromDate 0 with any toDate ignores
        // the dates. Both values are unboxed here, so neither may be null.
        if (fromDate > 0 && toDate > 0) {
            tagQueryBuilder.setFromDate(fromDate);
            tagQueryBuilder.setToDate(toDate);
        }
        // The three flags are always passed on, even when no other filter was set.
        tagQueryBuilder.setIsMyRecords(isMyRecords);
        tagQueryBuilder.setIsMarkRecords(isMarkRecords);
        tagQueryBuilder.setIsFolderType(isFolderType);
        // The disk source renders the finished builder, and its string is the single value
        // emitted.
        emitter.onNext(diskSource.getSearchFolderListWhereQuery(tagQueryBuilder));
        emitter.onComplete();
    }

    /**
     * Removes, through the iterator, each id that has no tag row in the Room database, so the list
     * must be modifiable. A list from Arrays.asList would throw UnsupportedOperationException at
     * the first unknown id. Example: [-100, 7, 9] with only tag 7 stored leaves [-100, 7]. Every
     * other id costs one database lookup.
     */
    private void removeUnknownTagIds(List<Integer> patientNameTagIds) {
        Iterator<Integer> boIdIterator = patientNameTagIds.iterator();
        while (boIdIterator.hasNext()) {
            int boId = boIdIterator.next();
            // the id -100 is kept without a database lookup
            if (boId != -100 && RoomDatabaseManager.getInstance().getTagById(boId) == null) {
                boIdIterator.remove();
            }
        }
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSearchAndFilterFolderRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds, String query) {
        return Observable.create(emitter -> emitSearchAndFilterFolderRecordList(parentFolderId, folderId, sortType, categoryIds, query, emitter));
    }

    /**
     * Search listing for one folder. The flagged disk entries are preceded by that folder's
     * pending uploads. A locked summary row never appears, because top is passed as false.
     */
    private void emitSearchAndFilterFolderRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds,  String query, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        List<BaseHealthReportModel> list = diskSource.getSearchAndFilterFolderRecordList(parentFolderId, folderId, sortType, categoryIds, query);
        emitter.onNext(combineSearchResults(categoryIds, list, false, folderId));
        emitter.onComplete();
    }

    @Override
    public Observable<Integer> getRecordFolderId(int recordId) {
        return Observable.create(emitter -> emitRecordFolderId(recordId, emitter));
    }

    @Override
    public Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId) {
        return Observable.create(emitter -> emitRecordBo(recordRefId, emitter));

    }

    @Override
    public Observable<List<RecordBo>> getMarkRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitMarkRecordList(parentFolderId, folderId, sortType, categoryIds, emitter));
    }

    @Override
    public Observable<Boolean> processForShareRecord(BaseHealthReportModel baseHealthReportModel) {
        return Observable.create(emitter -> {
            // Emits the negation of the does-not-exist check, so true means the record is present
            // in the local database.
            boolean recordNotExists = RoomDatabaseManager.getInstance().isRecordDoesNotExists(baseHealthReportModel.getRecordRefId());
            emitter.onNext(!recordNotExists);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> selectedRecordRefIds, List<BaseHealthReportModel> selectedFolderRefIds) {
        return Observable.create(emitter -> emitDeleteSelectedRecords(selectedRecordRefIds, selectedFolderRefIds, emitter));
    }

    /**
     * Deletes records and folders on the server in one call. It then updates the local folder list
     * from the response before emitting it, so subscribers react to local data that already
     * reflects the delete. Network and response failures go to onError only while the subscriber
     * is attached. After disposal, RxJava would hand such an error to its global error handler.
     */
    private void emitDeleteSelectedRecords(List<BaseHealthReportModel> selectedRecordRefIds, List<BaseHealthReportModel> selectedFolderRefIds, ObservableEmitter<Object> emitter) throws JSONException {

        try {
            List<Integer> recordsRefIds = null;
            if(selectedRecordRefIds != null && !selectedRecordRefIds.isEmpty()){
                recordsRefIds = collectRecordRefIds(selectedRecordRefIds);
            }

            List<Integer> folderIds = new ArrayList<>();
            // When folders are selected, their ids are sent and every record stored inside them is
            // added to the record ids. A null record list is first replaced by a new one.
            if(selectedFolderRefIds != null && !selectedFolderRefIds.isEmpty()){
                folderIds.addAll(collectFolderIds(selectedFolderRefIds));
                if(!folderIds.isEmpty()){
                    if(recordsRefIds == null){
                        recordsRefIds = new ArrayList<>();
                    }
                    recordsRefIds.addAll(diskSource.getRecordIdsFromFolder(folderIds));
                }
            } else if(selectedRecordRefIds != null && !selectedRecordRefIds.isEmpty()) {
                for (BaseHealthReportModel record : selectedRecordRefIds) {
                    int fId = record.getFolderId();
                    if(fId != 0 && !folderIds.contains(fId)){
                        folderIds.add(fId);
                    }
                }
            }

            // Both lists become tilde-joined strings that keep only positive ids. So a null record
            // list, or a folder id of 0, adds nothing to the request.
            String selectedRecordRefIdsString = joinIdsWithTilde(recordsRefIds);
            String folderIdsString = joinIdsWithTilde(folderIds);
            JSONObject jsonObject = network.deleteSelectedRecords(selectedRecordRefIdsString, folderIdsString);
            // The local update comes before onNext. If it throws, the subscriber never receives
            // the response.
            diskSource.updateFolderListDataAfterDelete(jsonObject);
            emitter.onNext(jsonObject);
            emitter.onComplete();

        } catch (InternetException | ResponseException exception) {
            if (emitter.isDisposed()) return;
            emitter.onError(exception);
        }
    }

    @Override
    public Observable<List<BaseHealthReportModel>> processesForMarkRecord(int folderId, int parentFolderId, List<Integer> recordIds, boolean highlight, List<Integer> categoryIds, int sortType, boolean isRootLevel) {
        return Observable.create(emitter -> emitProcessesForMarkRecord(recordIds, highlight, isRootLevel, sortType, categoryIds, parentFolderId, folderId, emitter));
    }

    @Override
    public Observable<String> processesShareRecordRequest(ArrayList<UserDto> invitations, List<BaseHealthReportModel> selectedRecords, List<BaseHealthReportModel> selectedFolders) {
        return Observable.create(emitter -> emitProcessesShareRecordRequest(invitations, selectedFolders, selectedRecords, emitter));
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<Integer> ids, String passcode) {
        // Requests a link for exactly the given ids, with no lookup of folder contents.
        // OutsideAppSharingBeanHelper parses the response before it is emitted. A malformed
        // response therefore reaches the subscriber as an InternetException with an empty message
        // instead of a JSONException.
        return Observable.create(emitter -> {
            try {
                JSONObject jsonObject = MyReportWS.rxGetShareableLinkFromServer(shouldGenerate, ids, passcode);
                OutsideAppSharingBeanHelper.parseShareableLinkDetails(jsonObject);
                emitter.onNext(jsonObject);
                emitter.onComplete();
            } catch (ResponseException | InternetException e) {
                if (emitter.isDisposed()) return;
                emitter.onError(e);
            } catch (JSONException e) {
                emitter.onError(new InternetException(""));
            }
        });
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<BaseHealthReportModel> selectedFolders, List<BaseHealthReportModel> selectedRecords, String passcode) {
        return Observable.create(emitter -> emitShareableLinkDetails(selectedRecords, selectedFolders, shouldGenerate, passcode, emitter));

    }

    /**
     * Ids from selectedRecords are collected as record reference ids, and ids from
     * selectedFolders as folder ids. The records inside those folders are then appended. selectedFolders
     * must be non-null because collectFolderIds iterates it.
     */
    private void emitShareableLinkDetails(List<BaseHealthReportModel> selectedRecords, List<BaseHealthReportModel> selectedFolders, boolean shouldGenerate, String passcode, ObservableEmitter<JSONObject> emitter) {
        try {
            // Starts from a modifiable list and replaces it only when records were given. Folder
            // records can then be appended even when selectedRecords is null or empty.
            List<Integer> selectedRecordIds = new ArrayList<>();
            if (selectedRecords != null && !selectedRecords.isEmpty()) {
                selectedRecordIds = collectRecordRefIds(selectedRecords);
            }
            List<Integer> folderIds = collectFolderIds(selectedFolders);
            selectedRecordIds.addAll(diskSource.getRecordIdsFromFolder(folderIds));
            JSONObject jsonObject = MyReportWS.rxGetShareableLinkFromServer(shouldGenerate, selectedRecordIds, passcode);
            OutsideAppSharingBeanHelper.parseShareableLinkDetails(jsonObject);
            emitter.onNext(jsonObject);
            emitter.onComplete();
        } catch (ResponseException | InternetException e) {
            if (emitter.isDisposed()) return;
            emitter.onError(e);
        } catch (JSONException e) {
            // A parse failure is reported as an InternetException with an empty message, the same
            // conversion the id-based overload makes.
            emitter.onError(new InternetException(""));
        }
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitSubFolderPage(parentFolderId, folderId, sortType, categoryIds, emitter));
    }

    /**
     * One page inside a folder: that folder's pending uploads first, then its flagged disk
     * entries. No locked summary row is added.
     */
    private void emitSubFolderPage(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds, ObservableEmitter<List<BaseHealthReportModel>> emitter) {

        List<BaseHealthReportModel> list = diskSource.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
        emitter.onNext(combineListData(categoryIds, list, false, folderId));
        emitter.onComplete();
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelData(int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitRootLevelData(sortType, categoryIds, emitter));
    }

    @Override
    public Observable<List<Integer>> getRecordsFromFolder(int folderId) {
        return Observable.create(emitter -> emitRecordIdsFromFolder(folderId, emitter));
    }

    @Override
    public Observable<Response> startDownloading(Context context, BaseHealthReportModel model) {
        return Observable.create(emitter -> emitDownload(context, model, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getFolderData(String accountName) {
        return Observable.create(emitter -> emitFolderData(accountName, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int parentFolderId, int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitPreviousScreenData(folderId, parentFolderId, sortType, categoryIds, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getMoveRecordSubFolderData(String accountName, int parentFolderId, int folderId, int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitMoveRecordSubFolderData(parentFolderId, folderId, sortType, categoryIds, accountName, emitter));
    }

    @Override
    public Observable<Object> moveRecord(List<BaseHealthReportModel> selectedRecordRefIdsList, String accessCode, Integer parentId, Integer destinationFolderId, String destinationFolderName) {
        return Observable.create(emitter -> emitMoveRecord(selectedRecordRefIdsList, parentId, accessCode, destinationFolderId, destinationFolderName, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean root, int folderId, int parentFolderId, int sortType, List<Integer> categoryIds, RecordBo recordBo, String title, String description, String uploadedOn, int categoryId) {
        return Observable.create(emitter -> emitProcessUpdateServerRequest(recordBo, title, description, categoryId, uploadedOn, root, sortType, categoryIds, folderId, parentFolderId, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getPreviousScreenFolderData(int folderId, int parentFolderId) {
        return Observable.create(emitter -> emitPreviousScreenFolderData(folderId, parentFolderId, emitter));
    }

    @Override
    public Observable<Object> renameFolder(Integer folderId, String newFolderName) {
        // Renames on the server, then writes the response into the local folder list before
        // emitting it. On a failure the local list is never touched.
        return Observable.create(emitter -> {
            try {
                JSONObject object = network.renameFolder(folderId, newFolderName);
                diskSource.updateFolderListData(object);
                emitter.onNext(object);
                emitter.onComplete();
            } catch (ResponseException | InternetException e) {
                if (emitter.isDisposed()) return;
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitRootLevelMarkedRecords(sortType, categoryIds, emitter));
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSearchSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds) {
        return Observable.create(emitter -> emitSearchSubFolderData(parentFolderId, folderId, sortType, categoryIds, emitter));
    }

    /**
     * Unlike emitSubFolderPage, adds no pending-upload rows. It emits the very list object the
     * disk source returned, which applyReadStatus flags in place. The new list that
     * applyReadStatus returns is not used.
     */
    private void emitSearchSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        List<BaseHealthReportModel> list = diskSource.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
        applyReadStatus(list, categoryIds);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Root page as built by buildRootLevelList: the locked summary row, then pending uploads with
     * folder id 0, then the flagged root entries.
     */
    private void emitRootLevelData(int sortType, List<Integer> categoryIds, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        List<BaseHealthReportModel> list = buildRootLevelList(sortType, categoryIds);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Keeps only the root entries that count as marked, sets the flag on each kept model and skips
     * null entries. Folders are judged by the records they hold, narrowed to the selected
     * categories when any are given. Single reports are judged by their own reference id. Models
     * of any other type are never kept. No locked or pending-upload rows are added, and a null or
     * empty disk list yields an empty list.
     */
    private void emitRootLevelMarkedRecords(int sortType, List<Integer> categoryIds, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        List<BaseHealthReportModel> list = diskSource.getRootLevelData(sortType, categoryIds);
        List<BaseHealthReportModel> markedList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (BaseHealthReportModel model : list) {
                if (model == null) continue;
                boolean markedRecord = false;
                // type 1 is a folder, type 2 a single record
                if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                    if (categoryIds != null && !categoryIds.isEmpty()) {
                        markedRecord = isFolderMarkedInCategories(model, categoryIds);
                    } else {
                        markedRecord = isFolderMarked(model);
                    }
                } else if (model.getType() == BaseHealthReportModel.REPORT_TYPE) {
                    markedRecord = isRecordMarked(model);
                }
                if (markedRecord) {
                    model.setMarkRecord(true);
                    markedList.add(model);
                }
            }
        }
        emitter.onNext(markedList);
        emitter.onComplete();
    }

    private boolean isRecordMarked(BaseHealthReportModel model) {
        return diskSource.isMarkedRecord(model.getRecordRefId());
    }

    /**
     * Returns the marked status of the first record, among the selected categories, that has a
     * positive id. When the folder has no such record, it returns false.
     */
    private boolean isFolderMarkedInCategories(BaseHealthReportModel model, List<Integer> categoryIds) {
        List<ReadStatusModel> recordModels = diskSource.getListOfReportByFolderIdAndCategoryIds(model.getFolderId(), categoryIds);
        if (recordModels != null && !recordModels.isEmpty()) {
            for (ReadStatusModel modal : recordModels) {
                if (modal == null) continue;
                if (modal.getRecordId() > 0) {
                    return diskSource.isMarkedRecord(modal.getRecordId());
                }
            }
        }
        return false;
    }

    /**
     * Same test as isFolderMarkedInCategories, over all records of the folder regardless of
     * category.
     */
    private boolean isFolderMarked(BaseHealthReportModel model) {
        List<ReadStatusModel> recordModels = diskSource.getListOfReportByFolderId(model.getFolderId());
        if (recordModels != null && !recordModels.isEmpty()) {
            for (ReadStatusModel modal : recordModels) {
                if (modal == null) continue;
                if (modal.getRecordId() > 0) {
                    return diskSource.isMarkedRecord(modal.getRecordId());
                }
            }
        }
        return false;
    }

    private void emitPreviousScreenFolderData(int folderId, int parentFolderId, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        // Parent-level folder listing with read and mark flags only. No category filter applies,
        // since null is passed, and no pending-upload or locked rows are added.
        List<BaseHealthReportModel> tempList = diskSource.getPreviousScreenFolderData(folderId, parentFolderId);
        if (tempList != null && !tempList.isEmpty()) {
            applyReadStatus(tempList, null);
        }
        emitter.onNext(tempList);
        emitter.onComplete();

    }

    /**
     * Edits a record's title, description, category and date. If the disk source reports the
     * record as missing, it fails with InvalidRecordException before any server call. Otherwise
     * the server is updated first, then the stored copy takes the new fields and is saved. The
     * current page is then rebuilt: the root page with locked and pending rows when top is true,
     * else the folder's entries with flags only.
     */
    private void emitProcessUpdateServerRequest(RecordBo recordBo, String title, String description, int categoryId, String uploadedOn, boolean top, int sortType, List<Integer> selectedCategoryIds, int folderId, int parentFolderId, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        try {
            boolean recordNotExists = diskSource.isRecordDoesNotExists(recordBo);
            if (recordBo != null && recordNotExists) {
                emitter.onError(new InvalidRecordException());
                return;
            }
            JSONObject object = MyReportWS.rxUpdateImageDetails(recordBo.getReferenceId(), title, description, categoryId, uploadedOn);
            RecordBo mDiskRecordBo = diskSource.getRecordBo(recordBo);
            // The uploaded time is taken from the server's response, not from the uploadedOn text
            // the caller sent.
            long time = Parser.getRecordUploadedDateTime(object);
            updateRecordFields(mDiskRecordBo, title, description, categoryId, time);
            List<BaseHealthReportModel> list;
            diskSource.updateRecord(mDiskRecordBo);
            if (top) {
                list = combineListData(selectedCategoryIds, diskSource.getRootLevelData(sortType, selectedCategoryIds), true, 0);
            } else {
                list = diskSource.getSubFolderData(parentFolderId, folderId, sortType, selectedCategoryIds);
                applyReadStatus(list, selectedCategoryIds);
            }
            emitter.onNext(list);
            emitter.onComplete();

        } catch (ResponseException | InternetException e) {
            if (emitter.isDisposed()) return;
            emitter.onError(e);
        }
    }

    /**
     * Does nothing when the disk copy is null. Example: a response time T sets createdShared,
     * updatedAt and uploadedOn all to T, so the record's earlier creation time is replaced by the
     * edit time.
     */
    private void updateRecordFields(RecordBo diskRecordBo, String title, String description, int categoryId, long time) {
        if (diskRecordBo != null) {
            diskRecordBo.setTitle(title);
            diskRecordBo.setDescription(description);
            diskRecordBo.setCategoryId(categoryId);
            diskRecordBo.setCreatedSharedTime(time);
            diskRecordBo.setUpdatedAtTime(time);
            diskRecordBo.setUploadedOnTime(time);
        }
    }

    /**
     * Moves the selected records into the destination folder on the server, passing the access
     * code, parent id and destination name through unchanged. It then writes the response into the
     * local folder list before emitting it.
     */
    private void emitMoveRecord(List<BaseHealthReportModel> selectedRecordRefIdsList, Integer parentId, String accessCode, Integer destinationFolderId, String destinationFolderName, ObservableEmitter<Object> emitter) throws JSONException {
        List<Integer> recordsRefIds = null;
         if (selectedRecordRefIdsList != null) {
            try {
                recordsRefIds = collectRecordRefIds(selectedRecordRefIdsList);
                JSONObject jsonObject = network.moveRecord(recordsRefIds, parentId, accessCode, destinationFolderId, destinationFolderName);
                diskSource.updateFolderListData(jsonObject);
                emitter.onNext(jsonObject);
                emitter.onComplete();
            } catch (InternetException | ResponseException exception) {
                if (emitter.isDisposed()) return;
                emitter.onError(exception);
            }
        }
    }

    /**
     * Sets or clears the mark on the given reference ids. The server is called first, and then
     * each local record returned by a single batch query over the ids. The emitted list is the
     * refreshed page: the root list with locked and pending rows when top is true, otherwise the
     * folder page with its pending uploads.
     */
    private void emitProcessesForMarkRecord(List<Integer> selectedRecordRefIds, boolean highlight, boolean top, int sortType, List<Integer> categoryIds, int parentFolderId, int folderId, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        if (selectedRecordRefIds != null) {
            try {
                network.processesForMarkRecord(selectedRecordRefIds, highlight);
                // The ids are unboxed into an int array because the batch lookup takes int[]. The
                // order of ids is kept.
                int[] referenceIds = new int[selectedRecordRefIds.size()];
                for (int i = 0; i < referenceIds.length; i++) {
                    referenceIds[i] = selectedRecordRefIds.get(i);
                }
                List<RecordBo> list = RoomDatabaseManager.getInstance().getRecordByReferenceIds(referenceIds);
                for (RecordBo recordBo : list) {
                    RoomDatabaseManager.getInstance().setMarkedRecord(highlight, recordBo);
                }
                List<BaseHealthReportModel> modalList;
                if (top) {
                    modalList = buildRootLevelList(sortType, categoryIds);
                } else {
                    List<BaseHealthReportModel> list1 = diskSource.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
                    modalList = combineListData(categoryIds, list1, false, folderId);
                }
                emitter.onNext(modalList);
                emitter.onComplete();
            } catch (InternetException | ResponseException exception) {
                if (emitter.isDisposed()) return;
                emitter.onError(exception);
            }

        }
    }

    /**
     * Shares the record ids from selectedRecords plus all records in the folders of
     * selectedFolders with every invitation. All three arguments must be non-null for
     * anything to run.
     */
    private void emitProcessesShareRecordRequest(ArrayList<UserDto> invitations, List<BaseHealthReportModel> selectedFolders, List<BaseHealthReportModel> selectedRecords, ObservableEmitter<String> emitter) {
        if (invitations != null && selectedFolders != null && selectedRecords != null) {
            try {
                // Starts from a modifiable list so folder records can be appended even when no
                // single record was chosen. Ids found both among the selected records and inside
                // selected folders are sent twice, as addAll keeps duplicates.
                List<Integer> recordsRefIds = new ArrayList<>();
                if (!selectedRecords.isEmpty()) {
                    recordsRefIds = collectRecordRefIds(selectedRecords);
                }
                List<Integer> folderIds = collectFolderIds(selectedFolders);
                if(folderIds != null && !folderIds.isEmpty()) {
                    List<Integer> records = diskSource.getRecordIdsFromFolder(folderIds);
                    if(records != null && !records.isEmpty()){
                        recordsRefIds.addAll(records);
                    }
                }

                JSONObject jsonObject = network.processesShareRecordRequest(invitations, recordsRefIds);
                // The server's counts are turned into the text shown to the user. A response
                // without them yields an empty message, not an error.
                String sharingMessage = buildSharingMessage(jsonObject);
                emitter.onNext(sharingMessage);
                emitter.onComplete();
            } catch (InternetException | ResponseException exception) {
                if (emitter.isDisposed()) return;
                emitter.onError(exception);
            }
        }
    }

    private void emitPreviousScreenData(int folderId, int parentFolderId, int sortType, List<Integer> categoryIds, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        // Going back up rebuilds the level with top true. The locked summary row leads, then
        // pending uploads for folderId, then the flagged disk entries.
        List<BaseHealthReportModel> tempList = diskSource.getPreviousScreenData(folderId, parentFolderId, sortType, categoryIds);
        emitter.onNext(combineListData(categoryIds, tempList, true, folderId));
        emitter.onComplete();

    }

    /**
     * Flags the folder's entries and fills in who created each. No pending or locked rows are
     * added.
     */
    private void emitMoveRecordSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds, String accountName, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        List<BaseHealthReportModel> list = diskSource.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
        applyReadStatus(list, categoryIds);
        fillCreatedBy(accountName, list);
        emitter.onNext(list);
        emitter.onComplete();
    }

    private void emitFolderData(String accountName, ObservableEmitter<List<BaseHealthReportModel>> emitter) {
        // Lists every folder the disk source returns, with flags and creators. No category filter
        // applies.
        List<BaseHealthReportModel> list = diskSource.getFolderData();
        if (list != null && !list.isEmpty()) {
            applyReadStatus(list, null);
        }
        fillCreatedBy(accountName, list);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Emits STARTED, then downloads the report's record, or every record of the folder, and emits
     * SUCCESSFUL when all were saved, else FAILED.
     */
    private void emitDownload(Context context, BaseHealthReportModel model, ObservableEmitter<Response> emitter) {
        emitter.onNext(newResponse(Response.Status.STARTED));
        // A folder downloads each record the disk source lists for it. Any other model downloads
        // its own reference id.
        List<Integer> recordIds = model.getType() == BaseHealthReportModel.FOLDER_TYPE
                ? diskSource.getRecordIdsFromFolder(Collections.singletonList(model.getFolderId()))
                : Collections.singletonList(model.getRecordRefId());
        // Example: with three records where the second fails, the loop stops, the third is never
        // tried, and FAILED is emitted. A folder with no records also gives FAILED, since saved
        // starts false.
        boolean saved = recordIds != null && !recordIds.isEmpty();
        for (int i = 0; saved && i < recordIds.size(); i++) {
            saved = downloadRecord(context, diskSource.getRecordBoByRecordId(recordIds.get(i)));
        }
        emitter.onNext(newResponse(saved ? Response.Status.SUCCESSFUL : Response.Status.FAILED));
        emitter.onComplete();
    }

    /**
     * Saves the record's original file under its file name in the public Downloads folder. It is
     * fetched the way record images are, with the app's auth details for its own server.
     */
    private boolean downloadRecord(Context context, RecordBo recordBo) {
        // A missing record, or one with no original URL, counts as a failure, which ends the whole
        // download in emitDownload.
        if (recordBo == null || StringUtils.isEmpty(recordBo.getOriginalUrl())) {
            return false;
        }
        // The file name comes from the record. A file already there with that name is replaced,
        // because FileOutputStream truncates it.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), recordBo.getFileName());
        // try-with-resources closes both streams even when copying throws. Any exception is logged
        // and reported as false rather than propagated, so one bad record never sends onError.
        try (InputStream in = new CustomUniversalImageDownloader(context).getStream(recordBo.getOriginalUrl(), null)) {
            if (in == null) {
                return false;
            }
            FileUtils.checkAndCreateFilDir(target);
            try (OutputStream out = new FileOutputStream(target)) {
                FileUtils.convertStream(in, out, EncryptionHandler.MODE_NONE, null);
            }
            return true;
        } catch (Exception e) {
            Debug.printException(e);
            return false;
        }
    }

    /**
     * Builds a Response that carries only a status. It is used for each of the three download
     * states.
     */
    private static Response newResponse(Response.Status status) {
        Response response = new Response();
        response.setStatus(status);
        return response;
    }

    private void emitRecordIdsFromFolder(int folderId, ObservableEmitter<List<Integer>> emitter) {
        List<Integer> folderIds = new ArrayList<>();
        folderIds.add(folderId);
        emitter.onNext(diskSource.getRecordIdsFromFolder(folderIds));
        emitter.onComplete();
    }

    private void emitRecordFolderId(int recordId, ObservableEmitter<Integer> emitter) {
        // Emits -1 for a record the disk source marks as the user's own, and also when no folder
        // is found for it. Otherwise it emits that folder's reference id.
        int folderId = -1;
        if(!diskSource.isOwnRecord(recordId)){
            FolderBo folderBo = diskSource.getFolderByRecordId(recordId);
            if(folderBo != null) {
                folderId = folderBo.getReferenceId();
            }
        }
        emitter.onNext(folderId);
        emitter.onComplete();

    }

    /**
     * Emits an empty list when the page is empty or nothing on it is marked, as the stream takes
     * no null.
     */
    private void emitMarkRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds, ObservableEmitter<List<RecordBo>> emitter) {
        List<BaseHealthReportModel> list = diskSource.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
        List<RecordBo> markRecordList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            // Mark flags are set by applyReadStatus before the loop below reads them. Only
            // reference ids of flagged models are then looked up as records.
            applyReadStatus(list, categoryIds);
            List<Integer> selectedRecordIds = new ArrayList<>();
            for (BaseHealthReportModel model : list) {
                if (model != null && model.isMarkRecord()) {
                    selectedRecordIds.add(model.getRecordRefId());
                }
            }
            if (!selectedRecordIds.isEmpty()) {
                markRecordList = diskSource.getRecordByRecordIdList(selectedRecordIds);
            }
        }
        emitter.onNext(markRecordList);
        emitter.onComplete();
    }

    private void emitRecordBo(int recordRefId, ObservableEmitter<RecordBo> emitter) {
        // Any exception from the lookup, not only network ones, goes to onError while the
        // subscriber is attached.
        try {
            RecordBo recordBo = diskSource.getRecordBoByRecordId(recordRefId);
            emitter.onNext(recordBo);
            emitter.onComplete();
        }catch (Exception exception){
            if (emitter.isDisposed()) return;
            emitter.onError(exception);
        }
    }

    /**
     * Static pass-through so callers can reach the disk implementation's user-data parsing without
     * an instance. JSONException propagates to the caller.
     */
    public static void addAllUserData(Object parseResponse) throws JSONException {
        MyReportsDiskSourceImpl.addAllUserData(parseResponse);
    }

    /**
     * Reads contents.shared_count, ignored_count and invalid_count from the share response. It
     * sets up RecordHelper's texts for the current locale, then asks it for the matching message.
     * A missing key or any other exception is logged, and the empty string it began with is
     * returned.
     */
    private String buildSharingMessage(JSONObject object) {
        String share = "";
        try {
            JSONObject sharedDoctorObj = object.getJSONObject("contents");
            int sharedCount = sharedDoctorObj.getInt("shared_count");
            int ignoreCount = sharedDoctorObj.getInt("ignored_count");
            int invalidCount = sharedDoctorObj.getInt("invalid_count");
            RecordHelper.initializeRecordToastAsPerLocale(HealthHubApplication.getContext());
            share = RecordHelper.getRecordSharingMessage(sharedCount, ignoreCount, invalidCount);
        } catch (Exception e) {
            Debug.printException(e);
        }
        return share;
    }

    /**
     * Assembles a page in a fixed order. First comes the locked summary row, only when top is true
     * and some record is locked. Then come pending uploads for currentFolderId, then the disk
     * entries with read and mark flags. Example: at the root with 3 locked records, 2 pending
     * uploads and 5 stored entries, the result has 1 + 2 + 5 = 8 rows. Always returns a new list,
     * empty rather than null.
     */
    private List<BaseHealthReportModel> combineListData(List<Integer> categoryIds, List<BaseHealthReportModel> list, boolean top, int currentFolderId) {
        List<BaseHealthReportModel> baseHealthReportModels = new ArrayList<>();
        if (top) {
            List<BaseHealthReportModel> lockedRecordsList = buildLockedRecordModels(categoryIds);
            if (lockedRecordsList != null && !lockedRecordsList.isEmpty()) {
                baseHealthReportModels.addAll(lockedRecordsList);
            }
        }
        List<BaseHealthReportModel> toBeUploadedList = buildToBeUploadedModels(categoryIds, currentFolderId);
        if (toBeUploadedList != null && !toBeUploadedList.isEmpty()) {
            baseHealthReportModels.addAll(toBeUploadedList);
        }
        if (list != null && !list.isEmpty()) {
            List<BaseHealthReportModel> list1 = applyReadStatus(list, categoryIds);
            if (list1 != null && !list1.isEmpty()) {
            baseHealthReportModels.addAll(list1);
            }
        }
        return baseHealthReportModels;
    }

    /**
     * Builds its result in the same order and by the same steps as combineListData; the folder
     * search listing uses it.
     */
    private List<BaseHealthReportModel> combineSearchResults(List<Integer> categoryIds, List<BaseHealthReportModel> list, boolean top, int currentFolderId) {
        List<BaseHealthReportModel> baseHealthReportModels = new ArrayList<>();
        if (top) {
            List<BaseHealthReportModel> lockedRecordsList = buildLockedRecordModels(categoryIds);
            if (lockedRecordsList != null && !lockedRecordsList.isEmpty()) {
                baseHealthReportModels.addAll(lockedRecordsList);
            }
        }
        List<BaseHealthReportModel> toBeUploadedList = buildToBeUploadedModels(categoryIds, currentFolderId);
        if (toBeUploadedList != null && !toBeUploadedList.isEmpty()) {
            baseHealthReportModels.addAll(toBeUploadedList);
        }
        if (list != null && !list.isEmpty()) {
            List<BaseHealthReportModel> list1 = applyReadStatus(list, categoryIds);
            if (list1 != null && !list1.isEmpty()) {
                baseHealthReportModels.addAll(list1);
            }
        }
        return baseHealthReportModels;
    }

    /**
     * Folds all locked records, counted within the selected categories, into one placeholder row.
     * Its reference id is Integer.MIN_VALUE and its folder total holds the count. A count of 0
     * gives an empty list.
     */
    private List<BaseHealthReportModel> buildLockedRecordModels(List<Integer> categoryIds) {
        List<BaseHealthReportModel> list = new ArrayList<>();
        int totalRecords = diskSource.getLockedRecordCount(categoryIds);
        if (totalRecords > 0) {
            BaseHealthReportModel baseHealthReportModel = new BaseHealthReportModel();
            baseHealthReportModel.setRecordRefId(Integer.MIN_VALUE);
            baseHealthReportModel.setType(BaseHealthReportModel.REPORT_TYPE);
            baseHealthReportModel.setLocked(true);
            baseHealthReportModel.setTotalRecordInFolder(totalRecords);
            list.add(baseHealthReportModel);
        }
        return list;
    }

    /**
     * Turns every pending PDF upload in the current folder into a placeholder row. With no
     * category filter, each category from RecordCategoryEnm is queried in view-index order, so
     * rows come grouped by category in that order. Each row carries TO_BE_UPLOADED_AT_REF_ID as
     * its reference id and the upload row's own id separately, with title, creation date and
     * progress. A null database manager gives an empty list.
     */
    private List<BaseHealthReportModel> buildToBeUploadedModels(List<Integer> categoryIds, int currentFolderId) {
        List<BaseHealthReportModel> list = new ArrayList<>();
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        if (databaseManager != null) {
            List<Integer> categories = categoryIds;
            if(categories == null || categories.isEmpty()){
                categories = getAllCategoryIds();
            }
            Iterator<Integer> iterator = categories.iterator();
            while (iterator.hasNext()){
                int categoryId = iterator.next();
                List<PdfUploadStatusBo> pdfUploadStatusBos  = databaseManager.getAllRecordsByCategoryAndFolderId(categoryId, currentFolderId);
                Iterator<PdfUploadStatusBo> iterator1 = pdfUploadStatusBos.iterator();
                while (iterator1.hasNext()){
                    PdfUploadStatusBo pdfUploadStatusBo = iterator1.next();
                    BaseHealthReportModel baseHealthReportModel = new BaseHealthReportModel();
                    baseHealthReportModel.setRecordRefId(TO_BE_UPLOADED_AT_REF_ID);
                    baseHealthReportModel.setToBeUploadedRecordId(pdfUploadStatusBo.getId());
                    baseHealthReportModel.setDisplayName("" + pdfUploadStatusBo.getTitle());
                    baseHealthReportModel.setType(BaseHealthReportModel.REPORT_TYPE);
                    baseHealthReportModel.setToBeUploaded(true);
                    baseHealthReportModel.setFolderId(currentFolderId);
                    baseHealthReportModel.setDisplayDate(new Date(pdfUploadStatusBo.getCreatedAtTime()));
                    baseHealthReportModel.setToBeUploadedProgress(pdfUploadStatusBo.getProgressCount());
                    // the stored upload status maps to the broadcast status of the same meaning
                    if (pdfUploadStatusBo.getStatusId() == PdfUploadStatusBo.STATUS_IN_PROGRESS) {
                        baseHealthReportModel.setToBeUploadedStatus(Constants.STATUS_IN_PROGRESS);
                    } else if (pdfUploadStatusBo.getStatusId() == PdfUploadStatusBo.STATUS_FAILED) {
                        baseHealthReportModel.setToBeUploadedStatus(Constants.STATUS_FAILED);
                    } else if (pdfUploadStatusBo.getStatusId() == PdfUploadStatusBo.STATUS_COMPLETED) {
                        baseHealthReportModel.setToBeUploadedStatus(Constants.STATUS_COMPLETED);
                    }
                    list.add(baseHealthReportModel);
                }
            }
        }
        return list;
    }

    private List<Integer> getAllCategoryIds() {
        List<Integer> ids = new ArrayList<>();
        for (RecordCategoryEnm categoryEnm : RecordCategoryEnm.getAllByViewIndex()) {
            ids.add(categoryEnm.getId());
        }
        return ids;
    }

    /**
     * Sets unread and marked flags on each model in place and returns a new list holding the same
     * objects in the same order. A null or empty input returns null. The global marked and unread
     * id lists are read once per call. Folders take both flags from the record ids they hold,
     * narrowed to the selected categories when any are given. Models of other types are copied
     * through untouched.
     */
    private List<BaseHealthReportModel> applyReadStatus(List<BaseHealthReportModel> list, List<Integer> categoryIds) {
        if (list != null && !list.isEmpty()) {
            List<BaseHealthReportModel> temp = new ArrayList<>();
            List<Integer> markedRecordList = diskSource.getAllMarkedRecords();
            List<Integer> unreadRecordList = diskSource.getUnreadRecordIds();

            for (BaseHealthReportModel model : list) {
                // type 1 is a folder, type 2 a single record
                if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                    if (categoryIds != null && !categoryIds.isEmpty()) {
                        applyUnReadInCategory(unreadRecordList, model, categoryIds);
                        applyMarkRecordInCategory(markedRecordList, model, categoryIds);
                    } else {
                        applyUnRead(unreadRecordList, model);
                        applyMarkRecord(markedRecordList, model);
                    }
                } else if (model.getType() == BaseHealthReportModel.REPORT_TYPE) {
                    if (categoryIds != null && !categoryIds.isEmpty()) {
                        applyMarkRecordInCategory(markedRecordList, model, categoryIds);
                    } else {
                        applyMarkRecord(markedRecordList, model);
                    }
                    // A single record's unread flag comes from its own view status: status 1 sets
                    // it, and any other value clears it. For folders, the flag is only ever set.
                    if (model.getViewStatusId() == 1) {
                        model.setUnRead(true);
                    } else {
                        model.setUnRead(false);
                    }
                }
                temp.add(model);
            }
            return temp;
        }
        return null;
    }

    /**
     * Root listing: pending uploads use folder id 0, and top is true, so the locked summary row
     * can lead.
     */
    private List<BaseHealthReportModel> buildRootLevelList(int sortType, List<Integer> categoryIds) {
        List<BaseHealthReportModel> list = diskSource.getRootLevelData(sortType, categoryIds);
        return combineListData(categoryIds, list, true, 0);
    }

    /**
     * Stops at the first match and never clears a flag already set. The test looks for the id as a
     * whole number in folderRecordIds, so record 1 does not match a folder holding record 12.
     */
    private void applyMarkRecord(List<Integer> markedRecordList, BaseHealthReportModel model) {
        if (StringUtils.isNotEmpty(model.getFolderRecordIds()) && markedRecordList != null) {
            for (Integer markedRecordId : markedRecordList) {
                if (containsId(model.getFolderRecordIds(), markedRecordId)) {
                    model.setMarkRecord(true);
                    return;
                }
            }
        }
    }

    /**
     * Whether id stands in ids as a whole number, so 1 is not found in "12". Also used by
     * MyReportSearchDataSourceImpl.
     */
    static boolean containsId(String ids, Integer id) {
        // No digit may touch the id on either side, and the id is quoted so its characters match
        // literally. Example: in "3~12~40", id 12 matches. Id 1 finds "1" followed by "2", and id
        // 4 finds "4" followed by "0", so neither matches. A new Pattern is compiled on every
        // call.
        return Pattern.compile("(?<![0-9])" + Pattern.quote(String.valueOf(id)) + "(?![0-9])").matcher(ids).find();
    }

    /**
     * Same whole-number search as applyMarkRecord, setting the unread flag at the first unread
     * record found among the folder's ids. A flag already set is never cleared.
     */
    private void applyUnRead(List<Integer> unReadRecordList, BaseHealthReportModel model) {
        if (StringUtils.isNotEmpty(model.getFolderRecordIds()) && unReadRecordList != null) {
            for (Integer unReadRecordId : unReadRecordList) {
                if (containsId(model.getFolderRecordIds(), unReadRecordId)) {
                    model.setUnRead(true);
                    return;
                }
            }
        }
    }

    /**
     * Counts an unread record only if the disk source also finds it in one of the selected
     * categories. This costs one lookup for each unread id present in the folder, up to the first
     * hit.
     */
    private void applyUnReadInCategory(List<Integer> unReadRecordList, BaseHealthReportModel model, List<Integer> selectedCategories) {
        if (StringUtils.isNotEmpty(model.getFolderRecordIds()) && unReadRecordList != null) {
            for (Integer unReadRecordId : unReadRecordList) {
                if (containsId(model.getFolderRecordIds(), unReadRecordId) && diskSource.isRecordExistsInCategory(unReadRecordId, selectedCategories)) {
                    model.setUnRead(true);
                    return;
                }
            }
        }

    }

    /**
     * Counts a marked record only if the disk source also finds it in one of the selected
     * categories, with one lookup for each marked id present in the folder, up to the first hit.
     */
    private void applyMarkRecordInCategory(List<Integer> markedRecordList, BaseHealthReportModel model, List<Integer> selectedCategories) {
        if (StringUtils.isNotEmpty(model.getFolderRecordIds()) && markedRecordList != null) {
            for (Integer markedRecordId : markedRecordList) {
                if (containsId(model.getFolderRecordIds(), markedRecordId) && diskSource.isRecordExistsInCategory(markedRecordId, selectedCategories)) {
                    model.setMarkRecord(true);
                    return;
                }
            }
        }
    }

    /**
     * Fills createdBy only where it is empty and a local record exists for the model's reference
     * id. It tries, in order, the users the record is shared with, the account name for the user's
     * own image, the record's provider name, and finally the account name. A value already set is
     * never replaced.
     */
    private void fillCreatedBy(String accountName, List<BaseHealthReportModel> list) {
        if (list != null && !list.isEmpty()) {
            for (BaseHealthReportModel model : list) {
                if (model == null) continue;
                String createdBy = model.getCreatedBy();
                RecordBo recordBo = diskSource.getRecordByReferenceId(model.getRecordRefId());
                if (recordBo != null) {
                    if (StringUtils.isEmpty(createdBy)) {
                        String sharedWith = diskSource.getSharedUserStr(recordBo);
                        if (StringUtils.isNotEmpty(sharedWith)) {
                            model.setCreatedBy(sharedWith);
                        } else {
                            if (recordBo.ownImage()) {
                                model.setCreatedBy(accountName);
                            } else {
                                String providerName = RecordHelper.getProviderName(recordBo);
                                if (StringUtils.isNotEmpty(providerName)) {
                                    model.setCreatedBy(providerName);
                                } else {
                                    model.setCreatedBy(accountName);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the positive ids with "~" and drops the trailing separator. Example: [5, 0, 7, -1]
     * builds "5~7~" and returns "5~7". Null, empty or all non-positive input gives an empty
     * string. Each id is unboxed, so the list may not hold null.
     */
    private String joinIdsWithTilde(List<Integer> ids) {
        int id;
        String joinedIds = "";
        if (ids != null && !ids.isEmpty()) {
            for (Integer integer : ids) {
                id = integer;
                if (id > 0) {
                    joinedIds = joinedIds + id + "~";
                }
            }
            if (joinedIds.length() > 0) {
                joinedIds = joinedIds.substring(0, joinedIds.length() - 1);
            }
        }
        return joinedIds;
    }

    /**
     * Collects each model's record reference id in order, keeping duplicates. The list itself must
     * be non-null.
     */
    private List<Integer> collectRecordRefIds(List<BaseHealthReportModel> reportModels) {
        List<Integer> folderIds = new ArrayList<>();
        for (BaseHealthReportModel reportModel : reportModels) {
            folderIds.add(reportModel.getRecordRefId());
        }
        return folderIds;
    }

    /**
     * Collects each model's folder id in order, keeping duplicates and zeros. The list itself must
     * be non-null.
     */
    private List<Integer> collectFolderIds(List<BaseHealthReportModel> reportModels) {
        List<Integer> folderIds = new ArrayList<>();
        for (BaseHealthReportModel reportModel : reportModels) {
            folderIds.add(reportModel.getFolderId());
        }
        return folderIds;
    }

}
