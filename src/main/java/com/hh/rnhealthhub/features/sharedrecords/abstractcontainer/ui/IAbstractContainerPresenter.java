/*
 * Actions a container screen asks for: status, record, in-progress and next-page loads, plus
 * detach to drop the view.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

public interface IAbstractContainerPresenter {

    void getPdfUploadStatusBoRecordList(int id);
    void getAllRecordsByCategory(int id);
    void getAllInProgressRecordsByCategory(int id);
    void getMoreRecordsByCategory();
    void detach();
}
