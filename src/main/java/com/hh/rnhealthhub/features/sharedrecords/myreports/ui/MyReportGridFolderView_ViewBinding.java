/*
 * Assigns the folder tile's two badge fields from views found by id, throwing if either id is
 * missing, and nulls them on unbind. The one-argument constructor searches the tile itself for the
 * badges. Calling unbind twice throws because the target is cleared the first time.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MyReportGridFolderView_ViewBinding implements Unbinder {
  private MyReportGridFolderView target;

  @UiThread
  public MyReportGridFolderView_ViewBinding(MyReportGridFolderView target) {
    // The tile is both the target and the view searched, since it holds its inflated layout.
    this(target, target);
  }

  @UiThread
  public MyReportGridFolderView_ViewBinding(MyReportGridFolderView target, View source) {
    this.target = target;

    target.mNewBadge = Utils.findRequiredView(source, R.id.folder_new_badge, "field 'mNewBadge'");
    target.mBookmarkBadge = Utils.findRequiredView(source, R.id.folder_bookmark_badge, "field 'mBookmarkBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportGridFolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewBadge = null;
    target.mBookmarkBadge = null;
  }
}
