/*
 * Keeps the local store of the user's report folders in step with server JSON and answers
 * report-screen queries from it. Folder syncs come in through updateFolderListData,
 * updateFolderListDataAfterDelete and the static addAllUserData. Each of these unwraps a
 * "contents" object and passes it to updateFolderData. The delete path first removes every image
 * id listed under "deleted_images". updateSharedFolders instead hands its JSON straight to Parser.
 * Every read fetches the RoomDatabaseManager singleton on each call and returns its result
 * unchanged, so the class keeps no state of its own.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.parser.Parser;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields and an empty injectable constructor, so any instance behaves like any
 * other. The static methods can therefore run without an injected one.
 */
public class MyReportsDiskSourceImpl implements IMyReportsDiskSource {

    @Inject
    public MyReportsDiskSourceImpl(){
    }


    @Override
    public void updateSharedFolders(JSONObject data) throws JSONException {
        // Shared-folder parsing is left entirely to Parser. Unlike the other update methods, no
        // "contents" object is unwrapped here.
        Parser.updateFolderList(data);
    }

    @Override
    public void updateFolderListDataAfterDelete(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when "contents" is missing, so in that case nothing
        // is deleted or rebuilt. Image deletion runs first, then the folder rebuild, and both read
        // the same contents object.
        JSONObject contents = jsonObject.getJSONObject("contents");
        deleteImagesFromJson(contents);
        updateFolderData(contents);
    }

    @Override
    public void updateFolderListData(JSONObject jsonObject) throws JSONException {
        updateFolderData(jsonObject.getJSONObject("contents"));
    }

    private void deleteImagesFromJson(JSONObject contents) throws JSONException {
        // A payload without "deleted_images" deletes nothing. Each entry must be an integer, or
        // getInt throws at that entry after the earlier ids have already been deleted.
        if(contents.has("deleted_images")){
            JSONArray array = contents.getJSONArray("deleted_images");
            for (int i=0;i<array.length();i++) {
                int id = array.getInt(i);
                deleteImage(id);
            }
        }
    }
    /**
     * The manager's deleteImage takes a record object rather than an id, so the record is looked
     * up by id first.
     */
    public void deleteImage(int id) {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        RecordBo recordBo = databaseManager.getRecordBoById(id);
        databaseManager.deleteImage(recordBo);
    }



    /**
     * This entry point takes an untyped object, so a non-JSONObject argument throws
     * ClassCastException. The object must carry "contents", just as for updateFolderListData. A
     * fresh instance is built because the method is static, and since the class holds no state
     * this acts the same as an injected one.
     */
    public static void addAllUserData(Object object) throws JSONException {
        JSONObject  bunlde = (JSONObject)object;
        MyReportsDiskSourceImpl  reportsDiskSource = new MyReportsDiskSourceImpl();
        reportsDiskSource.updateFolderListData(bunlde);

    }


        /**
         * Rebuilds the local folder rows from the "directories" array; a null object, or one
         * without that key, changes nothing. Directories are applied one at a time in array order.
         * A JSONException partway through leaves the earlier directories already written and the
         * later ones untouched.
         */
        public static void updateFolderData(JSONObject jsonObject) throws JSONException {

            if (jsonObject != null && jsonObject.has("directories")) {
                RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());

                JSONArray folderArray = jsonObject.getJSONArray("directories");
                for (int i = 0; i < folderArray.length(); i++) {

                    JSONObject jsonObject1 = folderArray.getJSONObject(i);

                    MyReportFolder  myReportFolder = new MyReportFolder();

                    // Missing fields fall back to defaults through Parse: ids and user_id become
                    // 0, display_name and created_by become empty, and is_active becomes false.
                    int folder_id = Parse.getJsonValidateInt(jsonObject1, "id", 0);
                    myReportFolder.setFolderId(folder_id);

                    String display_name = Parse.getJsonValidateString(jsonObject1, "display_name", "");
                    myReportFolder.setFolderName(display_name);

                    int is_system_generated = Parse.getJsonValidateInt(jsonObject1, "is_system_generated", 1);
                    myReportFolder.setSystemGenerated(is_system_generated == 1);

                    boolean system_generated = Parse.getJsonValidateBoolean(jsonObject1,"is_system_generated",true);
                    myReportFolder.setSystemGenerated(system_generated);

                    int user_id = Parse.getJsonValidateInt(jsonObject1,"user_id",0);
                    myReportFolder.setUserId(user_id);

                    int parent_id = Parse.getJsonValidateInt(jsonObject1,"parent_id",0);
                    myReportFolder.setParentFolderId(parent_id);

                    String created_at = Parse.getJsonValidateString(jsonObject1,"created_at","");
                    myReportFolder.setCreatedAtTime(DateFormatUtils.parseTimeZoneDateTime(created_at).getTime());

                    String updated_at = Parse.getJsonValidateString(jsonObject1,"updated_at","");
                    myReportFolder.setUpdatedAtTime(DateFormatUtils.parseTimeZoneDateTime(updated_at).getTime());

                    boolean isActive = Parse.getJsonValidateBoolean(jsonObject1,"is_active",false);
                    myReportFolder.setActive(isActive);

                    String deleted_at = Parse.getJsonValidateString(jsonObject1,"deleted_at","");
                    // deleted_at is parsed only when it is present and non-empty; otherwise the
                    // folder's deleted time stays unset.
                    if(StringUtils.isNotEmpty(deleted_at)) {
                        myReportFolder.setDeleatedAtTime(DateFormatUtils.parseTimeZoneDateTime(deleted_at).getTime());
                    }

                    String created_by = Parse.getJsonValidateString(jsonObject1,"created_by","");
                    myReportFolder.setCreatedBy(created_by);

                    //Delete old folder record relation
                    databaseManager.deleteFolderRecordRelation(folder_id);
                    // The folder row and its tags are removed along with the relations, so each
                    // sync replaces the directory instead of merging into old rows. An inactive
                    // directory is therefore left with no folder row at all.
                    databaseManager.deleteFolder(myReportFolder.getFolderId());
                    databaseManager.deleteFolderTag(myReportFolder.getFolderId());


                    // Only active folders are written back. Example:
                    // {"id":12,"is_active":true,"directory_image_ids":[5,9]} saves relations
                    // (12,5) and (12,9), then folder 12, then its tags. An active directory
                    // without "directory_image_ids" throws here, after its old rows have already
                    // been deleted.
                    if(myReportFolder.getActive()) {
                        JSONArray directory_image_ids = jsonObject1.getJSONArray("directory_image_ids");
                        for (int j = 0; j < directory_image_ids.length(); j++) {
                            int image_id = directory_image_ids.getInt(j);
                            MyReportFolderRecordRel rel = new MyReportFolderRecordRel();
                            rel.setFolderId(folder_id);

                            rel.setRecordId(image_id);
                            databaseManager.saveMyReportRecordRel(rel);
                        }
                        databaseManager.saveMyReportFolder(myReportFolder);
                        Tags.processTagsForFolder(myReportFolder);
                    }else{
                        // For an inactive folder no relations or folder row are saved;
                        // updateFolderIdToRoot is called with its id instead.
                        databaseManager.updateFolderIdToRoot(folder_id);
                    }

                }


            }

        }


        @Override
        public boolean isOwnRecord(int recordId){

            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            RecordBo recordBo = df.getRecordBoById(recordId);
            // A missing record counts as not owned, so an unknown id returns false rather than
            // throwing.
            if ((recordBo != null) && recordBo.ownImage()){
                return true;
            } else {
                return false;
            }

        }



        /**
         * This method and the query methods below each fetch the manager singleton per call and
         * return its result as is. Filtering, sorting and empty results are all decided by
         * RoomDatabaseManager.
         */
        @Override
        public List<BaseHealthReportModel> getFolderData() {
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getFolderData();
        }


    @Override
    public List<BaseHealthReportModel> getSubFolderData(int parent_folder_id, int folder_id, int sort_type, List<Integer> category_ids) {
        RoomDatabaseManager df = RoomDatabaseManager.getInstance();
        return df.getSubFolderData(parent_folder_id, folder_id, sort_type, category_ids);
    }


        @Override
        public List<BaseHealthReportModel> getRootLevelData(int sort_type, List<Integer> category_ids){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRootLevelData(sort_type, category_ids);
        }


        @Override
        public String getSearchFolderListWhereQuery(TagQueryBuilder queryBuilder) {
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getSearchFolderListWhereBlockQuery(queryBuilder);
        }


        @Override
        public List<ReadStatusModel> getListOfReportByFolderId(int folderId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordsForFolder(folderId);
        }


        @Override
        public List<ReadStatusModel> getListOfReportByFolderIdAndCategoryIds(int folderId, List<Integer> categoryId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordsForFolder(folderId, categoryId);
        }


        @Override
        public List<RecordBo> getRecordByRecordIdList(List<Integer> record_id_list){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordByRecordIdList(record_id_list);
        }


        @Override
        public boolean isMarkedRecord(int recordId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.isRecordMarked(recordId);
        }



        @Override
        public List<Integer> getAllMarkedRecords(){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getAllMarkedRecords();
        }





        @Override
        public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int staus){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordsForFolderByViewedStatus(folderId, staus);
        }


        @Override
        public List<ReadStatusModel> getRecordsForFolderByViewedStatusAndCategoryIds(int folderId, int staus, List<Integer> category_ids){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordsForFolderByViewedStatus(folderId, staus, category_ids);
        }



        @Override
        public int getLockedRecordCount(List<Integer> categoryIds){
            return 0;
        }



        @Override
        public List<ReadStatusModel> getListOfReportByRecordId(int recordId, int userId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getListOfReportByRecordId(recordId, userId);
        }


        @Override
        public RecordBo getRecordByReferenceId(int referenceId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordByReferenceId(referenceId);
        }



        @Override
        public String getSharedUserStr(RecordBo recordBo){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getSharedUserStr(recordBo);
        }




        @Override
        public List<Integer> getRecordIdsFromFolder(List<Integer> folderIds){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getRecordIdsFromMyFolderRecordRel(folderIds);
        }


        @Override
        public void updateRecord(RecordBo recordBo){

            // A null record returns here and never reaches the manager.
            if(recordBo == null){
                return;
            }

            RoomDatabaseManager adapter = RoomDatabaseManager.getInstance();
            adapter.updateRecord(recordBo);
        }


        @Override
        public RecordBo getRecordBo(RecordBo recordBo){
            // Only the argument's reference id is used as the key, and the stored row is returned
            // rather than the argument. A null argument throws NullPointerException.
            RoomDatabaseManager adapter = RoomDatabaseManager.getInstance();
            return adapter.getRecordByReferenceId(recordBo.getReferenceId());
        }


        @Override
        public RecordBo getRecordBoByRecordId(int id) {
            RoomDatabaseManager adapter = RoomDatabaseManager.getInstance();
            return adapter.getRecordBoById(id);
        }

        @Override
        public boolean isRecordDoesNotExists(RecordBo recordBo) {
            RoomDatabaseManager adapter = RoomDatabaseManager.getInstance();
            return adapter.isRecordDoesNotExists(recordBo);
        }

        @Override
        public FolderBo getFolderByRecordId(int recordId) {
            RoomDatabaseManager adapter = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
            return adapter.getFolderForRecord(recordId);
        }

        @Override
        public boolean isRecordExistsInCategory(Integer recordId, List<Integer> category_ids){
            return RoomDatabaseManager.getInstance().isRecordExistsInCategory(recordId, category_ids);
        }



        @Override
        public List<BaseHealthReportModel> getSearchAndFilterFolderRecordList(int parent_folder_id, int folder_id, int sort_type, List<Integer> category_ids, String query){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getSearchAndFilterFolderRecordList(parent_folder_id, folder_id, sort_type, category_ids, query);

        }


        @Override
        public List<BaseHealthReportModel> getPreviousScreenData(int folderId, int parent_folder_id, int sort_type, List<Integer> category_ids){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getPreviousScreenData(folderId, parent_folder_id, sort_type, category_ids);
        }


        @Override
        public List<BaseHealthReportModel> getPreviousScreenFolderData(int folder_id, int parent_folder_id) {
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getPreviousScreenFolderData(folder_id, parent_folder_id);
        }

        @Override
        public List<Integer> getUnreadRecordIds(){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getUnreadRecordIds();
        }
}
