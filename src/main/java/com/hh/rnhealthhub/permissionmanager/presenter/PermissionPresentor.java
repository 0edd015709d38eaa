/*
 * Declares the operations a permission screen's presenter offers. These cover showing the
 * permission the app currently needs and reacting to the allow and skip buttons. They also cover
 * answering permission checks against a Context, storing the first-login location flag, and
 * driving a consolidated screen for mandatory permissions.
 */
package com.hh.rnhealthhub.permissionmanager.presenter;

import android.content.Context;
import android.view.View;

public interface PermissionPresentor {

    void displayRequiredPermissionView();

    void setEventsToServer(int permissionId);

    int getRequiredPrmissionId();

    void handleAllowButtonClick();

    void handleSkipButtonClick();

    boolean hasMendetoryPermission(Context context);

    boolean isLocationPermissionAskForFirstTimeLogIn(Context context);

    boolean isPermissionNeeded(Context context);

    void sendAllowButtonEvent(int permselectorsid, String persName);

    void setLocationPermissionAskForFirstTimeLogIn(Context context, boolean isRequestPermissionForFirstTimeLogin);

    void setNextPermissionUi(Context context);

    void onRequestForConsolidatedMandatoryPermission(Context context);

    void onProceedClicked(View view);
}
