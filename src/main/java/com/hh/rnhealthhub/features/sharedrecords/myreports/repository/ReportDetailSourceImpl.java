/*
 * Reads shared-folder lists and removes shared reports from a user's folder, wrapping each
 * operation in an RxJava Observable whose work runs on subscription. The read methods pass one
 * disk query result to onNext. Each unshare path works in three steps. It finds the target folder
 * id and the records to remove, through the user-folder relation for a registered user or through
 * the folder invitation for a mobile number otherwise. It then calls RecordWS and deletes the
 * matching local rows. Last, it emits a refreshed folder list. Missing data becomes
 * InvalidDataException and goes to onError, as ResponseException and InternetException do.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.dynamic.ui.exception.InvalidDataException;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import javax.inject.Inject;

public class ReportDetailSourceImpl implements IReportDetailSource {

    private final ReportDetailDiskSource diskSource;
    private final ReportDetailNetworkSource networkSource;


    @Inject
    public ReportDetailSourceImpl(ReportDetailDiskSource diskSource, ReportDetailNetworkSource networkSource){
        this.diskSource = diskSource;
        this.networkSource = networkSource;
    }

    @Override
    public Observable<List<UserFolderDetail>> getListMySharedFolders(String userId, int recordId) {

        // Observable.create defers the query until subscription, so each subscriber triggers its
        // own disk read, on the thread it subscribes on.
        return Observable.create(emitter-> emitListMySharedFolders(userId,recordId,emitter));
    }

    @Override
    public Observable<List<UserFolderDetail>> getListMySharedFoldersByFoldeID(int folderId) {
        return Observable.create(emitter -> emitFoldersById(folderId,emitter));
    }

    @Override
    public Observable<ReportPartnerModel> getPartnerDetailByRecordId(int recordId) {
        return Observable.create(emitter -> emitPartnerDetail(recordId,emitter));
    }

    @Override
    public Observable<List<UserFolderDetail>> processForFolderReportsUnShare(UserFolderDetail userFolderDetail, BaseHealthReportModel model) {
        return Observable.create(emitter -> unshareFolderReports(userFolderDetail,model,emitter));
    }

    @Override
    public Observable<List<UserFolderDetail>> processForReportUnShare(UserFolderDetail userFolderDetail, BaseHealthReportModel model, String loginUserId) {
        return Observable.create(emitter -> unshareReport(userFolderDetail,model,loginUserId,emitter));
    }

    private void emitListMySharedFolders(String userId, int recordId, ObservableEmitter emitter) {

        List<UserFolderDetail> list = diskSource.getListMySharedFolders(userId,recordId);
        emitter.onNext(list);
    }

    private void emitFoldersById(int folderId, ObservableEmitter emitter) {
        List<UserFolderDetail> list = diskSource.getListMySharedFolders(folderId);
        emitter.onNext(list);
    }

    private void emitPartnerDetail(int recordId, ObservableEmitter emitter) {
        ReportPartnerModel readerModel = diskSource.getPartnerDetailByRecordId(recordId);
        emitter.onNext(readerModel);
    }


    /**
     * Unshares a folder's reports from one user. The model's folder id selects which records to
     * remove. The target folder id comes from the user's folder relation if the user is
     * registered, or from their invitation otherwise.
     */
    private void unshareFolderReports(UserFolderDetail userFolderDetail, BaseHealthReportModel folderBo, ObservableEmitter emitter) {

        try {

            UserFolderRelBo userFolderRelBo = null;
            List<RecordBo> result = null;
            int folderIdRef=-1;

            if (userFolderDetail.isRegisterUser()){
                result = diskSource.getRecordBoFromUserId(userFolderDetail.getUserId(), folderBo.getFolderId());
                 userFolderRelBo = diskSource.getUserFolderUserId(userFolderDetail.getUserId());
            }else {
                folderIdRef = diskSource.getFolderIdFromFolderInvitaion(userFolderDetail.getDBMobileNo());
                result = diskSource.getRecordFromFolderRecordRel(folderIdRef, folderBo.getFolderId());
            }

            // userFolderRelBo is set only in the registered branch, so this override applies only
            // to registered users. If their relation is missing, folderIdRef stays at -1 and the
            // check below fails.
            if (userFolderRelBo != null){
               folderIdRef =  userFolderRelBo.getFolderId();
            }

            // All three checks must pass before anything is removed. A registered user with no
            // relation, an invitation lookup giving 0 or less, or an empty record list each end in
            // InvalidDataException instead.
            if (result != null && folderIdRef>0 && !result.isEmpty()) {

                // The RecordWS call comes before the local deletes, so if it throws,
                // removeImagesFromFolder never runs and the local rows stay as they were.
                RecordWS.rxRemoveImageFromFolder(result, folderIdRef);

                removeImagesFromFolder(folderIdRef, result);

                // The refreshed list is looked up with userFolderDetail's user id.
                List<UserFolderDetail> list = resolveFolders(folderBo,userFolderDetail.getUserId());
                emitter.onNext(list);
                emitter.onComplete();
            } else {
                throw new InvalidDataException("Invalid Data");
            }

        } catch (ResponseException | InternetException e) {
            // Once the subscriber has disposed, the error is dropped. Calling onError on a
            // disposed emitter would pass it to RxJava's global error handler instead.
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        } catch (InvalidDataException err) {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(err);

        }
    }

    /**
     * Chooses which folder list to reload after an unshare, and returns null for a null model. A
     * folder id of 0, or any model that is not FOLDER_TYPE, queries by user id and record
     * reference id. Only a FOLDER_TYPE model with a non-zero folder id queries by that folder. For
     * example, folder id 7 of FOLDER_TYPE reads folder 7's list, while folder id 0 reads the
     * user's list for the record.
     */
    private List<UserFolderDetail> resolveFolders(BaseHealthReportModel folderBo,String userId) {
        List<UserFolderDetail> list = null;
        if (folderBo != null) {

           if (folderBo.getFolderId() == 0){
                list = diskSource.getListMySharedFolders(userId, folderBo.getRecordRefId());
            }else if (folderBo.getType() == BaseHealthReportModel.FOLDER_TYPE){
                list = diskSource.getListMySharedFolders(folderBo.getFolderId());
            }else {
                list = diskSource.getListMySharedFolders(userId,folderBo.getRecordRefId());
            }
        }

        return list;
    }

    /**
     * Unshares a single report, found by the model's record reference id, from one user. It
     * follows the same find, remove and emit steps as unshareFolderReports.
     */
    private void unshareReport(UserFolderDetail userFolderDetail, BaseHealthReportModel model, String loginUserId, ObservableEmitter emitter) {

        try {

            int folderId = -1;
            List<RecordBo> result = null;

            if (userFolderDetail.isRegisterUser()){
                // case of REG. user
               UserFolderRelBo userFolderRelBo = diskSource.getUserFolderUserId(userFolderDetail.getUserId());
               // Without a relation the folder id stays -1 and result stays null, so the check
               // below throws InvalidDataException.
               if (userFolderRelBo != null){
                  folderId =  userFolderRelBo.getFolderId();
                  result =  diskSource.getListOfFolderAndRecordIds(userFolderDetail.getUserId(), model.getRecordRefId());

               }
            }else {
                 // For a user who is not registered, the folder comes from the invitation for
                 // their mobile number. The records are all those with the model's reference id.
                 folderId = diskSource.getFolderIdFromFolderInvitaion(userFolderDetail.getDBMobileNo());
                result = diskSource.getRecordListByRefId(model.getRecordRefId());
            }

            if (folderId > 0 && result != null && !result.isEmpty()) {

                // user is available
                RecordWS.rxRemoveImageFromFolder(result, folderId);
                removeImagesFromFolder(folderId, result);

                // Here the refreshed list is keyed by loginUserId, the id passed in by the caller,
                // rather than by the unshared user's id.
                List<UserFolderDetail> list = resolveFolders(model, loginUserId);
                emitter.onNext(list);
                emitter.onComplete();
            } else {
                throw new InvalidDataException("Invalid Data");
            }

        } catch (ResponseException | InternetException e) {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        } catch (InvalidDataException err) {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(err);

        }
    }


    /**
     * Deletes the folder link and updates tags only for records whose ownImage is true. Null
     * entries and other records are skipped without notice. Both callers check for an empty list
     * first, so the exception here is not reached from them.
     */
    private void removeImagesFromFolder(Integer mFolderId,List<RecordBo> list) throws InvalidDataException {
        if (list != null && !list.isEmpty()) {
            for (RecordBo bo : list) {
                if (bo != null) {
                    if (bo.ownImage()){

                        diskSource.deleteRecordFromFolder(mFolderId,bo.getReferenceId());
                        diskSource.updateTagsForRecord(bo);
                    }
                }
            }
        }else {
            throw new InvalidDataException("Invalid Data");
        }
    }


}
