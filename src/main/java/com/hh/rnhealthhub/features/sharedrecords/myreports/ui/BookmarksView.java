/*
 * The screen the bookmarks presenter drives: a record list or an empty state.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

public interface BookmarksView {

    void updateBookmarkedData(List<RecordBo> records);

    void showEmptyScreenWithHideTips();
}
