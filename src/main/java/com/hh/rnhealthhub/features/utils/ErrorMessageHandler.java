/*
 * Static helpers that report a connectivity failure with the localized R.string.connectivity_error
 * text. Some pass the text to a React Native bridge Callback; others show it as a toast through
 * Tools.showToast. Every method does nothing when its context is null, or when its callback is
 * null in the methods that take one.
 */
package com.hh.rnhealthhub.features.utils;

import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class ErrorMessageHandler {


  /**
   * The callback is invoked with a single argument, the resolved message string.
   */
  public static void sendErrorCallBack(Context context, Callback callBackinstance) {

    if(context != null && callBackinstance != null){
      callBackinstance.invoke(context.getResources().getString(R.string.connectivity_error));
    }

  }

  /**
   * Delivers exactly the same connectivity_error text as sendErrorCallBack.
   */
  public static void sendNetworkErrorMessageCallBack(Context context, Callback callBackinstance) {
    if(context != null && callBackinstance != null){
      callBackinstance.invoke(context.getResources().getString(R.string.connectivity_error));
    }

  }


  /**
   * Shows the toast only when both context and callback are non-null. The message goes to the
   * toast, and the callback is not invoked.
   */
  public static void showErrorMessageToast(Context context, Callback callBackinstance) {
    if(context != null && callBackinstance != null){
      Tools.showToast(context,context.getResources().getString(R.string.connectivity_error));
    }
  }

  public static void showNetworkErrorMessageToast(Context context) {
    if(context != null){
      Tools.showToast(context,context.getResources().getString(R.string.connectivity_error));
    }

  }

  public static void showNetworkErrorMessageToast(Context context, Callback callBackinstance) {
    if(context != null && callBackinstance != null){
      Tools.showToast(context,context.getResources().getString(R.string.connectivity_error));
    }
  }
}
