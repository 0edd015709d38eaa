/*
 * A header bar for a folder that shows an avatar circle, a scrolling name and a record count, and
 * can open SharedUserProfileActivity on tap. initViews inflates the layout and then branches on
 * the folder given to the constructor. A folder of any type other than 2 gets the shared user's
 * title, initials and image through setData and is always clickable. A type 2 folder is shown from
 * its LinkFolderBo, with the sharing app's name and icon, and becomes clickable only when marked
 * as a partner share. The count comes from the database unless the bar is restricted.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.features.sharedrecords.SharedUserProfileActivity;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

public class UserProfileToolBar extends LinearLayout {
    /**
     * Intent extra key that carries the folder reference id to SharedUserProfileActivity.
     */
    public static final String KEY_REF_ID = "FOLDER_REF_ID";
    /**
     * An icon URL equal to this is handled as no icon, so setLinkFolderDetails falls back to
     * initials.
     */
    public static final String MISSING_PNG = "/images/missing.png";
    private FolderBo folder;
    private UbuntuRegularTextView countTextView;
    private CircleImageView iconImage;
    private boolean isRestricted;
    private CriticalIndicatorTextView nameTextView;
    private UbuntuRegularTextView initialsTextView;

    public UserProfileToolBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * The folder and flag are stored before initViews, which reads both. The one-argument
     * constructor leaves folder null, so it builds only the empty views.
     */
    public UserProfileToolBar(Context context, FolderBo folderBo, boolean isRestricted) {
        super(context);
        this.folder = folderBo;
        this.isRestricted = isRestricted;
        initViews();
    }

    private void initViews() {
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.user_profile_tool_bar, null);
        initialsTextView = (UbuntuRegularTextView) root.findViewById(R.id.user_profile_tool_bar_name);
        iconImage = (CircleImageView) root.findViewById(R.id.shared_user_profile_icon_image);
        iconImage.setBorderColor(Color.parseColor("#0E8F92"));
        // Fills the avatar with a plain circle in the normal progress colour, sized from the tool
        // bar dimension, before any image or initials are loaded.
        iconImage.setImageBitmap
                (Tools.getCircularColoredBitmap(
                        (int) getContext().getResources().getDimension(R.dimen.user_profile_tool_bar_circle_width_height),
                        getResources().getColor(R.color.progile_icon_progress_normal)));
        nameTextView = (CriticalIndicatorTextView) root.findViewById(R.id.user_profile_name_text_view);
        // Single line, horizontal scrolling, MARQUEE ellipsize and the selected state work
        // together so that a long name scrolls; the marquee runs only while the view is selected.
        nameTextView.setHorizontallyScrolling(true);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        nameTextView.setSelected(true);
        countTextView = (UbuntuRegularTextView) root.findViewById(R.id.user_profile_count_text_view);
        addView(root);
        if (folder != null) {
            if (folder.getType() != 2) {
                enableOpenProfile();
                setData(folder);
            } else {
                setLinkFolderDetails(folder);
                // This is a second lookup alongside the one in setLinkFolderDetails; only its
                // partner-share flag is used here.
                LinkFolderBo linkFolderBo = RoomDatabaseManager.getInstance().getFolderByLinkId(folder.getReferenceId());
                refreshCount();
                if (linkFolderBo != null && linkFolderBo.getIsPartnerShare() == 1) {
                    enableOpenProfile();
                }
            }
        }
    }

    private void updateSharedByMeCount() {
        setCountText(RoomDatabaseManager.getInstance(getContext()).retriveSharedByMeCountByFolder(folder.getReferenceId()));
    }

    /**
     * A restricted bar shows a fixed default count instead of querying the shared-by-me count for
     * this folder's reference id.
     */
    private void refreshCount() {
        if (isRestricted) {
            showDefaultCount();
        } else {
            updateSharedByMeCount();
        }
    }

    private void enableOpenProfile() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SharedUserProfileActivity.class);
                intent.putExtra(KEY_REF_ID, folder.getReferenceId());
                // Tells the profile screen whether the folder is the user's own, under the
                // restricted-access key.
                intent.putExtra("SCREEN_RESTRICTED_ACCESS_TYPE", folder.ownFolder());
                getContext().startActivity(intent);
                // The cast requires this view to have been created with an Activity context; any
                // other context throws ClassCastException on tap.
                Tools.overridePendingTransition((Activity) getContext(), android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private void showDefaultCount() {
        setCountText(5);
    }

    /**
     * A zero count changes neither the text nor the visibility, so an earlier non-zero count stays
     * on screen. A non-zero value is abbreviated by convertNumberToStringOfK and followed by two
     * spaces and the records label.
     */
    private void setCountText(int countValue) {
        if (countValue != 0) {
            countTextView.setText(Tools.convertNumberToStringOfK(countValue) + "  " + getContext().getString(R.string.records));
            countTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The display title is trimmed once and feeds both the initials and the name. The avatar loads
     * from the folder's shared user, with a null URL passed when no user is found.
     */
    private void setData(FolderBo folderBo) {
        if (folderBo != null) {
            String displayTitle = RoomDatabaseManager.getInstance().getDisplayTitle(folderBo);
            displayTitle = displayTitle.trim();
            initialsTextView.setText(Tools.getUserInitial(displayTitle));
            nameTextView.setText(displayTitle);
            refreshCount();
            UserBo userBo = Tools.getSharedFolderUserObject(folderBo);
            Tools.loadCircularUserImage(userBo != null ? userBo.getProfileImageUrl() : null, iconImage, initialsTextView);
        }
    }

    public void setLinkFolderDetails(FolderBo folderBo) {
        if (folderBo != null) {
            LinkFolderBo linkFolderBo = RoomDatabaseManager.getInstance().getFolderByLinkId(folderBo.getReferenceId());
            if (linkFolderBo != null) {
                String format = String.format(getResources().getString(R.string.shared_via), linkFolderBo.getAppName());
                nameTextView.setText(format);
                String appIcon = linkFolderBo.getIconUrl();
                // Any icon other than an empty one or MISSING_PNG hides the initials and loads the
                // app icon. Otherwise the trimmed app name supplies the initials and a null URL is
                // passed for the image.
                if (StringUtils.isNotEmpty(appIcon) && !appIcon.equals(MISSING_PNG)/*checking with missing.png to show default image*/) {
                    initialsTextView.setVisibility(View.GONE);
                    Tools.loadCircularUserImage(appIcon, iconImage, initialsTextView);
                } else {
                    String displayName = linkFolderBo.getAppName().trim();
                    initialsTextView.setText(Tools.getUserInitial(displayName));
                    Tools.loadCircularUserImage(null, iconImage, initialsTextView);
                }

            }
        }
    }

    public void showCriticalIndication(UserBo userBo) {
        ProfileDto profileDto = RoomDatabaseManager.getInstance().getUserProfileDetails(userBo);
        Debug.print("Sam User Name: " + profileDto.getFirstName());
        if (userBo != null
                && RoomDatabaseManager.getInstance().isContainsCritical(userBo.getDecryptedMedicalDetails())
                && ((profileDto.checkSecureTag("@user_vip")
                && profileDto.checkSecureTag("@vip_user_medical_info"))
                || !profileDto.checkSecureTag("@user_vip"))) {
            nameTextView.setIsCritical(true);
            return;
        }
        nameTextView.setIsCritical(false);
    }

    /**
     * Public entry for callers to re-read the count, for example after sharing changes, using the
     * same restricted or database rule as initViews.
     */
    public void updateSharedCount() {
        refreshCount();
    }
}
