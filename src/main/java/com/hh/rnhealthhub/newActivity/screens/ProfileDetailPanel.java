/*
 * Builds the registration profile form as a LinearLayout hosted by a ProfileScreen, with name,
 * email, birth date, gender, an under-18 consent box and a profile picture with an upload progress
 * ring. Choosing a birth date in the bottom-sheet picker computes the age, which decides whether
 * the consent row shows and whether Next is enabled. Next validates the fields in a fixed order
 * and sends them through UserWS with this panel as the listener. On success the values are copied
 * into the static AuthDetails, the device is registered through FCMTokenService and the parent
 * moves to the dashboard state; a retry dialog loops back on connectivity failures. The picture
 * options lead to camera, gallery or removal, and the TaskListener callbacks drive the ring and
 * the icon state.
 */
package com.hh.rnhealthhub.newActivity.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.countryselection.CountryDataUtil;
import com.hh.rnhealthhub.data.ws.UserWS;
import com.hh.rnhealthhub.dynamic.ui.utils.CircleFillProgress;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.newActivity.customComponents.EditProfile.CustomOldDatePickerBottomSheet;
import com.hh.rnhealthhub.newActivity.customComponents.ProfileCircleImageView;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.listener.CustomDateChangeListener;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.GenderRadioGroup;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularEditText;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.internetConnectivity.InternetConnectivityChecker;
import com.hh.rnhealthhub.utils.internetConnectivity.InternetConnectivityListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;

/**
 * Acts as its own listener in four roles: HttpResponseListener for the profile update,
 * TaskListener for picture upload progress, CustomDateChangeListener for the birth date picker,
 * and AlertDialogClickListener for validation alerts. The alert callbacks are empty.
 */
public class ProfileDetailPanel extends LinearLayout implements HttpResponseListener, TaskListener, CustomDateChangeListener, AlertDialogClickListener {

    /**
     * Host activity, used for dialogs, keyboard hiding, runOnUiThread and the finishing checks
     * around the loading dialog.
     */
    private FragmentActivity activity;
    private UbuntuRegularEditText name, dob, email;
    /**
     * Source URI of the last image passed to uploadImage. performPostExecution uses it to find the
     * files to delete and returns early while it is null.
     */
    private Uri urlGenerated;
    private GenderRadioGroup gender;
    private TextView nextBtn;
    private CustomOldDatePickerBottomSheet customDatePicker;
    /**
     * Every screen state change reaches the parent through setScreenViewState, which is the only
     * caller of setScreenAndViewState here.
     */
    private ProfileScreen parentScreen;
    private LinearLayout profileLayout;
    private FullScreenLoadingDialog fullScreenLoadingDialog;
    /**
     * Becomes true only after uploadImage writes the PNG. Every display, removal or failure path
     * resets it to false.
     */
    private boolean uploadCompleted = false;

    private CheckBox userConsentCheckbox;
    /**
     * True after a camera capture and false after a gallery pick. performPostExecution deletes the
     * original file only when it is true.
     */
    private boolean isImageCaptured = false;
    private RelativeLayout layoutUserConsent;
    /**
     * Set in onDateSet and recomputed from the birth date field on submit.
     */
    private int userAge;
    private CircleFillProgress profileFillProgress;
    private ProfileCircleImageView profilePic;
    private ImageView uploadPicToBigIcon;
    private ImageView uploadPicSmalllIcon;

    /**
     * init inflates and wires the whole form, so the panel is ready as soon as it is constructed.
     */
    public ProfileDetailPanel(FragmentActivity activity, ProfileScreen parent) {
        super(activity);
        this.activity = activity;
        parentScreen = parent;
        init();
    }

    /**
     * profileLayout must be inflated first because every setUp method looks up its views in it.
     * The layout is added to this panel only after all wiring is done.
     */
    public void init(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initializeView();
        initializeProfilePic();
        setUpName();
        setConsentComponent();
        setUpGender();
        setUpNextButton();
        addView(profileLayout);
        fullScreenLoadingDialog=new FullScreenLoadingDialog(getContext());
    }

    private void initializeView() {
        LayoutInflater activityInflater = (LayoutInflater) activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
        // With a null root the inflater applies no layout params from the XML root, so they are
        // set explicitly on the next line.
        profileLayout = (LinearLayout) activityInflater.inflate(R.layout.card_view_login_user_details,null);
        profileLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initializeProfilePic() {
        profileFillProgress = profileLayout.findViewById(R.id.profile_pic_circle_progress);
        profilePic = profileLayout.findViewById(R.id.profile_pic_image_view);
        // The picture and both upload icons open the same source dialog. updateProfilePicIcons
        // disables the picture when no local image exists, and a disabled view gets no clicks, so
        // only the big icon opens it then.
        profilePic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        uploadPicToBigIcon = profileLayout.findViewById(R.id.upload_profile_pic_big);
        uploadPicToBigIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        uploadPicSmalllIcon = profileLayout.findViewById(R.id.upload_profile_pic_small);
        uploadPicSmalllIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        // The first icon state depends only on whether the local image file named in AuthDetails
        // exists.
        updateProfilePicIcons();
    }

    private void setUpName() {

        name = profileLayout.findViewById(R.id.nameET);
        name.setHint(Tools.setMandatoryAsterisk(name.getHint(), activity));
        name.setText(AuthDetails.name.trim());

        email = profileLayout.findViewById(R.id.emailET);

        if (!StringUtils.isEmpty(AuthDetails.email) && AuthDetails.email != null) {
            email.setText(AuthDetails.email.trim());
        }


        // Name allows up to 40 characters from letters, hyphen, period, apostrophe and space. Word
        // rules are checked later by validateName when Next is pressed.
        ValidationUtils.setMaxLength(name, 40);
        ValidationUtils.setAcceptInPutText(name, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ", ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME);
        setTextChangedListener();

        // Email allows up to 70 characters from letters, digits, @, period and the listed symbols.
        // The address format is checked only on Next.
        ValidationUtils.setAcceptInPutText(email, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.", ValidationUtils.KEY_TYPE_EMAIL);
        ValidationUtils.setMaxLength(email, 70);

        dob = profileLayout.findViewById(R.id.dobET);
        dob.setHint(Tools.setMandatoryAsterisk(dob.getHint(), activity));
        dob.setText(AuthDetails.dob);
        // With a null key listener the keyboard cannot type into the field, so the date changes
        // only through onDateSet.
        dob.setKeyListener(null);
        customDatePicker = new CustomOldDatePickerBottomSheet(activity);
        customDatePicker.setCustomDateChangeListener(this);
        // The picker opens on the stored birth date, or on DateUtils.getPast36YearDate when none
        // is stored.
        if(StringUtils.isEmpty(AuthDetails.dob)) {
            customDatePicker.setDateInDatePicker(DateUtils.getPast36YearDate());
        } else {
            customDatePicker.setDateInDatePicker(AuthDetails.dob);
        }
        // Returning true consumes every touch event, so the field does not take keyboard focus
        // from a tap. show is called for each event of the gesture.
        dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                customDatePicker.show();
                return true;
            }
        });
        name.setText(AuthDetails.name);

    }

    private void setConsentComponent() {
        layoutUserConsent = profileLayout.findViewById(R.id.userConsentCheckboxLayout);
        userConsentCheckbox = profileLayout.findViewById(R.id.userConsentCheckbox);
        // A tap anywhere on the row flips the box and runs the same checked listener as a tap on
        // the box itself.
        layoutUserConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userConsentCheckbox.setChecked(!userConsentCheckbox.isChecked());
            }
        });
        userConsentCheckbox.setOnCheckedChangeListener(userConsentCheckedListener());
    }

    /**
     * A check enables Next and pushes the under-18 consent event. An uncheck disables Next.
     */
    @NonNull
    private CompoundButton.OnCheckedChangeListener userConsentCheckedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                setNextBtnEnabledDisabled(checked);
            }
        };
    }


    private void setUpGender() {
        gender = profileLayout.findViewById(R.id.profile_gender_group);
        // The group starts from the gender stored in AuthDetails. setSelectedText then updates its
        // label to match.
        gender.setSelectedGender(AuthDetails.getGender());
        gender.setSelectedText();
    }

    private void setUpNextButton() {
        nextBtn = profileLayout.findViewById(R.id.profile_next_button);
        nextBtn.setOnClickListener(new NextButtonClickListener());
    }

    /**
     * Under 18 shows the consent row and checks the box; the box listener then enables Next.
     * setChecked(true) on a box that is already checked fires no listener. From 18 up the row is
     * hidden and Next is enabled directly, without the consent-accepted event.
     */
    private void setUpOldAgeConsent(int age) {
        if (age < 18) {
            layoutUserConsent.setVisibility(View.VISIBLE);
            userConsentCheckbox.setChecked(true);
        } else {
            layoutUserConsent.setVisibility(View.GONE);
            enableNextButton();
        }
    }

    private void setNextBtnEnabledDisabled(boolean checked) {
        if (checked) {
            // This event fires on every transition to checked, including the automatic check made
            // by setUpOldAgeConsent.
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_REGISTRATION_UNDER_18_CONSENT_ACCEPTED);
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    /**
     * Removing the listener as well as disabling the view keeps clicks away from
     * NextButtonClickListener until enableNextButton installs a new one.
     */
    private void disableNextButton() {
        nextBtn.setClickable(false);
        nextBtn.setEnabled(false);
        nextBtn.setOnClickListener(null);
        nextBtn.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
    }

    private void enableNextButton() {
        nextBtn.setClickable(true);
        nextBtn.setEnabled(true);
        // A new listener instance is created each time Next is enabled; it holds no state, so
        // instances are interchangeable.
        nextBtn.setOnClickListener(new NextButtonClickListener());
        nextBtn.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Submit path: push the click event, hide the keyboard, stop at the first failed check, then
     * test connectivity before the network call. The result arrives in this panel's
     * responseReceived, error or exceptionOccurred.
     */
    private class NextButtonClickListener implements View.OnClickListener {
        public void onClick(View view) {

            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_REGISTRATION_FORM_NEXT_CLICKED);
            if (activity != null && activity.getCurrentFocus() != null) {
                Tools.hideKeyboard(activity, activity.getCurrentFocus());
            }

            if(!checkValidations()){
                return;
            }

            InternetConnectivityChecker.checkInternetConnection(getContext(), new InternetConnectivityListener() {
                @Override
                protected void internetAvailable(Context context) {
                    Debug.print("internetAvailable");
                    // The parent shows its loading state before the request is sent. error and
                    // exceptionOccurred return it to PANEL_PROFILE_VIEW_STATE.
                    setScreenViewState(ProfileScreen.LOADING_VIEW_STATE);
                    // The age is recomputed from the field at submit time, so the minor flag
                    // matches the date actually sent. An age of 17 sends 1; an age of 18 or more
                    // sends 0.
                    userAge = DateUtils.getDifferenceInYears(DateFormatUtils.parseDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US), getSelectedDate()), new Date());
                    // The name is trimmed and passed through Tools.makeStringCapital.
                    // responseReceived stores the same transformation, so the local copy matches
                    // what was sent.
                    UserWS.updateBasicProfileDetails(Tools.makeStringCapital(name.getText().toString().trim()), getSelectedDate(), gender.getSelectedGender(),
                            userAge < 18 ? 1 : 0, email.getText().toString().trim(), ProfileDetailPanel.this);
                }

                @Override
                protected void noInternetConnectivity(Context context) {
                    Debug.print("noInternetConnectivity");
                    // Both connectivity failures only show a toast. The parent keeps its state,
                    // and Next can be pressed again.
                    Tools.showToast(context, getResources().getString(R.string.connectivity_error));
                }

                @Override
                protected void serverUnreachable(Context context) {
                    Debug.print("serverUnreachable");
                    Tools.showToast(context, getResources().getString(R.string.connectivity_error));
                }
            }, false);

        }
    }

    /**
     * Posting to the main looper lets HTTP, connectivity and registration callbacks change the
     * parent state from any thread. The change runs on the UI thread at least 50 ms later.
     */
    public void setScreenViewState(int screenViewState){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parentScreen.setScreenAndViewState(screenViewState);
            }
        }, 50);
    }

    /**
     * Checks run in a fixed order: empty name, invalid name, empty date, future date, then email.
     * The first failure shows one alert and returns false; true comes only from the email branch,
     * after every earlier check has passed.
     */
    private boolean checkValidations() {
        String nameString = name.getText().toString();
        if (name.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(
                    activity,
                    this,
                    AlertDialogManager.ALERT_NO_NAME);
        } else if (validateName(nameString.trim())) {
            AlertDialogManager.showAlertDialog(
                    activity,
                    this,
                    AlertDialogManager.ALERT_INVALID_NAME);
        } else if (dob.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(
                    activity,
                    this,
                    AlertDialogManager.ALERT_NO_DOB);
        } else {
            // The birth date's start of day is compared with the current time. A birth date of
            // today passes, while any later day shows ALERT_INVALID_DOB.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date parsedDate = DateFormatUtils.parseDate(simpleDateFormat, getSelectedDate());
            Date stDateTime = DateUtils.getStartofDay(parsedDate);

            if (stDateTime.after(new Date())) {
                AlertDialogManager.showAlertDialog(
                        activity,
                        this,
                        AlertDialogManager.ALERT_INVALID_DOB);
            } else {
                String ePattern = "^[\\wA-Za-z0-9!#$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})$";
                // Validation passes when checkEmailValidations returns false with this pattern. A
                // true result shows ALERT_INVALID_EMAIL.
                if (!ValidationUtils.checkEmailValidations(ePattern, email.getText().toString().trim())) {
                    return true;
                } else {
                    AlertDialogManager.showAlertDialog(
                            activity,
                            this,
                            AlertDialogManager.ALERT_INVALID_EMAIL);
                }
            }
        }
        return false;
    }

    /**
     * Returns true for an invalid name. The caller trims first, so a name containing a space
     * splits into at least two words, and only the first two are checked. The first word uses the
     * period rule and rejects apostrophe and hyphen; the second uses the apostrophe, period and
     * hyphen rule. For "Mary Ann Lee-Ray" only Mary and Ann are tested. A single word such as
     * O'Neil returns true because it contains an apostrophe.
     */
    private boolean validateName(String nameString) {
        if (nameString.contains(" ")) {
            String[] nameStringArray = nameString.split(("\\s+"));
            if (nameStringArray.length > 0) {
                if (nameStringArray[0] != null && !nameStringArray[0].isEmpty()) {
                    String tempStr = nameStringArray[0];
                    if (ValidationUtils.checkNameValidations("[.]", "[a-zA-Z]", tempStr)) {
                        return true;
                    } else if (tempStr.contains("'") || tempStr.contains("-")) {
                        return true;
                    }
                }
                if (nameStringArray[1] != null && !nameStringArray[1].isEmpty()) {
                    String tempStr = nameStringArray[1];
                    if (ValidationUtils.checkNameValidations("['.-]", "[a-zA-Z]", tempStr)) {
                        return true;
                    }
                }
            }
        } else {
            if (ValidationUtils.checkNameValidations("['.-]", "[a-zA-Z]", nameString)) {
                return true;
            } else if (nameString.contains("'") || nameString.contains("-")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the field text only when it parses as dd/MM/yyyy, otherwise null. Callers receive
     * either a parsable date string or null, never partial text.
     */
    private String getSelectedDate() {
        String dateTimeString = null;
        if(dob != null && !dob.getText().toString().trim().isEmpty()) {
            String inputDate = dob.getText().toString().trim();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date parsedDate = DateFormatUtils.parseDate(simpleDateFormat, inputDate);
            if (parsedDate != null) {
                dateTimeString = inputDate;
            }
        }
        return dateTimeString;
    }



    /**
     * Network is checked before the options appear and checked again inside each option's click.
     */
    private void selectImage() {
        if (Tools.networkAvailable(activity)) {
            openImageSourceDialog();
        }else {
            Tools.showToast(activity, getResources().getString(R.string.connectivity_error));
        }
    }

    private void openImageSourceDialog() {
        final BottomSheetDialog dialog;
        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(R.layout.photo_bottom_sheet_dialog);

        final TextView captionText = dialog.findViewById(R.id.upload_pic_caption);
        final TextView uploadPhotoText = dialog.findViewById(R.id.uploadPhotoRL);
        TextView takePhotoText = dialog.findViewById(R.id.takePhotoRL);
        TextView removePhotoText = dialog.findViewById(R.id.removePhotoRL);

        Debug.print("profileImage url is : "+AuthDetails.profileImageUrl);
        Debug.print("serverUrl url is : "+AuthDetails.serverProfileUrl);

        // The edit caption and the remove option appear when the server reports an uploaded image
        // with a non-empty URL, or when a local image file exists. Otherwise the dialog keeps its
        // layout defaults.
        if(AuthDetails.isProfileImageUploaded() && AuthDetails.serverProfileUrl != null && !AuthDetails.serverProfileUrl.isEmpty()){
            captionText.setText(getResources().getText(R.string.edit_your_photo));
            removePhotoText.setVisibility(View.VISIBLE);
        }else if(AuthDetails.profileImageUrl != null && Tools.isFileExists(AuthDetails.profileImageUrl)){
            captionText.setText(getResources().getText(R.string.edit_your_photo));
            removePhotoText.setVisibility(View.VISIBLE);
        }

        takePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option closes the sheet first, so the sheet is gone before the camera, the
                // picker or the removal loader appears.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (Tools.networkAvailable(activity)) {

                    // Without camera permission this tap only requests it and does not open the
                    // camera.
                    if (AppPermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                        takePhotoByCamera();
                    } else {
                        AppPermissionUtils.requestPermission(activity, Manifest.permission.CAMERA,
                                AppPermissionUtils.REQUEST_CAMERA);
                    }
                } else {
                    Tools.showToast(activity, getResources().getString(R.string.connectivity_error));
                }
            }
        });

        uploadPhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (Tools.networkAvailable(activity)) {
                    openImageSelectionDialog();
                } else {
                    Tools.showToast(activity, getResources().getString(R.string.connectivity_error));
                }
            }
        });

        removePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (Tools.networkAvailable(activity)) {
                    removeProfileImage();

                }else {
                    // Removal needs the network; without it ALERT_CONNECTIVITY_ERROR is shown and
                    // nothing is changed.
                    AlertDialogManager.showAlertDialog(
                            activity,
                            ProfileDetailPanel.this,
                            AlertDialogManager.ALERT_CONNECTIVITY_ERROR);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the full-screen loader. Each callback of removeProfileUploadListener hides it again.
     */
    private void removeProfileImage(){
        startLoading();
        UserWS.removeProfileImage(removeProfileUploadListener);
    }

    /**
     * The dialog shows only when it is not already showing and the activity is not finishing, so a
     * repeated call does nothing.
     */
    public void startLoading(){
        if (fullScreenLoadingDialog != null && !fullScreenLoadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
            fullScreenLoadingDialog.show();
        }
    }

    /**
     * Mirrors startLoading: the dialog is dismissed only while it is showing and the activity is
     * still alive.
     */
    public void stopLoading(){
        if (fullScreenLoadingDialog != null && fullScreenLoadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
            fullScreenLoadingDialog.dismiss();
        }
    }

    /**
     * The failure callbacks switch to the UI thread before touching views. They leave AuthDetails
     * unchanged and only refresh the icons from the existing local file.
     */
    HttpResponseListener removeProfileUploadListener = new HttpResponseListener() {
        @Override
        public void error(String s, Object o) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                    setDefaultView();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_profile_remove));
                }
            });
        }

        @Override
        public void exceptionOccurred(String s, Exception e) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                    setDefaultView();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.connectivity_error));
                }
            });
        }

        @Override
        public void responseReceived(Object o) {
            // Both stored URLs are cleared and saved before the image file is deleted. The view
            // refresh is posted through the progress view, which runs it on the UI thread.
            AuthDetails.profileImageUrl = "";
            AuthDetails.serverProfileUrl = "";
            AuthDetails.save(getContext());
            AuthDetails.deleteProfileImage();
            profileFillProgress.post(new Runnable() {
                @Override
                public void run() {
                    setDefaultView();
                    Tools.showToast(getContext(), getContext().getResources().getString(R.string.profile_removed));
                    uploadCompleted = false;
                }
            });
            stopLoading();
        }
    };

    /**
     * Clearing isImageCaptured stops performPostExecution from deleting the original of a gallery
     * pick.
     */
    private void openImageSelectionDialog() {
        isImageCaptured = false;
        Tools.selectProfileImage(getContext());
    }

    /**
     * Shared by the removal and upload error paths, so they derive icons from the local file state
     * alone.
     */
    private void setDefaultView() {
        updateProfilePicIcons();
    }

    // Shows the small edit icon when a local profile image exists, the big upload icon otherwise.
    private void updateProfilePicIcons() {
        if (!Tools.isFileExists(AuthDetails.profileImageUrl)) {
            setUploadBigIconVisibility(View.VISIBLE);
            setUploadSmallIconVisibility(View.GONE);
            setProfilePicClickable(false);
        } else {
            setUploadBigIconVisibility(View.GONE);
            setUploadSmallIconVisibility(View.VISIBLE);
            setProfilePicClickable(true);
        }
    }

    /**
     * Falls back to what the image view already shows. With a drawable present, the small icon and
     * a clickable picture remain; without one, the big upload icon shows and the picture stays
     * disabled.
     */
    private void onImageLoadFailed() {
        Tools.showToast(getContext(), getContext().getString(R.string.error_unable_to_load_image));
        boolean clickable = false;
        uploadCompleted = false;
        profileFillProgress.setVisibility(View.GONE);
        if (profilePic != null && profilePic.getDrawable() != null) {
            setUploadSmallIconVisibility(View.VISIBLE);
            setUploadBigIconVisibility(View.GONE);
            clickable = true;
        } else {
            setUploadSmallIconVisibility(View.GONE);
            setUploadBigIconVisibility(View.VISIBLE);
        }
        setProfilePicClickable(clickable);
    }

    private void setProfilePicClickable(boolean clickable) {
        if (profilePic != null) {
            profilePic.setEnabled(clickable);
        }
    }

    private void setUploadBigIconVisibility(int visibility) {
        if (uploadPicToBigIcon != null) {
            uploadPicToBigIcon.setVisibility(visibility);
        }
    }

    private void setUploadSmallIconVisibility(int visibility) {
        if (uploadPicSmalllIcon != null) {
            uploadPicSmalllIcon.setVisibility(visibility);
        }
    }

    /**
     * Prefers the decrypted local file, then the server URL unless the encrypted URL contains
     * missing.png, otherwise the empty state. A decryption exception is only logged and leaves the
     * icons as they were.
     */
    public void checkAndSetProfileImage() {
        if (AuthDetails.profileImageUrl != null && Tools.isFileExists(AuthDetails.profileImageUrl)) {
            try {
                Bitmap bitmap = Tools.getDecryptedProfileImageBitmap(AuthDetails.profileImageUrl);
                if (bitmap != null) {
                    setBitmapOnImageView(bitmap);
                }else {
                    setUploadBigIconVisibility(View.VISIBLE);
                    setUploadSmallIconVisibility(View.GONE);
                    setProfilePicClickable(false);

                }
            } catch (Exception e) {
                Debug.printException(e);
            }
        } else if (AuthDetails.serverProfileUrl != null && StringUtils.isNotEmpty(AuthDetails.serverProfileUrl)
                && !AuthDetails.getEncryptedProfileServerUrl().contains("missing.png")) {
            Debug.print("inside profile image server " + AuthDetails.getEncryptedProfileServerUrl());
            setImageFromServer(AuthDetails.getEncryptedProfileServerUrl());
        }else {
            setUploadBigIconVisibility(View.VISIBLE);
            setUploadSmallIconVisibility(View.GONE);
            setProfilePicClickable(false);
        }
    }

    /**
     * setProfileImage also pushes the picture-uploaded event, so that event fires on every local
     * display, including the one from checkAndSetProfileImage.
     */
    public void setBitmapOnImageView(Bitmap bitmap) {
        setProfileImage(bitmap);
        uploadCompleted = false;
        setUploadBigIconVisibility(View.GONE);
        setUploadSmallIconVisibility(View.VISIBLE);
        setProfilePicClickable(true);

    }

    @Override
    public void updateProgress(Integer... values) {
        if (profileFillProgress != null) {
            profileFillProgress.setVisibility(View.VISIBLE);
            profileFillProgress.setProgress(values[0]);
            if (values[0].intValue() >= 100) {
                profileFillProgress.setVisibility(View.GONE);
                setUploadBigIconVisibility(View.GONE);
                setUploadSmallIconVisibility(View.VISIBLE);
                setProfilePicClickable(true);
            } else {
                profileFillProgress.setVisibility(View.VISIBLE);
                setUploadBigIconVisibility(View.GONE);
                setUploadSmallIconVisibility(View.GONE);
                setProfilePicClickable(false);
            }
        }
    }

    /**
     * Loads the image by URL into the view and sets the same icon state as a local bitmap.
     */
    public void setImageFromServer(String profileUrl) {
        setProfileImage(profileUrl);
        uploadCompleted = false;
        setUploadBigIconVisibility(View.GONE);
        setUploadSmallIconVisibility(View.VISIBLE);
        setProfilePicClickable(true);
    }

    public void setProfileImage(Bitmap bitmap) {
        profilePic.setImageBitmap(bitmap);
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_REGISTRATION_FORM_PROFILE_PICTURE_UPLOADED);
    }

    public void setProfileImage(String profileUrl) {
        profilePic.setImageBitmap(profileUrl, activity);
    }

    public void takePhotoByCamera() {
        isImageCaptured = true;
        captureProfileImage();
    }

    /**
     * The camera writes to a fixed temp file. The cache temp directory is created if needed, any
     * previous file is deleted, an empty file is created, and its URI goes into EXTRA_OUTPUT. The
     * photo comes back to the activity under REQUEST_CODE_CAPTURE_PROFILE_PHOTO. A null URI starts
     * nothing and shows no message; an exception shows the camera error toast.
     */
    public void captureProfileImage() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
                String profilePath = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path;
                File picDirectory = new File(Common.getLocalCacheTempDirectoryPath());
                if (!picDirectory.isDirectory()) {
                    picDirectory.mkdirs();
                    if (!picDirectory.exists()) {
                        picDirectory.mkdir();
                    }
                }
                File path = new File(profilePath);
                if (path.exists()) {
                    path.delete();
                }
                path.createNewFile();
                Debug.print("****path: " + profilePath + "*** &&&Uri.fromFile(path): " + Uri.fromFile(path));
                Uri photoURI = Tools.getUriFromFile(getContext(), path);
                if (photoURI != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    ((Activity) getContext()).startActivityForResult(cameraIntent, Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO);
                }
            } else {
                Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_open_camera));
            }
        } catch (Exception e) {
            Debug.printException(e);
            Tools.showToast(getContext(), getContext().getResources().getString(R.string.error_open_camera));
        }
    }

    public CircleFillProgress getProfileIconView() {
        return profileFillProgress;
    }

    /**
     * Keeps the source URI for performPostExecution and writes the bitmap as PNG to the same temp
     * path the camera uses. Success sets uploadCompleted; a false result or an exception goes to
     * onImageLoadFailed.
     */
    public void uploadImage(Bitmap bitmap, Uri urlGenerated) {
        this.urlGenerated = urlGenerated;
        try {
            if (Tools.convertBitmapToPng(bitmap, Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path, true)) {
                uploadCompleted = true;
            } else {
                onImageLoadFailed();
            }
        } catch (Exception e) {
            Debug.printException(e);
            onImageLoadFailed();
        }
    }

    /**
     * Non-cancelable dialog. Retry reruns the connectivity check and device registration, which
     * can show this dialog again. Cancel ends the process with exit code 1.
     */
    public void setDataRetrievalError() {
        UIUtlis.showAlertDialog(activity, new AlertDialogClickListener() {
            @Override
            public void alertDialogOkClicked() {
            }

            @Override
            public void alertDialogYesClicked() {
                checkConnectivityAndInitDevice();
            }

            @Override
            public void alertDialogNoClicked() {
                System.exit(1);
            }

            @Override
            public void alertDialogOutsideCalled() {

            }

        }, R.drawable.dialog_alert, activity.getString(R.string.data_retrieval_error),activity.getString(R.string.retry), activity.getString(R.string.cancel_button_label)).setCancelable(false);
    }

    /**
     * Both failure cases show the retry dialog again on the UI thread. A reachable server moves
     * straight on to device registration.
     */
    private void checkConnectivityAndInitDevice() {
        InternetConnectivityChecker.checkInternetConnection(activity, new InternetConnectivityListener() {
            @Override
            protected void internetAvailable(Context context) {
                Debug.print("response received occurred");
                initDevice();
            }

            @Override
            protected void noInternetConnectivity(Context context) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDataRetrievalError();
                    }
                });
            }

            @Override
            protected void serverUnreachable(Context context) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDataRetrievalError();
                    }
                });
            }
        }, true);
    }

    /**
     * The listener is set before register so the registration callbacks reach it. Only
     * deviceRegisteredSuccessfully moves on to the dashboard.
     */
    private void initDevice() {
        FCMTokenService.setListener(new SyncRequestListener() {
            @Override
            public void syncPerformedSuccessfully() {
                Debug.print("inside sync successful");
            }

            @Override
            public void deviceUnregisteredSuccessfully() {

            }

            // Order matters: country data and login data are loaded before the parent moves to
            // DASH_BOARD_ACTIVITY on the UI thread.
            @Override
            public void deviceRegisteredSuccessfully() {
                Debug.print("inside device registred successfully");
                CountryDataUtil.insertIfDataNotExist(getContext());
                Run.runOnDataLoad(null);
                Run.loadRequiredDataAfterLogin(getContext());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setScreenViewState(ProfileScreen.DASH_BOARD_ACTIVITY);
                    }
                });
            }

            @Override
            public void errorWhileSync(String errorStatus) {
                Debug.print("inside error while sync");
                // The retry dialog is skipped only when errorStatus is non-empty and starts with
                // Version Not Supported. Any other status, or an empty one, shows it.
                if (!StringUtils.isNotEmpty(errorStatus) || !errorStatus.startsWith("Version Not Supported")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDataRetrievalError();
                        }
                    });

                }
            }
        });
        FCMTokenService.register(activity, "cPQksIVvmdbf5JE73Ds3Sg==");
    }

    /**
     * Reports basic profile completion once the server has accepted the update.
     */
    private void sendProfileCompletionAnalyticEvent() {
        AnalyticEventHandler.sendEvent(AnalyticConstants.ACTION_BASIC_PROFILE_COMPLETION, AnalyticConstants.CATEGORY_USER_AUTHENTICATION, null, 0L);
    }

    /**
     * Server error or exception for the profile update: show the message, then move the parent to
     * PANEL_PROFILE_VIEW_STATE.
     */
    @Override
    public void error(String s, Object o) {
        errorHandler(s);
        setScreenViewState(ProfileScreen.PANEL_PROFILE_VIEW_STATE);

    }

    @Override
    public void exceptionOccurred(String s, Exception e) {
        errorHandler(s);
        setScreenViewState(ProfileScreen.PANEL_PROFILE_VIEW_STATE);

    }

    /**
     * The stored values are read back from the form, not from the response, so they match what was
     * sent as long as the fields were not edited in between. The verification toast appears only
     * when an email was entered. Device registration then moves the parent to the dashboard.
     */
    @Override
    public void responseReceived(Object o) {
        AuthDetails.name = Tools.makeStringCapital(name.getText().toString().trim());
        AuthDetails.dob = getSelectedDate();
        AuthDetails.gender = gender.getSelectedGender() + "";
        AuthDetails.email = email.getText().toString().trim();
        AuthDetails.save(getContext());

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(email.getText().toString())) {
                    Tools.showToastInCenter(activity, getContext().getResources().getString(R.string.verification_link_success), Toast.LENGTH_LONG);

                }
            }
        }, 50);

        sendProfileCompletionAnalyticEvent();
        CleverTapHandler.getInstance().pushUserInfo(activity);
        checkConnectivityAndInitDevice();
    }

    /**
     * While the upload runs, the ring shows, both icons hide and the picture cannot be tapped.
     * updateProgress or onError restore them.
     */
    @Override
    public void performPreExecution() {
        profileFillProgress.setVisibility(View.VISIBLE);
        setUploadBigIconVisibility(View.GONE);
        setUploadSmallIconVisibility(View.GONE);
        setProfilePicClickable(false);
    }

    @Override
    public void performInBackground(HttpResponse... response) {
    }

    /**
     * Does nothing, not even an icon refresh, when no image was given to uploadImage. Otherwise it
     * derives a sibling path by adding ~2 before the lowercased extension, so IMG_1.JPG becomes
     * IMG_1~2.jpg in the same folder, and deletes that file. For camera images it also deletes the
     * original by URI and by path. A name without a period makes substring throw; the catch logs
     * it and the icons are still refreshed.
     */
    @Override
    public void performPostExecution(Integer httpResultCode) {
        if (urlGenerated == null) {
            return;
        }
        try {
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_REGISTRATION_FORM_PROFILE_PICTURE_UPLOADED);
            String filePath = FileUtils.getPath(getContext(), urlGenerated);
            File file = new File(filePath);
            String cropName = file.getName().substring(0, file.getName().lastIndexOf('.'));
            String cropExtension = file.getName().substring(file.getName().lastIndexOf('.') + 1);
            String cropImagePath = file.getParentFile().getAbsolutePath() + "/" + cropName + "~2." + cropExtension.toLowerCase();
            if (isImageCaptured) {
                // deleting the captured Original image file
                FileUtils.deleteViaContentProvider(getContext(), urlGenerated);
            }
            FileUtils.deleteViaContentProvider(getContext(), cropImagePath);
            Debug.print("****************File deleted successfully : " + cropImagePath);

            if (isImageCaptured) {
                // deleting the captured Original image file
                FileUtils.deleteViaContentProvider(getContext(), filePath);
                Debug.print("****************Captured Original File deleted successfully@@@@@@@@@@@ : " + filePath);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        updateProfilePicIcons();
    }

    /**
     * Closing the picker leaves the field and the computed age unchanged.
     */
    @Override
    public void onCancel() {
        customDatePicker.dismiss();
    }

    /**
     * A day after today shows a toast and leaves the picker open with the field unchanged.
     * Otherwise the date is stored, the picker closes and the age decides consent. If
     * getDifferenceInYears gives 17, the row shows and the box is checked; for 18 the row hides
     * and Next is enabled.
     */
    @Override
    public void onDateSet(String dateTimeString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date enteredDate = DateFormatUtils.parseDate(simpleDateFormat, dateTimeString);
        Date stDate = DateUtils.getStartofDay(enteredDate);

        if (stDate.after(new Date())) {
            showEmptyErrorDialog(getResources().getString(R.string.invalid_birth_date_error));
        } else {
            dob.setText(dateTimeString);
            customDatePicker.dismiss();
            userAge = DateUtils.getDifferenceInYears(DateFormatUtils.parseDate(simpleDateFormat, dateTimeString), new Date());
            setUpOldAgeConsent(userAge);
        }
    }

    /**
     * Validation alerts need no follow-up here, so these callbacks are empty.
     */
    @Override
    public void alertDialogYesClicked() {

    }

    @Override
    public void alertDialogNoClicked() {

    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    @Override
    public void alertDialogOkClicked() {

    }

    /**
     * Despite the name, the message is shown as a short toast, not a dialog.
     */
    public void showEmptyErrorDialog(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server message on the UI thread 50 ms later, so it can be called from the HTTP
     * callback thread.
     */
    private void errorHandler(String s) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Tools.showToast(activity, s);
            }
        }, 50);
    }

    /**
     * Upload failure, handled on the UI thread. Next becomes clickable again, the ring is set to
     * 100 and then hidden by onImageLoadFailed, the icons follow the local file state, and the
     * temporary image is deleted.
     */
    @Override
    public void onError(Object throwable) {
        ((Exception) throwable).toString();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nextBtn.setClickable(true);
                profileFillProgress.setProgress(100);
                setDefaultView();
                onImageLoadFailed();
                AuthDetails.deleteTemporaryProfileImage();
            }
        });
    }

    /**
     * Returning an empty string drops the inserted text, and null keeps it. setFilters replaces
     * the field's whole filter array, including any filter set earlier by ValidationUtils.
     */
    public void setEditTextFilter(){
        name.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(!Pattern.compile(new String("^[a-zA-Z]{0,}+[a-zA-Z\\s\\-\\_]$")).matcher(source).matches()){
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * This accepted set allows underscore and excludes period, unlike the set given to
     * ValidationUtils in setUpName. TYPE_CLASS_TEXT keeps a text keyboard.
     */
    public void setCustomKeyListener(){
        name.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return  "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_' ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    public void setTextChangedListener(){
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A text that is exactly one space is cleared, so the name cannot start with a
                // space. The nested setText call sees an empty text and stops there.
                if(editable.toString().equalsIgnoreCase(" ")){
                    name.setText("");
                }
            }
        });
    }
}
