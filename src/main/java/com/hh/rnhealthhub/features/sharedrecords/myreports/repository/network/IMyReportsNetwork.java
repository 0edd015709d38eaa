package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Server calls of the My Reports screens. Each blocks until the reply is in, so it runs inside an
 * Rx stream; a server error comes as ResponseException, a transport failure as InternetException.
 */
public interface IMyReportsNetwork {

    /**
     * Both id lists are "~"-joined. The reply's contents carry "deleted_images" and "directories".
     */
    JSONObject deleteSelectedRecords(String recordIds, String folderIds) throws ResponseException, InternetException;

    /**
     * The reply's contents carry the changed "directories".
     */
    JSONObject renameFolder(Integer folderId, String folderName) throws ResponseException, InternetException;

    /**
     * Moves the records out of parentId into the folder destinationFolderId, or into a new folder
     * named destinationFolderName. The reply's contents carry the changed "directories".
     */
    JSONObject moveRecord(List<Integer> recordRefIds, Integer parentId, String accessCode, Integer destinationFolderId, String destinationFolderName) throws ResponseException, InternetException;

    JSONObject processesForMarkRecord(List<Integer> recordRefIds, boolean mark) throws ResponseException, InternetException;

    /**
     * The reply's contents carry "shared_count", "ignored_count" and "invalid_count".
     */
    JSONObject processesShareRecordRequest(ArrayList<UserDto> invitations, List<Integer> recordRefIds) throws ResponseException, InternetException;
}
