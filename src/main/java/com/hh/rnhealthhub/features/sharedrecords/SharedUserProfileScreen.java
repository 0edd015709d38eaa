/*
 * Shows the profile of a user whose health records are shared with or by the current user, or of a
 * link-folder partner, inside a LinearLayout. Each constructor first builds a loading view
 * (spinner plus status text). It then either shows an error, fills a restricted profile from the
 * local Room database (records shared by me), or fetches the full profile over the network and
 * fills it on the UI thread. inflateProfileView must run before any method that touches the view
 * fields. The isVipUser and user fields are shared between the data setters and the click
 * listeners, so applyVipState has to run before setData.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.data.enm.MedicalInformationTypeEnm;
import com.hh.rnhealthhub.data.ws.BeanHelper;
import com.hh.rnhealthhub.data.ws.UserWS;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.newActivity.activities.ConversationActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.EmergencyContactView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * The only direct child is container, so the screen switches from loading state to profile state
 * by swapping container's children rather than its own.
 */
public class SharedUserProfileScreen extends LinearLayout {
    /**
     * First holds the spinner and status text built by initLoadingView, then the inflated profile
     * layout, which replaces them.
     */
    private LinearLayout container;
    View profileView;
    private ImageView bloodImage;
    private TextView bloodAgeText;
    private TextView heightText;
    private TextView weightText;
    private View medicalHistory, medicalHistoryPanel;
    private TextView statusText;
    private ProgressBar progressBar;
    private LinearLayout allergyContainer;
    private TextView noContactText;
    private SharedUserProfileComponent profileComponent;
    /**
     * Chooses the restricted local-database path in the constructor and also selects which
     * analytics event keys the call and SMS taps push.
     */
    boolean sharedByMe;
    private RelativeLayout contactParentPanel, contactNumberPanel;
    private LinearLayout heightAndWeightLayout;
    private View emergencyContactLayout;
    private View contactPanelSeparator, contactLineHr, videoCallButtonPlaceholder;
    private EmergencyContactView firstEmergencyContactView, secondEmergencyContactView;
    private LinearLayout contactPanelOne, contactPanelTwo;
    private TextView contactNameOne, contactNameTwo, contactNumberText;
    private ImageView callButton, messageButton, videoCallButton;
    private int userId;
    /**
     * Read by setPhoneNumber to decide whether call, message and video buttons get listeners or
     * are hidden, so it must be settled before setData runs; on the restricted path it keeps its
     * default false.
     */
    private boolean isVipUser = false;
    /**
     * Filled from the local database or from the network response; the video-call click reads its
     * video identity at click time.
     */
    UserBo user;

    /**
     * A userId of 0 never reaches the database or the network and just replaces the loading text
     * with the "not available" message.
     */
    public SharedUserProfileScreen(Context context, int userId, boolean sharedByMe) {
        super(context);
        this.sharedByMe = sharedByMe;
        this.userId = userId;
        initLoadingView();
        if (userId == 0) {
            showErrorMessage(context.getResources().getString(R.string.user_info_not_available));
        } else {
            if (sharedByMe) {
                inflateProfileView();
                // Restricted sections are hidden before any data is set, so setRestrictedData only
                // needs to fill the phone, the profile card and the video tag.
                setVisibilityOfRestrictedView(false);
                user = RoomDatabaseManager.getInstance().getUserByReferenceId(userId);
                setRestrictedData(user);
            } else {
                retrieveUserProfileData(userId);
            }
        }
    }

    /**
     * Partner variant: no network request is made, the layout is inflated at once and filled from
     * the link-folder bean.
     */
    public SharedUserProfileScreen(Context context, LinkFolderBo bo) {
        super(context);
        initLoadingView();
        inflateProfileView();
        setPartnerData(bo);
    }

    /**
     * Used only when all four emergency-contact values are empty, so both contact panels collapse
     * and only the placeholder text remains.
     */
    private void showNoContactView() {
        noContactText.setVisibility(VISIBLE);
        contactPanelOne.setVisibility(GONE);
        contactPanelTwo.setVisibility(GONE);
    }


    /**
     * Removes the loading spinner and status text from container and binds every view field from a
     * fresh inflation, so calling it again discards any earlier profile view. It inflates with a
     * null parent, so the root's layout params in the XML are not applied.
     */
    private void inflateProfileView() {
        container.removeAllViews();
        container.setGravity(Gravity.TOP);
        LayoutInflater aInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        profileView = aInflater.inflate(R.layout.share_user_profile_view, null);
        profileComponent = profileView.findViewById(R.id.share_user_profile_card_view);
        bloodImage = profileView.findViewById(R.id.share_user_profile_bloodImg);
        heightText = profileView.findViewById(R.id.share_user_profile_heightValTv);
        weightText = profileView.findViewById(R.id.share_user_profile_weightValTv);
        bloodAgeText = profileView.findViewById(R.id.share_user_profile_bloodAgeValTv);
        contactParentPanel = profileView.findViewById(R.id.contact_parent_panel);
        contactNumberPanel = profileView.findViewById(R.id.contact_number_panel);
        contactLineHr = profileView.findViewById(R.id.contact_line_hr);
        medicalHistory = profileView.findViewById(R.id.medical_history);
        medicalHistoryPanel = profileView.findViewById(R.id.medical_history_panel);
        heightAndWeightLayout = profileView.findViewById(R.id.heightAndWeightLt);
        videoCallButtonPlaceholder = profileView.findViewById(R.id.contact_profile_seprator);
        emergencyContactLayout = profileView.findViewById(R.id.emergencyContactLL);
        noContactText = profileView.findViewById(R.id.no_contact_tv);
        contactPanelSeparator = profileView.findViewById(R.id.contact_number_panel_separator);
        contactPanelOne = profileView.findViewById(R.id.contact_number_panel1);
        contactPanelTwo = profileView.findViewById(R.id.contact_number_panel2);
        contactNameOne = profileView.findViewById(R.id.share_user_profile_name_one);
        firstEmergencyContactView = profileView.findViewById(R.id.emergencyContactView1);
        contactNameTwo = profileView.findViewById(R.id.share_user_profile_name_two);
        secondEmergencyContactView = profileView.findViewById(R.id.emergencyContactView2);
        allergyContainer = profileView.findViewById(R.id.allergyTypeContainer);
        contactNumberText = profileView.findViewById(R.id.user_contact_number_text_view);
        callButton = profileView.findViewById(R.id.user_contact_number_call);
        messageButton = profileView.findViewById(R.id.user_number_message);
        videoCallButton = profileView.findViewById(R.id.user_video_call);
        container.addView(profileView);
    }


    /**
     * An empty number clears the text and hides only the call button; otherwise the number is
     * stored as the tag of both the call and message buttons, and the click handlers read it back
     * from the tag.
     */
    private void setPhoneNumber(String value) {

        if (StringUtils.isEmpty(value)) {
            contactNumberText.setText("");
            callButton.setVisibility(GONE);
        } else {
            contactNumberText.setText(value);
            callButton.setTag(value);
            messageButton.setTag(value);

            if (!isVipUser) {
                // For CallButton
                boolean isVideoCallInProgress = Common.getBooleanSharedPreference(HealthHubApplication.getContext(), "isVideoCallInProgress", false);
                callButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (isVideoCallInProgress) {
                            Toast.makeText(getContext(), R.string.call_in_progress_message, Toast.LENGTH_SHORT).show();
                        } else {
                            trackCallEvent();
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL only opens the dialer with the number filled in. If
                                // no activity can handle it, startActivity throws and the catch
                                // shows a toast instead.
                                callIntent.setData(Uri.parse("tel:" + view.getTag().toString()));
                                getContext().startActivity(callIntent);
                            } catch (Exception e) {
                                Tools.showToast(getContext(), getContext().getString(R.string.calling_not_performed));
                            }
                        }
                    }
                });

                // For Message
                messageButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        trackSmsEvent();
                        try {
                            // Builds an "sms:" URI from the tagged number and opens the messaging
                            // app; any failure to start it shows the message-failure toast.
                            Intent aSmsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", view.getTag().toString(), null));
                            getContext().startActivity(aSmsIntent);
                        } catch (Exception e) {
                            Tools.showToast(getContext(), getContext().getString(R.string.message_not_performed));
                        }
                    }
                });

                videoCallButton.setOnClickListener(view -> {
                    // Blocks the call if either the static voice-call flag on
                    // SharedUserProfileActivity (read at click time) or the captured video-call
                    // preference is set.
                    if (SharedUserProfileActivity.isVoiceCallInProgress || isVideoCallInProgress) {
                        Toast.makeText(getContext(), R.string.call_in_progress_message, Toast.LENGTH_SHORT).show();
                    } else {
                        if (Tools.isNetworkAvailable(getContext())) {
                            String receiverId1 = user.getVideoCallIdentity();
                            // The second receiver id comes from the video button's tag, set by
                            // setData or setRestrictedData. String.valueOf turns an unset tag into
                            // the text "null".
                            String receiverId2 = String.valueOf(videoCallButton.getTag());
                            String username = profileComponent.getName();
                            ConversationActivity.initiateVideoCall(getContext(), receiverId1, receiverId2, username);
                        } else {
                            Tools.showToast(getContext(), getResources().getString(R.string.connectivity_error), Toast.LENGTH_LONG);
                        }
                    }

                });
            } else {
                // VIP profiles show the number text but none of the call, message or video
                // actions.
                callButton.setVisibility(GONE);
                messageButton.setVisibility(GONE);
                videoCallButton.setVisibility(GONE);
            }

        }

    }

    private void applyVipState(ProfileDto userDto) {
        if (userDto != null) {
            if (userDto.checkSecureTag("@user_vip") && userDto.checkSecureTag("@vip_user_medical_info")) {
                setVipMedicalState(VISIBLE);
            } else if (userDto.checkSecureTag("@user_vip")) {
                setVipVisibleState(GONE);
                isVipUser = true;
            } else {
                setVipVisibleState(VISIBLE);
                isVipUser = false;
            }
        }
    }

    /**
     * Removes, in place, every entry that matches one of the three names ignoring case, and
     * returns the same list object. For example, ["hiv", "Asthma"] becomes ["Asthma"].
     */
    private List<String> removeRestrictedConditions(List<String> list) {
        String restrictedConditions[] = {"Mental Health History", "Substance Abuse", "HIV"};
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < 3; j++) {
                String value = list.get(i);
                if (value.equalsIgnoreCase(restrictedConditions[j])) {
                    list.remove(i);
                    // After a removal the next element has shifted into index i, so stepping back
                    // lets the outer loop's i++ land on it again instead of skipping it.
                    i--;
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Pushes one analytics event, with a key that depends on which side of the sharing this screen
     * represents; trackSmsEvent below does the same for SMS.
     */
    private void trackCallEvent() {
        if (sharedByMe)
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_BY_ME_USER_CALLED);
        else
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_WITH_ME_USER_CALLED);
    }

    private void trackSmsEvent() {
        if (sharedByMe)
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_BY_ME_USER_SMS);
        else
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SHARED_WITH_ME_USER_SMS);
    }


    /**
     * Builds the centred spinner-and-text view shown while data loads; statusText is reused later
     * by showErrorMessage to show failures in the same place.
     */
    private void initLoadingView() {
        container = new LinearLayout(getContext());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        LinearLayout progressStatusContainer = new LinearLayout(getContext());
        progressStatusContainer.setOrientation(LinearLayout.VERTICAL);
        progressStatusContainer.setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        LLM.addInParent(progressStatusContainer, progressBar, -999, -999, 0);

        statusText = new UbuntuRegularTextView(getContext());
        statusText.setText(R.string.retrieving_details);
        statusText.setGravity(Gravity.CENTER);
        // Opaque mid-grey text.
        statusText.setTextColor(Color.argb(255, 90, 90, 90));
        statusText.setTextSize(16F);
        int padding = (int) getResources().getDimension(R.dimen.padding_bottom_no_truncate);
        statusText.setPadding(0, 0, 0, padding);
        LLM.setMargin(statusText, 0, 8, 0, 0);
        LLM.addInParent(progressStatusContainer, statusText, -999, -999, 0);
        LLM.addInParent(container, progressStatusContainer, -999, -999, 0);
        addView(container);
    }

    /**
     * Fills the inflated profile from a ProfileDto in several independent stages: phone and
     * emergency contacts, then age and blood group, then the profile card, then medical
     * conditions. An exception in the first stage is logged and the later stages still run.
     */
    private void setData(ProfileDto userBo) {
        try {
            // Skips the phone and video tag when the number view was not bound by the inflated
            // layout.
            if (contactNumberText != null) {
                String mobileWithCountryCode = userBo.getMobileWithCountryCode();
                setPhoneNumber(mobileWithCountryCode.trim());
                // A null id makes trim throw. The catch below then skips the height, weight and
                // contact setup, but age and medical data are still filled.
                videoCallButton.setTag(userBo.getJioId().trim());
            }

            if (StringUtils.isEmpty(userBo.getHeight())) {
                heightText.setText(": " + "-");
            } else {
                heightText.setText(": " + userBo.getHeight() + "cm");
            }

            if (StringUtils.isEmpty(userBo.getWeight())) {
                weightText.setText(": " + "-");
            } else {
                weightText.setText(": " + userBo.getWeight() + "kg");
            }

            String contactName01 = userBo.getContactName1();
            String contactMobile01 = userBo.getContactNumber1();
            String contactName02 = userBo.getContactName2();
            String contactMobile02 = userBo.getContactNumber2();

            // If all four values are empty, the no-contact text is shown; otherwise each slot is
            // handled on its own in four cases: both name and number, name only (number shown as
            // "-"), number only (name shown as "-"), or neither (panel hidden).
            if (StringUtils.isEmpty(contactName01) && StringUtils.isEmpty(contactMobile01) && StringUtils.isEmpty(contactName02) && StringUtils.isEmpty(contactMobile02)) {
                showNoContactView();
            } else {
                noContactText.setVisibility(GONE);
                if (!StringUtils.isEmpty(contactName01) && !StringUtils.isEmpty(contactMobile01)) {
                    showContactPanelOne();
                    contactNameOne.setText(contactName01);
                    // VIP profiles show the number through the emergency view's VIP-specific
                    // setter instead of the plain one.
                    if (!userBo.checkSecureTag("@user_vip")) {
                        firstEmergencyContactView.setContactNumber("" + contactMobile01);
                    } else {
                        firstEmergencyContactView.setVIPUserContactInfo("" + contactMobile01);
                    }
                } else if (!StringUtils.isEmpty(contactName01)) {
                    showContactPanelOne();
                    contactNameOne.setText(contactName01);
                    firstEmergencyContactView.setContactNumber("-");
                } else if (!StringUtils.isEmpty(contactMobile01)) {
                    showContactPanelOne();
                    contactNameOne.setText("-");
                    if (!userBo.checkSecureTag("@user_vip")) {
                        firstEmergencyContactView.setContactNumber("" + contactMobile01);
                    } else {
                        firstEmergencyContactView.setVIPUserContactInfo("" + contactMobile01);
                    }
                } else {
                    contactPanelOne.setVisibility(GONE);
                }

                if (!StringUtils.isEmpty(contactName02) && !StringUtils.isEmpty(contactMobile02)) {
                    showContactPanelTwo();
                    contactNameTwo.setText(contactName02);
                    if (!userBo.checkSecureTag("@user_vip")) {
                        secondEmergencyContactView.setContactNumber("" + contactMobile02);
                    } else {
                        secondEmergencyContactView.setVIPUserContactInfo("" + contactMobile02);
                    }
                } else if (!StringUtils.isEmpty(contactName02)) {
                    showContactPanelTwo();
                    contactNameTwo.setText(contactName02);
                    secondEmergencyContactView.setContactNumber("-");
                } else if (!StringUtils.isEmpty(contactMobile02)) {
                    showContactPanelTwo();
                    contactNameTwo.setText("-");
                    if (!userBo.checkSecureTag("@user_vip")) {
                        secondEmergencyContactView.setContactNumber("" + contactMobile02);
                    } else {
                        secondEmergencyContactView.setVIPUserContactInfo("" + contactMobile02);
                    }
                } else {
                    contactPanelTwo.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }

        String bloodGroupType;
        String gender;
        // Stays 1 if neither date format parses the birth date.
        int age = 1;
        try {
            SimpleDateFormat yearFirstFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Strict parsing makes a day-first string fail here instead of being rolled over. For
            // example, "20-05-1990" would read as year 20, month 5, day 1990 and is rejected, so
            // the fallback below handles it.
            yearFirstFormat.setLenient(false);
            age = DateUtils.getAge(yearFirstFormat.parse(userBo.getBirthDate()));
        } catch (Exception e) {
            try {
                // Second attempt uses day-first order with the default lenient parser; if it also
                // fails, the error is only logged.
                age = DateUtils.getAge(new SimpleDateFormat("dd-MM-yyyy").parse(userBo.getBirthDate()));
            } catch (Exception e1) {
                Debug.printException(e1);
            }
        }
        bloodGroupType = Parse.getString(userBo.getBloodgroup(), "");
        gender = ValidationUtils.setOtherGenderToFemale(Parse.getString(userBo.getSex(), ""));
        if (StringUtils.isEmpty(bloodGroupType)) bloodImage.setVisibility(GONE);
        else bloodImage.setVisibility(VISIBLE);
        // Blood group, two spaces, gender, a slash and the age, for example "B+  M/34"; an empty
        // blood group also hides the blood icon.
        bloodAgeText.setText(bloodGroupType + "  " + gender + "/" + age);
        profileComponent.populateValues(userBo, sharedByMe);
        boolean noMedicalConditions = true;
        String conditions = userBo.getMedicalInfo();

        // For each medical information type, the database turns the stored conditions string into
        // that type's names. Each non-empty list gets one AllergyTypeItem row, with the restricted
        // condition names removed first.
        if (!StringUtils.isEmpty(conditions)) {
            for (MedicalInformationTypeEnm medicalInfoTypeEnm : MedicalInformationTypeEnm.values()) {
                List<String> medicationInfo = RoomDatabaseManager.getInstance().retrieveConditionsByType(getContext(), conditions, medicalInfoTypeEnm.getId());
                if (medicationInfo.size() > 0) {
                    noMedicalConditions = false;
                    AllergyTypeItem allergyTypeItem = new AllergyTypeItem(getContext());
                    allergyTypeItem.setData(medicalInfoTypeEnm, removeRestrictedConditions(medicationInfo));
                    allergyContainer.addView(allergyTypeItem);
                }
            }
            // This runs after applyVipState, so the separator visibility decided here overrides
            // the one set by setVipVisibleState.
            if (noMedicalConditions) {
                contactLineHr.setVisibility(VISIBLE);
            } else {
                contactLineHr.setVisibility(GONE);
            }
        } else {
            contactLineHr.setVisibility(VISIBLE);
        }

        // For VIP profiles, the contact icons of both emergency views are hidden after they have
        // been filled above.
        setVipUserEmergencyContact(userBo);
    }


    /**
     * Partner profiles show only the card and a phone number. Height, weight, medical history and
     * the number panel are hidden while the contact parent panel stays visible.
     */
    private void setPartnerData(LinkFolderBo bo) {
        if (contactNumberText != null)
            setPhoneNumber(bo.getPartnerMobileNo());

        profileComponent.populatePartnerValues(bo);

        contactLineHr.setVisibility(GONE);
        heightAndWeightLayout.setVisibility(GONE);
        medicalHistoryPanel.setVisibility(GONE);
        // INVISIBLE, not GONE, keeps the space of the video button area so the contact row layout
        // does not shift.
        videoCallButtonPlaceholder.setVisibility(View.INVISIBLE);
        contactParentPanel.setVisibility(VISIBLE);
        contactPanelSeparator.setVisibility(VISIBLE);
        contactNumberPanel.setVisibility(GONE);
    }

    /**
     * The user comes from the local database and may be null. Then the first call throws inside
     * the try and is only logged, so the profile card and video tag stay unset.
     */
    private void setRestrictedData(UserBo userBo) {
        try {
            String mobileWithCountryCode = userBo.getMobileNoWithCountryCode();
            setPhoneNumber(mobileWithCountryCode);
            profileComponent.setRestrictedData(userBo);
            videoCallButton.setTag(userBo.getDecryptedJioId().trim());
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * Shows or hides the three views around the user's own contact number together.
     */
    private void setVipMedicalState(int visibilityState) {
        contactParentPanel.setVisibility(visibilityState);
        contactPanelSeparator.setVisibility(visibilityState);
        contactNumberPanel.setVisibility(visibilityState);
    }

    /**
     * Only acts on VIP-tagged profiles; a non-VIP profile leaves the icons as the emergency views
     * set them.
     */
    private void setVipUserEmergencyContact(ProfileDto profileDto) {
        if (profileDto != null && profileDto.checkSecureTag("@user_vip")) {
            if (firstEmergencyContactView != null)
                firstEmergencyContactView.setContactIconVisibility(GONE);
            if (secondEmergencyContactView != null)
                secondEmergencyContactView.setContactIconVisibility(GONE);

        }

    }

    /**
     * Toggles the separator, the medical history section and the video-button area together;
     * applyVipState uses GONE for VIP-only profiles.
     */
    private void setVipVisibleState(int visibilityState) {
        contactLineHr.setVisibility(visibilityState);
        medicalHistoryPanel.setVisibility(visibilityState);
        medicalHistory.setVisibility(visibilityState);
        videoCallButtonPlaceholder.setVisibility(visibilityState);
    }

    private void showContactPanelOne() {
        contactPanelOne.setVisibility(VISIBLE);
    }

    private void showContactPanelTwo() {
        contactPanelTwo.setVisibility(VISIBLE);
    }


    /**
     * Network callbacks may arrive off the UI thread, so the update is posted through the
     * Activity; this assumes the view's context is an Activity. It writes into the loading view's
     * text, so the message is only seen while that view is still in container.
     */
    private void showErrorMessage(final String message) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(GONE);
                statusText.setText(message);
            }
        });
    }


    /**
     * Requests the profile for userId; every failure path (error code, exception, or unparseable
     * response) ends in the same connectivity message.
     */
    public void retrieveUserProfileData(int userId) {
        UserWS.retrieveUserProfileDetails(userId, new HttpResponseListener() {
            @Override
            public void responseReceived(Object responsePacket) {
                JSONObject responseObject = (JSONObject) responsePacket;
                try {
                    // The profile lives under the "contents" key; a missing key or a bad cast
                    // throws and is reported as a connectivity error.
                    user = BeanHelper.updateUserFromJson(responseObject.getJSONObject("contents"), true);
                    ProfileDto profileDto = new ProfileDto();
                    profileDto.initiate(user);

                    // For VIP-tagged users, the displayed mobile number is replaced by the masked
                    // one and isVipUser is set before any view code runs.
                    if (user != null && profileDto.checkSecureTag("@user_vip")) {
                        profileDto.setMobile(user.getDecryptedMaskMobileNo());
                        isVipUser = true;
                    }

                    // Inflation and data filling are posted to the view's thread. Exceptions
                    // thrown inside this Runnable happen later and are not caught by the
                    // surrounding try.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            inflateProfileView();
                            applyVipState(profileDto);
                            setData(profileDto);
                        }
                    });
                } catch (Exception e) {
                    showErrorMessage(getResources().getString(R.string.connectivity_error));
                }
            }

            @Override
            public void error(String errorCode, Object errorPacket) {
                showErrorMessage(getResources().getString(R.string.connectivity_error));
            }

            @Override
            public void exceptionOccurred(String method, Exception exception) {
                showErrorMessage(getResources().getString(R.string.connectivity_error));
            }
        });
    }

    /**
     * Hiding also collapses both emergency contact panels. Showing leaves those two panels
     * unchanged, so their visibility then depends on what setData last set.
     */
    public void setVisibilityOfRestrictedView(boolean setVisible) {
        try {
            if (!setVisible) {
                contactLineHr.setVisibility(GONE);
                heightAndWeightLayout.setVisibility(GONE);
                medicalHistoryPanel.setVisibility(GONE);
                videoCallButtonPlaceholder.setVisibility(View.INVISIBLE);
                emergencyContactLayout.setVisibility(GONE);
                contactPanelOne.setVisibility(GONE);
                contactPanelTwo.setVisibility(GONE);
                profileComponent.setVisibilityOfRestrictedView(GONE);
            } else {
                contactLineHr.setVisibility(VISIBLE);
                heightAndWeightLayout.setVisibility(VISIBLE);
                medicalHistoryPanel.setVisibility(VISIBLE);
                videoCallButtonPlaceholder.setVisibility(VISIBLE);
                emergencyContactLayout.setVisibility(VISIBLE);
                profileComponent.setVisibilityOfRestrictedView(VISIBLE);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }
}
