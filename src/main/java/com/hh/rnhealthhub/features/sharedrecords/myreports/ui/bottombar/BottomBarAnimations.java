/*
 * Hook for moving a bottom bar tab vertically; translateY has an empty body and leaves the view
 * unchanged.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar;

import android.view.View;

import androidx.annotation.NonNull;

class BottomBarAnimations {
  //no op for now
    static void translateY(@NonNull View view, int translationY) {

    }
}
