/*
 * Declares what a move-record screen's presenter offers: loading folder listings, holding the
 * records to move and the chosen destination, checking whether the move is allowed, running it,
 * and tracking folder navigation on a stack of user actions.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserActionHolder;

import java.util.ArrayList;

public interface MoveRecordPresenter {
    /**
     * Destination id in use until setDestinationFolderId is called.
     */
    int DEFAULT_DESTINATION_ID = -1;

    void getPreviousScreenData(int previousScreenFolderId,
                               int previousScreenParentId);

    ArrayList<BaseHealthReportModel> getRecordListData();

    void getRootLevelData();

    void getSubFolderData(int folderId,
                          int parentId);

    boolean isNoUserAction();

    boolean isValidDirectoryToMove();

    void moveRecord();

    void onAttachView(MoveRecordView moveRecordView);

    void onDestroy();

    /**
     * MoveRecordPresenterImpl returns null when the stack is empty.
     */
    UserActionHolder popActionFromStack();

    void pushActionInStack(int folderId,
                           int parentId);

    void setDestinationFolderId(int destinationFolderId);

    void setDestinationFolderName(String destinationFolderName);

    void setRecordListData(ArrayList<BaseHealthReportModel> recordListData);
}
