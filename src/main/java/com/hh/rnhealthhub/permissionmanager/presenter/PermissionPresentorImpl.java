/*
 * Presenter between a PermissionView and a PermissionIntractorImpl. It asks the intractor which
 * permission is required and what it is called, always through the view's Context, then tells the
 * view what to show or request. Checks and the first-login location flag go straight to the
 * intractor. The consolidated flow takes two calls: a screen appears when mandatory permissions
 * are missing, and proceeding fetches the permission list for the view.
 */
package com.hh.rnhealthhub.permissionmanager.presenter;

import android.content.Context;
import android.view.View;

import com.hh.rnhealthhub.permissionmanager.intractor.PermissionIntractor;
import com.hh.rnhealthhub.permissionmanager.intractor.PermissionIntractorImpl;
import com.hh.rnhealthhub.permissionmanager.view.PermissionView;

public class PermissionPresentorImpl implements PermissionPresentor {

    private PermissionView view;
    private PermissionIntractor intractor;

    /**
     * The intractor is built here, so each presenter has its own instance rather than one passed
     * in.
     */
    public PermissionPresentorImpl(PermissionView view) {
        this.view = view;
        intractor = new PermissionIntractorImpl();
    }

    @Override
    public void displayRequiredPermissionView() {
        final int permission = getRequiredPrmissionId();
        view.displayRequiredPermissionView(permission);
    }

    @Override
    public void setEventsToServer(int permselectorsid) {

    }

    public String getPermissionName() {
        return intractor.getPermissionName(view.getContext());
    }

    @Override
    public int getRequiredPrmissionId() {
        return intractor.getReuiredPermissionPosition(view.getContext());
    }

    @Override
    public void handleAllowButtonClick() {
        // Id and name are looked up in two separate intractor calls and handed together to the
        // view's permission request.
        final int permselectorsid = getRequiredPrmissionId();
        String persName = getPermissionName();
        view.askRequiredPermission(permselectorsid, persName);
    }

    @Override
    public void handleSkipButtonClick() {
        // The next screen is launched before the current one is finished.
        view.launchRequiredActivity();
        view.finishedActivity();
    }

    @Override
    public boolean hasMendetoryPermission(Context context) {
        return intractor.hasMendetoryPermission(context);
    }

    @Override
    public boolean isLocationPermissionAskForFirstTimeLogIn(Context context) {
        return intractor.isLocationPermissionAskForFirstTimeLogIn(context);
    }

    @Override
    public boolean isPermissionNeeded(Context context) {
        return intractor.isPermissionNeeded(context);
    }

    @Override
    public void sendAllowButtonEvent(int permselectorsid, String persName) {

    }

    @Override
    public void setLocationPermissionAskForFirstTimeLogIn(Context context, boolean isRequestPermissionForFirstTimeLogin) {
        intractor.setLocationPermissionAskForFirstTimeLogIn(context, isRequestPermissionForFirstTimeLogin);
    }

    @Override
    public void setNextPermissionUi(Context context) {
        // The passed Context is not used; the required permission is read through the view's
        // Context instead.
        displayRequiredPermissionView();
    }

    @Override
    public void onRequestForConsolidatedMandatoryPermission(Context context) {
        // A null Context skips the check, so nothing is shown.
        if (context != null && !hasMendetoryPermission(context)) {
            view.displayConsolidatedPermissionView();
        }
    }

    @Override
    public void onProceedClicked(View v) {
        String[] permissions = intractor.getConsolidatedPermissions();
        // A null or empty list leaves the view untouched.
        if(permissions != null && permissions.length > 0 ) {
            view.displayConsolidatedPermissions(permissions);
        }

    }

}
