/*
 * Wires WebViewActivity's four @BindView fields to their views by id and nulls them again on
 * unbind.
 */
package com.hh.rnhealthhub.features.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all four ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorImage = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.errorView, "field 'errorImage'", RelativeLayout.class);
    target.retryErrorButton = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.retry_error_button, "field 'retryErrorButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.errorImage = null;
    target.retryErrorButton = null;
  }
}
