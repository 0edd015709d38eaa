/*
 * Holds a folder id, record id and view type as plain ints, each 0 until set. The fields are
 * package-private, so code in this package can bypass the setters.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class ReadStatusModel implements IKeepAgainstProgaurd {

    int folderId;
    int recordId;
    int viewType;

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
