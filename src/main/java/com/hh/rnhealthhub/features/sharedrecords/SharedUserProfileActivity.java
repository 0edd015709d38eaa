/*
 * Shows one person's shared health profile for a shared folder: onCreate reads the intent extras,
 * builds a toolbar whose title is taken from that person, and adds a SharedUserProfileScreen to
 * the main layout. The folder found by reference id decides whose profile appears: a partner link
 * share, the person the folder was shared with, or the folder's owner. While the screen exists, a
 * phone-state listener keeps the static isVoiceCallInProgress flag current. onDestroy removes that
 * listener, and pressing back reopens the folder details screen for the same folder.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeFolderDetailsActivity;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

public class SharedUserProfileActivity extends NewAbstractBaseActivity {

    private final String TAG = "SharedUserProfileActivity";

    /**
     * Value of the FOLDER_REF_ID extra, or -1 when it is missing; init uses it to look up the
     * folder, and onBackPressed sends it on as "folderId".
     */
    private int folderRefId;

    /**
     * Static, so every instance and any other class reading it share one value; the call-state
     * listener below updates it.
     */
    public static Boolean isVoiceCallInProgress = false;

    private TelephonyManager telephonyManager = null;
    private PhoneStateListener callStateListener = null;
    protected Toolbar mToolbar;
    /**
     * Read from the intent before init runs, because init passes it to SharedUserProfileScreen and
     * sendProfileViewedEvent uses it to pick the event.
     */
    private boolean restrictedAccess;

    /**
     * Builds a possessive title from the first word of the display name, e.g. "anna smith" gives
     * "Anna" plus "'s " and the shared_profile string, while "james lee" gives "James" plus "' "
     * because the word ends in s. Returns "" for a null creator or an empty first word; if
     * anything throws, whatever title holds at that point is returned.
     */
    private String buildProfileTitle(UserBo creator) {
        String title = "";
        try {
            if (creator != null) {
                title = creator.getDisplayName();
                String[] creatorNames = title.split(" ");
                title = creatorNames[0];
                if (!StringUtils.isEmpty(title)) {
                    title = Tools.makeStringCapital(title);
                    if (!title.endsWith("s") && !title.endsWith("S")) {
                        title += "'s " + getResources().getString(R.string.shared_profile);
                    } else {
                        title += "' " + getResources().getString(R.string.shared_profile);
                    }
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return title;
    }

    /**
     * Registers for call-state changes: ringing and off-hook set the shared flag to true and idle
     * sets it to false. The manager and listener are kept in fields so onDestroy can unregister
     * the same listener.
     */
    private void registerCallStateListener() {
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        callStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    isVoiceCallInProgress = true;
                    Debug.print(TAG + " CALL_STATE_RINGING");
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    isVoiceCallInProgress = true;
                    Debug.print(TAG + " CALL_STATE_OFFHOOK");
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    isVoiceCallInProgress = false;
                    Debug.print(TAG + " CALL_STATE_IDLE");
                }
            }
        };
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void init() {
        mToolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        final TextView title = (TextView) mToolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        // Marquee scrolling needs single-line, ellipsize and selected all set, so long profile
        // titles scroll.
        title.setSingleLine(true); // Required to make ellipsize workable
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        title.setSelected(true);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayout profileContent = findViewById(R.id.share_user_profile_main_layout);
        // Without a folder id nothing is added, so the layout stays empty and the title stays
        // blank.
        folderRefId = getIntent().getIntExtra("FOLDER_REF_ID", -1);
        if (folderRefId != -1) {
            SharedUserProfileScreen profileScreen = null;
            UserBo creator;
            FolderBo folderBo = RoomDatabaseManager.getInstance().getFolderByReferenceId(folderRefId);
            // Type 2 folders are link shares; only partner shares get a profile, and any other
            // link folder returns with no content and no title.
            if (folderBo.getType() == 2) {
                LinkFolderBo linkFolderBo = RoomDatabaseManager.getInstance().getFolderByLinkId(folderBo.getReferenceId());
                if (linkFolderBo == null || linkFolderBo.getIsPartnerShare() != LinkFolderBo.IS_PARTNER_SHARE_TRUE) {
                    return;
                }
                title.setText(linkFolderBo.getPartnerName() + "'s " + getResources().getString(R.string.shared_profile));
                profileScreen = new SharedUserProfileScreen(this, linkFolderBo);
            } else {
                // For the user's own folder the profile shown is the person it was shared with;
                // otherwise it is the owner's.
                if (folderBo.ownFolder()) {
                    creator = RoomDatabaseManager.getInstance().getSharedWith(folderBo);
                } else {
                    creator = RoomDatabaseManager.getInstance().getOwner(folderBo.getOwnerId());
                }
                title.setText(buildProfileTitle(creator));
                if (creator != null) {
                    profileScreen = new SharedUserProfileScreen(this, creator.getReferenceId(), restrictedAccess);
                } else {
                    profileScreen = new SharedUserProfileScreen(this, 0, restrictedAccess);
                    profileContent.addView(profileScreen);
                    try {
                        if (folderBo.ownFolder()) {
                            title.setText(getResources().getString(R.string.shared_by_me_title));
                        } else {
                            title.setText(getResources().getString(R.string.shared_with_me_empty_title));
                        }
                    } catch (Exception e) {
                        Debug.printException(e);
                    }
                    return;
                }
            }
            profileContent.addView(profileScreen);
        }
    }

    private void sendProfileViewedEvent() {
        if (restrictedAccess) {
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_BY_ME_USER_PROFILE_VIEWED);
        } else {
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_WITH_ME_USER_PROFILE_VIEWED);
        }
    }

    private void sendAnalyticsEvent() {
        AnalyticEventHandler.sendEvent(
                AnalyticConstants.ACTION_SHARED_USER_PROFILE, AnalyticConstants.CATEGORY_SHARED_USER_PROFILE,
                AnalyticConstants.LABEL_SHARED_USER_PROFILE, 0L);
    }

    /**
     * Returns to the folder details screen for this folder instead of popping the stack.
     * REORDER_TO_FRONT brings an existing instance forward, and the "onBackPressed" extra tells
     * that screen how it was reopened.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SharedUserProfileActivity.this, SharedWithMeFolderDetailsActivity.class);
        intent.putExtra("folderId", this.folderRefId);
        intent.putExtra("onBackPressed", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be read before init and sendProfileViewedEvent, which both depend on it.
        restrictedAccess = getIntent().getBooleanExtra("SCREEN_RESTRICTED_ACCESS_TYPE", false);
        setContentView(R.layout.shared_user_profile_activity);
        sendAnalyticsEvent();
        init();
        registerCallStateListener();
        sendProfileViewedEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // telephonyManager is null only if onCreate did not reach registration. LISTEN_NONE stops
        // callbacks to a destroyed activity.
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
