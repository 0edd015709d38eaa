/*
 * Single callback that receives the View an action came from.
 */
package com.hh.rnhealthhub.newActivity.listener;

import android.view.View;

public interface ButtonClickListener {
    void onButtonAction(View view);
}
