/*
 * Passes each detail-screen request straight to an injected IReportDetailSource and returns the
 * source's Observable unchanged. No threading, caching or mapping is added here; callers choose
 * schedulers when they subscribe.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IReportDetailSource;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ReportDetailIneractorImpl implements ReportDetailIneractor {

    private final IReportDetailSource source;

    @Inject
    public ReportDetailIneractorImpl(IReportDetailSource source) {
        this.source = source;
    }

    /**
     * Reorders the arguments for the source, user id first, and pulls the record reference id out
     * of the model. A null model therefore throws here before any request is made.
     */
    @Override
    public Observable<List<UserFolderDetail>> getListMySharedFolders(BaseHealthReportModel model,
                                                                                 String appUserId) {
        return source.getListMySharedFolders(appUserId, model.getRecordRefId());
    }

    @Override
    public Observable<List<UserFolderDetail>> getListMySharedFoldersByFoldeID(int hHFolderID) {
        return source.getListMySharedFoldersByFoldeID(hHFolderID);
    }

    @Override
    public Observable<ReportPartnerModel> getPartnerDetailByRecordId(int recordRefId) {
        return source.getPartnerDetailByRecordId( recordRefId);

    }

    @Override
    public Observable<List<UserFolderDetail>> processForFolderReportsUnShare(UserFolderDetail data,BaseHealthReportModel recordBo) {
        return source.processForFolderReportsUnShare(data,recordBo);
    }
    /**
     * Maps onto the source method named processForReportUnShare, keeping the same argument order.
     */
    @Override
    public Observable<List<UserFolderDetail>> processForSingleReportUnShare(UserFolderDetail data,BaseHealthReportModel recordBo, String appUserId) {
        return source.processForReportUnShare(data,recordBo,appUserId);
    }

}
