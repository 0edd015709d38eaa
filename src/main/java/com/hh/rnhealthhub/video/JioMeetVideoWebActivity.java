/*
 * Hosts the video consultation. It builds a meeting URL from the launch extras and the signed-in
 * user, embeds the SDK's meeting fragment in frameContainerWebinar, and reacts to that fragment's
 * events in handleWebViewCallback. A call-start event tells the server the doctor joined, an
 * end-meeting event or the Leave button tells it the call ended, and a close event removes the
 * fragment and finishes. A presenter built in onCreate makes the server calls and reports back
 * through the view-interface methods, many of which are empty here. From onCreate until onDestroy,
 * the SDK manager's shared webViewActivity points at this instance; teardown leaves the meeting
 * and stops the ongoing-conference service.
 */
package com.hh.rnhealthhub.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentTransaction;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.encoding.Decoder;
import com.hh.rnhealthhub.features.consultation.ConsultationIntractorImpl;
import com.hh.rnhealthhub.features.consultation.IPastAppointmentDetailPresenter;
import com.hh.rnhealthhub.features.consultation.IPastAppointmentDetailView;
import com.hh.rnhealthhub.features.consultation.PastAppointmentDetailPresenterImpl;
import com.hh.rnhealthhub.features.consultation.PastConsultationHistoryActivity;
import com.hh.rnhealthhub.features.consultation.ReasonForActiveConsultActivity;
import com.hh.rnhealthhub.features.consultation.ReasonForConsultActivity;
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment;
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl;
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository;
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants;
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeOngoingConsultationsActivity;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeUpcomingConsultationsActivity;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.video.model.VideoDetails;
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;
import com.galsavik.minisdk.JioMeetLiteSdkViewInterface;
import com.galsavik.minisdk.JioMeetLiteSdkViewManager;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class JioMeetVideoWebActivity extends NewAbstractBaseActivity implements
        JioMeetLiteSdkViewInterface, IPastAppointmentDetailView, PopupMenu.OnMenuItemClickListener {

    /**
     * Built by initPresenter in onCreate; every server notification goes through it, so it must
     * exist before any fragment event arrives.
     */
    private IPastAppointmentDetailPresenter presenter;
    private String meetingId = null;
    private String mobileNo = null;
    private String token = null;
    private String userName = null;
    /**
     * -1 means the id or type was absent; the reason-for-consult and shared-records items skip
     * navigation while either one is -1.
     */
    private int appointmentId = -1;
    private int appointmentType = -1;
    private String password = "";

    private String pwdText = "";
    private String callerId = "";
    private String orderId = "";

    /**
     * Passed to the ongoing-conference service when the call starts; the icon is given by resource
     * name, not by id.
     */
    private final String primaryColor = "#030f5b";
    private final String textColor = "#FFFFFF";
    private final String notificationIconName = "small_notification_icon";


    private PopupMenu morePopupMenu;

    /**
     * Created in onCreate; showLoading and hideProgressDialog both check it for null before use.
     */
    private FullScreenLoadingDialog loadingDialog = null;

    /**
     * Stays null if the setup block in onCreate throws before newInstance returns.
     */
    private JioMeetLiteSdkViewFragment meetFragment = null;
    /**
     * Set when the end-meeting event starts the server notification. After that,
     * handleWebViewCallback drops every event, so this path sends the end-call request at most
     * once.
     */
    private boolean isEndingCall = false;

    /**
     * Requires a connection; when offline, only a toast is shown. Only the appointment id is
     * passed on.
     */
    private void openParticipantsList(){
        if(Tools.isNetworkAvailable(JioMeetVideoWebActivity.this)){
            Intent i = new Intent(JioMeetVideoWebActivity.this ,ParticipantsListActivity.class);
            i.putExtra("appointment_id",appointmentId);
            startActivity(i);

        }else {
            Tools.showToast(this, getString(R.string.connectivity_error));
        }
    }


    /**
     * Joins the decoded base address with query parameters: the token goes in as pwd and the
     * user's display name as name. For example, meetingId abc, token t1 and name Ann give
     * …?meetingId=abc&pwd=t1&name=Ann&… followed by the fixed flags. Values are appended without
     * URL encoding, so a null field appears as the text null.
     */
    private String buildMeetingUrl() {
        String meetingUrl = "";
        meetingUrl += Decoder.getStringValue("") + "?meetingId=" + meetingId;
        meetingUrl += "&pwd=" + token;
        meetingUrl += "&name=" + userName;
        meetingUrl += "&isJioHealthHub=true";
        meetingUrl += "&chatbot=false";
        meetingUrl += "&hideMoreCallControls=true";
        return meetingUrl;
    }


    /**
     * mobileNo and userName come from the static AuthDetails, not from the intent, and the
     * historyId extra supplies the meeting id. When getIntent returns null, every field keeps its
     * initial value.
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        if(intent != null){
            mobileNo = AuthDetails.mobileNo;
            userName = AuthDetails.name;
            appointmentId = intent.getIntExtra("appointment_id",-1);
            appointmentType = intent.getIntExtra("APPOINTMENT_TYPE", -1);
            token = intent.getStringExtra("token");
            meetingId = intent.getStringExtra("historyId");
            callerId = intent.getStringExtra("CALLER_ID");
            orderId = intent.getStringExtra("order_id");

        }
    }

    /**
     * Finishes the activity on any broadcast it receives, without looking at the intent.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Does nothing when offline; otherwise it sends the appointment, caller and order ids through
     * the presenter.
     */
    private void notifyServerCallEnded(){
        if(Tools.isNetworkAvailable(JioMeetVideoWebActivity.this)){
            Debug.print("JioMeetVideoWebActivity inside handleEndCall");
            presenter.notifyServerCallEnded(appointmentId ,callerId ,orderId);
        }
    }

    /**
     * Builds the chain repository, then interactor, then presenter, with this activity as the view
     * that receives the results.
     */
    private void initPresenter(){
        IConsultationRepository consultationRepository = ConsultationRepositoryImpl.Companion.getInstance();
        ConsultationIntractorImpl interactor = new ConsultationIntractorImpl(consultationRepository);
        presenter = new PastAppointmentDetailPresenterImpl(
                JioMeetVideoWebActivity.this ,interactor
        );
    }

    /**
     * Does nothing when offline; only the appointment and order ids are sent, not the caller id.
     */
    private void notifyDoctorJoined(){
        if(Tools.isNetworkAvailable(JioMeetVideoWebActivity.this)){
            presenter.notifyServerDoctorJoinedCall(appointmentId,  orderId);
        }
    }
    /**
     * Teardown run from onDestroy. It leaves the meeting if the fragment exists, cancels all of
     * this app's notifications (not only the call's), and stops the ongoing-conference service
     * that onCreate started.
     */
    private void resetData(){

        if(meetFragment != null){
            meetFragment.leaveOrEndMeeting();
        }
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        mNotificationManager.cancelAll();


        JitsiMeetOngoingConferenceService.stop(JioMeetVideoWebActivity.this);

        Debug.print("JioMeetVideoWebActivity resetData done ");

    }

    /**
     * Opened from the back button. Leave, when online, shows the loading overlay, leaves the
     * meeting in the fragment and notifies the server; this handler does not finish the activity
     * itself. When offline, Leave only shows a toast and keeps the user in the call.
     */
    private void showLeaveDialog(){
        final View view = LayoutInflater.from(JioMeetVideoWebActivity.this).inflate(R.layout.video_call_leave_dialog, null);
        final AlertDialog leaveDialog = new AlertDialog.Builder(JioMeetVideoWebActivity.this).setView(view).show();

        ((TextView) view.findViewById(R.id.btn_leave)).setText("Leave");
        ((TextView) view.findViewById(R.id.btn_cancel)).setText("Cancel");

        // Back presses and outside taps cannot dismiss the dialog, so the user must choose one of
        // the two buttons.
        leaveDialog.setCancelable(false);

        ((TextView) view.findViewById(R.id.btn_leave)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                leaveDialog.dismiss();

                if(Tools.isNetworkAvailable(JioMeetVideoWebActivity.this)) {

                    showLoading();

                    meetFragment.leaveOrEndMeeting();

                    notifyServerCallEnded();

                }else{
                    Tools.showToast(JioMeetVideoWebActivity.this, getResources().getString(R.string.connectivity_error));
                }
            }
        });

        ((TextView) view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                leaveDialog.dismiss();
            }
        });

    }

    @Override
    public void closeWebView() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finishActivity() {

    }

    @NotNull
    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Empty here, so a completed end-call notification does not cause any navigation through this
     * method.
     */
    @Override
    public void handleNotifyServerEndCall(@NotNull VideoDetails videoDetails) {

    }

    /**
     * Always reports no network to callers of the view interface; this class's own checks call
     * Tools.isNetworkAvailable instead.
     */
    @Override
    public boolean isNetworkAvailable() {
        return false;
    }




    /**
     * Back never leaves the call directly; it always goes through the leave dialog.
     */
    @Override
    public void onBackPressed() {

        showLeaveDialog();

    }

    /**
     * Each call builds a new popup themed with VideoScreenPopupMenu and stores it in
     * morePopupMenu, which the item handlers dismiss.
     */
    public void onClickedMore(View view){
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.VideoScreenPopupMenu);
        morePopupMenu = new PopupMenu(wrapper, view);

        MenuInflater inflater = morePopupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, morePopupMenu.getMenu());
        morePopupMenu.setOnMenuItemClickListener(this);
        morePopupMenu.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jio_meet_video_web);

        loadingDialog = new FullScreenLoadingDialog(JioMeetVideoWebActivity.this);
        Tools.disableScreenShot(this);
        readIntentExtras();
        initPresenter();


        try {

            // Set before the fragment is created so the SDK manager can reach this activity.
            // onDestroy clears it only if it still points here, so a newer instance stays
            // registered.
            JioMeetLiteSdkViewManager.sharedInstance().webViewActivity = this;

            // Settings passed to the fragment factory: the meeting URL, an empty
            // token-authentication URL, the default splash screen instead of a custom resource,
            // and the loading indicator turned on.
            JSONObject data = new JSONObject();

            Debug.print("JioMeet URL: "+buildMeetingUrl());
            data.put("contentUrl", buildMeetingUrl());
            data.put("tokenAuthenticationUrl", "");
            JSONObject splashScreenConfig = new JSONObject();
            splashScreenConfig.put("showDefaultSplashScreen", true);
            splashScreenConfig.put("showSplashScreen", false);
            splashScreenConfig.put("resourceTypeLocal", false);
            splashScreenConfig.put("resource", "");
            data.put("splash_screen_config", splashScreenConfig);
            JSONObject loadingIndicatorConfig = new JSONObject();
            loadingIndicatorConfig.put("showLoadingIndicator", true);
            data.put("loading_indicator_config", loadingIndicatorConfig);



            meetFragment = JioMeetLiteSdkViewFragment.newInstance(data);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The handler is set before the commit so that fragment events reach
            // handleWebViewCallback.
            meetFragment.callBackhandler = this;

            if(meetFragment != null) {
                transaction.add(R.id.frameContainerWebinar, meetFragment).commit();
            }
        } catch (Exception ex) {
            Debug.print("Exception: "+ex.getMessage());
        }


        // Without a meeting id or token the screen finishes at once; otherwise the
        // ongoing-conference service starts and runs until resetData stops it.
        if(StringUtils.isEmpty(meetingId) || StringUtils.isEmpty(token)){
            finish();
        }else {
            JitsiMeetOngoingConferenceService.start(this, notificationIconName, textColor ,primaryColor);
        }


    }

    @Override
    protected void onDestroy() {
        Debug.print("JioMeetVideoWebActivity onDestroy");
        resetData();
        if (JioMeetLiteSdkViewManager.sharedInstance().webViewActivity == this) {
            JioMeetLiteSdkViewManager.sharedInstance().webViewActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the three items handled here; false lets other handling take any other
        // item.
        switch (item.getItemId()) {
            case R.id.reason_for_consult:
                onReasonForConsultClicked();
                return true;
            case R.id.shared_records:
                onSharedRecordClicked();
                return true;
            case R.id.past_consultation:
                onPastConsultaionClicked();
                return true;

            default:
                return false;


        }
    }

    /**
     * Opens the appointment's past consultations with IS_CONSULTATION_HISTORY_SCREEN set to false,
     * then dismisses the popup.
     */
    public void onPastConsultaionClicked(){
        Intent i = new Intent(JioMeetVideoWebActivity.this , PastConsultationHistoryActivity.class);
        i.putExtra("appointment_id" ,appointmentId);
        i.putExtra("IS_CONSULTATION_HISTORY_SCREEN" ,false);
        startActivity(i);
        morePopupMenu.dismiss();
    }

    /**
     * The screen depends on the appointment type: an ongoing appointment opens
     * ReasonForActiveConsultActivity and an upcoming one opens ReasonForConsultActivity. Any other
     * type, or an id or type of -1, only dismisses the popup.
     */
    public void onReasonForConsultClicked(){
        if(appointmentId != -1 && appointmentType != -1) {
            if (appointmentType == Constants.ONGOING_APPOINTMENT) {
                Intent i = new Intent(JioMeetVideoWebActivity.this, ReasonForActiveConsultActivity.class);
                i.putExtra("appointment_id", appointmentId);
                startActivity(i);

            } else if (appointmentType == Constants.UPCOMING_APPOINTMENT) {
                Intent i = new Intent(JioMeetVideoWebActivity.this, ReasonForConsultActivity.class);
                i.putExtra("appointment_id", appointmentId);
                startActivity(i);

            }
        }
        morePopupMenu.dismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from one of the menu screens records the video
        // screen again.
        FireBaseEventHandler.Companion.sendFireBaseEvent(JioMeetVideoWebActivity.this, AnalyticConstants.VIDEO_SCREEN_TYPE);
    }

    /**
     * Uses the same selection rule as onReasonForConsultClicked, mapped to the ongoing and
     * upcoming shared-records screens.
     */
    public void onSharedRecordClicked(){
        if(appointmentId != -1 && appointmentType != -1) {
            if (appointmentType == Constants.ONGOING_APPOINTMENT) {
                Intent i = new Intent(JioMeetVideoWebActivity.this, SharedWithMeOngoingConsultationsActivity.class);
                i.putExtra("appointment_id", appointmentId);
                startActivity(i);

            } else if (appointmentType == Constants.UPCOMING_APPOINTMENT) {
                Intent i = new Intent(JioMeetVideoWebActivity.this, SharedWithMeUpcomingConsultationsActivity.class);
                i.putExtra("appointment_id", appointmentId);
                startActivity(i);

            }
        }
        morePopupMenu.dismiss();
    }

    @Override
    public void onTokenExpired() {

    }



    @Override
    public void populateData(@NotNull BaseAppoinment baseAppoinment) {

    }

    @Override
    public void setScreenName(@NotNull String screenName) {

    }

    @Override
    public void showLoading() {
        // The Thread is only passed as a Runnable and runs on the UI thread; it is never started
        // as a separate thread. The overlay is shown only if it is not already showing and the
        // activity is not finishing.
        this.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !loadingDialog.isShowing() && !JioMeetVideoWebActivity.this.isFinishing()) {
                    loadingDialog.show();
                }

            }
        }));
    }

    @Override
    public void showMainLayout() {

    }

    @Override
    public void showRetryLayout() {

    }

    @Override
    public void showToast(@NotNull String s) {
        // Unlike showToastInCenter, this also finishes the activity after showing the message.
        Tools.showToastInCenter(this, s, 1);
        finish();
    }

    @Override
    public void showToastInCenter(@NotNull String s) {
        Tools.showToastInCenter(this, s, 1);
    }

    @Override
    public void startVideoCall(@NotNull String s, int i) {

    }

    @Override
    public void webViewOnPageFinished(WebView view, String url) {

    }

    @Override
    public void webViewOnPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void webViewOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void webViewOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    /**
     * Returning null lets the WebView load every request itself, and returning false from the URL
     * hook lets it follow every link.
     */
    @Nullable
    @Override
    public WebResourceResponse webViewShouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    @Nullable
    @Override
    public WebResourceResponse webViewShouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public boolean webViewshouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Once isEndingCall is set, every later event is ignored, including close. Unknown codes are
     * ignored as well.
     */
    @Override
    public void handleWebViewCallback(String conditionCode, JSONObject jsonData) {
        if(this.isEndingCall) {
            return;
        }

        Debug.print("callbackName: "+conditionCode);

        switch (conditionCode){
            // When offline nothing happens and isEndingCall stays false, so a later endmeeting
            // event can still start the notification.
            case "endmeeting":
                if(Tools.isNetworkAvailable(JioMeetVideoWebActivity.this)) {
                    if(!isEndingCall) {

                        isEndingCall = true;
                        showLoading();
                        notifyServerCallEnded();
                    }
                }

                break;
            // Removes the fragment before finishing; if meetFragment is null, nothing happens and
            // the activity stays open.
            case "close":
                if(meetFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(meetFragment).commit();
                    finish();
                }
                break;
            // The call-start event is reported to the server as the doctor having joined.
            case "callstarted":
                notifyDoctorJoined();
                break;
            case "clickOnParticipantPanel":
                openParticipantsList();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideMainLayout() {

    }

    @Override
    public void hideProgressDialog() {
        // Runs on the UI thread and dismisses the overlay only if it is showing, so calling it
        // more than once does no harm.
        this.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        }));
    }

    @Override
    public void hideRetryLayout() {

    }
}
