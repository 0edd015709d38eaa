/*
 * Holds a folder id and record id pair, both 0 until set. The fields are package-private, so code
 * in the same package can write them directly.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class RemoveReportModel implements IKeepAgainstProgaurd {

    int folderId;
    int recordId;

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
}
