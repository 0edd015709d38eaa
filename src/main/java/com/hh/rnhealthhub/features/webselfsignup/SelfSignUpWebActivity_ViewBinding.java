/*
 * Binds views of a SelfSignUpWebActivity to its fields and later clears them. The constructor
 * looks up the web view, progress bar, error view and retry button by id under a root view. unbind
 * nulls those fields and drops the activity reference.
 */
package com.hh.rnhealthhub.features.webselfsignup;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public final class SelfSignUpWebActivity_ViewBinding implements Unbinder {
  private SelfSignUpWebActivity target;

  @UiThread
  public SelfSignUpWebActivity_ViewBinding(SelfSignUpWebActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfSignUpWebActivity_ViewBinding(SelfSignUpWebActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null rather than throwing when the id is not found under the
    // root.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, com.galsavik.hh.doctor.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorView = Utils.findOptionalViewAsType(source, com.galsavik.hh.doctor.R.id.errorView, "field 'errorView'", RelativeLayout.class);
    target.retry_error_button = Utils.findOptionalViewAsType(source, com.galsavik.hh.doctor.R.id.retry_error_button, "field 'retry_error_button'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfSignUpWebActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.errorView = null;
    target.retry_error_button = null;
  }
}
