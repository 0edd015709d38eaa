/*
 * Declares the operation that unshares a list of records from the link folder identified by
 * linkFolderId.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.content.Context;

import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

public interface UnshareRecordsFromLinkFolderPresenter {
    void unshareRecordsFromLinkFolder(Context context, List<RecordBo> records, int linkFolderId);
}
