/*
 * Shows the signed-in user's name, ID and avatar, with a blurred copy of the avatar as the cover,
 * all read from the static AuthDetails state. populateValues fills the texts, applies the default
 * avatar and then tries to load the real image. It uses the local file when present; otherwise it
 * runs a ProfileImageLoader with this view as its TaskListener, whose pre- and post-execution
 * callbacks reset and then decrypt the image. Tapping the avatar inside UserProfileActivity opens
 * a dialog to take, upload or remove a photo; anywhere else it opens UserProfileActivity. Removal
 * calls UserWS, and removePhotoListener updates AuthDetails and the view.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.components.listeners.ActionButtonListener;
import com.hh.rnhealthhub.data.ws.UserWS;
import com.hh.rnhealthhub.newActivity.activities.UserProfileActivity;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.newActivity.task.ProfileImageLoader;
import com.hh.rnhealthhub.newActivity.utils.GaussianBlur;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.io.File;

import org.apache.http.HttpResponse;

/**
 * The context is cast to Activity in showLoading, hideLoading, captureProfileImage and
 * removePhotoListener, so the view must be created with an Activity context.
 */
public class ProfileCardView extends FrameLayout implements TaskListener, View.OnClickListener {

    private ImageView avatarImage;
    private ImageView actionImage;
    private TextView nameText;
    private TextView idText;
    /**
     * Opaque value handed back unchanged to actionListener on each action-button click; it stays
     * null until setAction is called.
     */
    private String action;
    /**
     * Holds the same object as getContext(), and every constructor path assigns it. Its type
     * decides whether an avatar tap opens the photo dialog or starts UserProfileActivity.
     */
    private Context context;
    private ActionButtonListener actionListener;
    private LinearLayout actionButtonLayout;
    private FullScreenLoadingDialog loadingDialog;
    private ImageView coverImage;
    /**
     * Replaced by a new Dialog on every showPhotoDialog call; each option handler dismisses it
     * before acting.
     */
    private Dialog photoDialog;

    public ProfileCardView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ProfileCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The other two constructors delegate here, so every instance is inflated, bound and given a
     * loading dialog.
     */
    public ProfileCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.profile_card_view, this);
        this.context = context;
        // Must follow inflate because it looks up the inflated children by id, and it already
        // applies the default avatar from AuthDetails.
        bindViews();
        loadingDialog = new FullScreenLoadingDialog(getContext());
    }

    /**
     * Blurs the given bitmap with radius 10 and a maximum image size of 300, and shows the result
     * as the cover. The avatar itself is set by the callers.
     */
    private void showBlurredCover(Bitmap newBitmap) {
        GaussianBlur gaussianBlur = new GaussianBlur(getContext());
        gaussianBlur.setRadius(10);
        gaussianBlur.setMaxImageSize(300);
        Bitmap blurred = gaussianBlur.render(newBitmap, true);
        coverImage.setImageBitmap(blurred);
    }

    /**
     * Builds and shows a new untitled, cancellable dialog, then wires its three option rows. The
     * remove row and its divider are only switched to visible here, never hidden.
     */
    private void showPhotoDialog() {
        photoDialog = new Dialog(getContext());
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setCancelable(true);
        photoDialog.setContentView(R.layout.photo_dialog);
        photoDialog.show();
        RelativeLayout uploadPhotoRL
                = (RelativeLayout) photoDialog.findViewById(R.id.uploadPhotoRL);
        RelativeLayout takePhotoRL
                = (RelativeLayout) photoDialog.findViewById(R.id.takePhotoRL);
        View photoDialogDivider = photoDialog.findViewById(R.id.photo_dialog_divider);
        RelativeLayout removePhotoRL
                = (RelativeLayout) photoDialog.findViewById(R.id.removePhotoRL);

        Debug.print("ProfileCardView profileImage url is : " + AuthDetails.profileImageUrl);
        Debug.print("ProfileCardView serverUrl url is : " + AuthDetails.serverProfileUrl);

        // Remove is offered when AuthDetails reports an uploaded image, or when it does not but a
        // file still exists at profileImageUrl. With a null path and no upload, the rows keep
        // their layout visibility.
        if (!AuthDetails.isProfileImageUploaded()) {
            String imageLocalPath = AuthDetails.profileImageUrl;
            if (imageLocalPath != null && Tools.isFileExists(imageLocalPath)) {
                removePhotoRL.setVisibility(View.VISIBLE);
                photoDialogDivider.setVisibility(View.VISIBLE);
            }
        } else {
            removePhotoRL.setVisibility(View.VISIBLE);
            photoDialogDivider.setVisibility(View.VISIBLE);
        }


        takePhotoRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }

                // Without camera permission, the request is made only when the host is
                // UserProfileActivity, under REQUEST_CAMERA. In any other host the tap just closes
                // the dialog.
                if (AppPermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                    captureProfileImage();
                } else {
                    if (context instanceof UserProfileActivity) {
                        AppPermissionUtils.requestPermission((UserProfileActivity) context, Manifest.permission.CAMERA, AppPermissionUtils.REQUEST_CAMERA);
                    }
                }
            }
        });

        uploadPhotoRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                pickProfileImage();
            }
        });

        removePhotoRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                removeProfileImage();
            }
        });
    }

    private void bindViews() {
        nameText = findViewById(R.id.userNameTv);
        idText = findViewById(R.id.userIdTv);
        actionButtonLayout = findViewById(R.id.action_button_llt);
        avatarImage = findViewById(R.id.avatarImage);

        // Inside UserProfileActivity, the dialog opens only when
        // Tools.networkAvailableWithErrorPopup returns true. From any other screen the tap starts
        // UserProfileActivity instead.
        avatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof UserProfileActivity) {
                    if (Tools.networkAvailableWithErrorPopup(getContext())) {
                        showPhotoDialog();
                    }
                } else {
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

        coverImage =findViewById(R.id.cover_img);
        actionImage = (ImageView) actionButtonLayout.findViewById(R.id.action_img);
        // The whole action layout is the click target, and clicks are routed to this view's
        // onClick.
        actionButtonLayout.setOnClickListener(this);

        showDefaultAvatarIfNotUploaded();
    }

    private void pickProfileImage() {
        Tools.selectProfileImage(context);
    }

    /**
     * Decrypts the image at profileImageUrl. A null result falls back to the default avatar, while
     * an exception is only logged and leaves the current images unchanged.
     */
    private void loadDecryptedProfileImage() {
        try {
            Bitmap decryptedProfileImageBitmap = Tools.getDecryptedProfileImageBitmap(AuthDetails.profileImageUrl);
            if (decryptedProfileImageBitmap != null) {
                avatarImage.setImageBitmap(decryptedProfileImageBitmap);
                showBlurredCover(decryptedProfileImageBitmap);
            } else {
                showDefaultAvatar();
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * Shows the blocking loader before the request; each of the three listener callbacks hides it
     * again.
     */
    private void removeProfileImage() {
        showLoading();
        UserWS.removeProfileImage(removePhotoListener);
    }

    /**
     * The error paths move to the UI thread through the host Activity. The success path updates
     * stored state first, then posts UI work to avatarImage and calls hideLoading outside that
     * posted runnable.
     */
    HttpResponseListener removePhotoListener = new HttpResponseListener() {
        @Override
        public void error(String responseString, Object requestData) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    // Falls back to the default only when hasProfilePhotoUploaded is false, so a
                    // failed removal of an uploaded photo keeps the shown image.
                    showDefaultIfNoUpload();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_profile_remove));
                }
            });
        }

        @Override
        public void exceptionOccurred(String responseString, Exception exception) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    showDefaultIfNoUpload();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.connectivity_error));
                }
            });
        }

        @Override
        public void responseReceived(Object obj) {
            // Both URLs are cleared and saved before the local file is deleted, so the persisted
            // state no longer points at the removed image.
            AuthDetails.profileImageUrl = "";
            AuthDetails.serverProfileUrl = "";
            AuthDetails.save(getContext());
            AuthDetails.deleteProfileImage(); //Deleting Profile Image from local and setting defaultImage.

            avatarImage.post(new Runnable() {
                @Override
                public void run() {
                    showDefaultIfNoUpload();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.profile_removed));
                }
            });

            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_PHOTO_REMOVED);

            hideLoading();
        }
    };

    /**
     * Resets the cover to its background drawable. A gender string of "1" (case-insensitive) picks
     * the male drawable and any other value the female one; gender must be non-null.
     */
    private void showDefaultAvatar() {
        coverImage.setImageResource(R.drawable.profile_cover_bg);
        if (AuthDetails.gender.equalsIgnoreCase("1")) {
            avatarImage.setImageBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.male_circular));
        } else {
            avatarImage.setImageBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.female_circular));
        }
    }

    /**
     * The default is applied when no upload is recorded, or when one is recorded but the encrypted
     * server URL contains missing.png. The URL is read only in the second case.
     */
    private void showDefaultAvatarIfNotUploaded() {
        if (!AuthDetails.isProfileImageUploaded()
                || AuthDetails.getEncryptedProfileServerUrl().contains("missing.png")) {
            showDefaultAvatar();
        }
    }

    /**
     * Does nothing when no upload is recorded. Otherwise it prefers the local file; failing that,
     * the loader runs with this view as listener, so performPreExecution shows the default and
     * performPostExecution decrypts any file that then exists.
     */
    private void loadProfileImage() {
        if (AuthDetails.isProfileImageUploaded()) {
            if (Tools.isFileExists(AuthDetails.profileImageUrl)) {
                loadDecryptedProfileImage();
            } else {
                final ProfileImageLoader profileImageLoader = new ProfileImageLoader(getContext(), avatarImage, AuthDetails.getEncryptedProfileServerUrl());
                profileImageLoader.setTaskListener(this);
                profileImageLoader.execute();
            }
        }
    }

    /**
     * Shows the loader only when it exists, is not already showing and the host Activity is not
     * finishing.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                if (context != null && !((Activity) context).isFinishing()) {
                    loadingDialog.show();
                }
            }
        }
    }

    /**
     * Mirrors showLoading: it dismisses only a showing dialog whose host Activity is not
     * finishing.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                if (context != null && !((Activity) context).isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    private void showDefaultIfNoUpload() {
        if (!AuthDetails.hasProfilePhotoUploaded()) {
            showDefaultAvatar();
        }
    }

    /**
     * calls default Native camera activity and clicks profile image
     */
    public void captureProfileImage() {
        // Recreates an empty file at the temp profile path and passes its Uri as EXTRA_OUTPUT. The
        // photo is written there, and the host Activity receives the result under
        // REQUEST_CODE_CAPTURE_PROFILE_PHOTO.
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null from resolveActivity means no installed app handles ACTION_IMAGE_CAPTURE, so
            // the error toast is shown instead.
            if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
                String path_CardPhoto = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path;
                File dir = new File(Common.getLocalCacheTempDirectoryPath());
                // Tries mkdirs first and falls back to mkdir if the directory still does not
                // exist.
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                }
                final File takingPictureFile = new File(path_CardPhoto);
                // Deleting and recreating the file discards any earlier capture at the same path
                // before the camera writes.
                if (takingPictureFile.exists()) {
                    takingPictureFile.delete();
                }
                takingPictureFile.createNewFile();
                Debug.print("****path: " + path_CardPhoto + "*** &&&Uri.fromFile(path): " + Uri.fromFile(takingPictureFile));
                Uri uri = Tools.getUriFromFile(getContext(), takingPictureFile);
                // When Tools.getUriFromFile returns null, the method ends without launching the
                // camera or showing a message.
                if (uri != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    ((Activity) getContext()).startActivityForResult(cameraIntent,
                            Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO.intValue());
                }
            } else {
                Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_open_camera));
            }
        } catch (Exception e) {
            Debug.printException(e);
            Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_open_camera));
        }
    }

    public ImageView getAvatarImage() {
        return avatarImage;
    }

    public void hideActionButton() {
        actionButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Reports this view and the current action, which is null if setAction was never called.
     */
    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.buttonClicked(this, action);
        }
    }

    /**
     * Shows the default avatar 100 ms later through the avatar's message queue; it does nothing if
     * avatarImage is null.
     */
    @Override
    public void onError(Object data) {
        try {
            if (avatarImage != null) {
                avatarImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDefaultAvatar();
                    }
                }, 100);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    @Override
    public void performInBackground(HttpResponse... httpResponses) {

    }

    /**
     * The result code is ignored: the image is reloaded only if a file exists at profileImageUrl,
     * otherwise the default from performPreExecution stays.
     */
    @Override
    public void performPostExecution(Integer result) {
        String imageLocalPath = AuthDetails.profileImageUrl;
        if (imageLocalPath != null && Tools.isFileExists(imageLocalPath)) {
            loadDecryptedProfileImage();
        }
    }

    @Override
    public void performPreExecution() {
        try {
            showDefaultAvatar();
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * AuthDetails.name must be non-null for trim(). The default avatar is applied first, so it
     * shows until loadProfileImage replaces it.
     */
    public void populateValues() {
        nameText.setText(AuthDetails.name.trim());
        idText.setText("ID: " + AuthDetails.jioId);
        showDefaultAvatarIfNotUploaded();
        loadProfileImage();
    }

    @Override
    public void updateProgress(Integer... progress) {

    }

    /**
     * Stores the value passed to actionListener on click and shows the drawable as the button
     * icon.
     */
    public void setAction(String action, Drawable drawable) {
        this.action = action;
        actionImage.setImageDrawable(drawable);
    }

    public void setActionListener(ActionButtonListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows the bitmap unchanged as the avatar and a blurred copy as the cover.
     */
    public void setProfileImage(Bitmap profileBitmap) {
        this.avatarImage.setImageBitmap(profileBitmap);
        showBlurredCover(profileBitmap);
    }
}
