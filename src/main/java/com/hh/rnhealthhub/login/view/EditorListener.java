/*
 * Receives keyboard editor actions that the login input views forward unchanged.
 */
package com.hh.rnhealthhub.login.view;

import android.view.KeyEvent;
import android.widget.TextView;

public interface EditorListener {
    boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent);
}
