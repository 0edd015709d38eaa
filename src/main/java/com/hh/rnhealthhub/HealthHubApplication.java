/*
 * Application class that starts the React Native navigation host, dependency injection, the Room
 * database and analytics, and holds process-wide static state that screens read and write, such as
 * the selected patient, screen type, article URL and pending sync. onCreate fixes the start-up
 * order: initCleverTap runs before super.onCreate, and appContext is assigned before the helpers
 * that read it through getContext. The class registers itself as its own activity lifecycle
 * listener and counts started activities to flag when the app goes to the background.
 * createReactGateway supplies the packages from getPackages and loads the packaged app.bundle with
 * index as the entry module.
 */
package com.hh.rnhealthhub;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hh.rnhealthhub.cache.UniversalImageViewPackage;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.dagger.component.DaggerApplicationComponent;
import com.hh.rnhealthhub.dagger.module.ApplicationModule;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.encoding.Decoder;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.sync.SyncAction;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AS;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.galsavik.minisdk.JioMeetLiteSdkViewManager;
import com.reactnativenavigation.NavigationApplication;
import com.reactnativenavigation.react.NavigationReactNativeHost;
import com.reactnativenavigation.react.ReactGateway;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class HealthHubApplication extends NavigationApplication implements
        Application.ActivityLifecycleCallbacks, ReactApplication {

    private static final String globalTrackerId = Decoder.getStringValue("");
    public static int GENERAL_TRACKER = 0;
    public static boolean SHOW_JIO_ID_LAYOUT_IN_LOGIN_SCREEN = false;
    private static String cachedValueOne = null;
    private static String cachedValueTwo = null;
    private static String cachedValueThree = null;
    private static boolean cachedFlag = false;
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Becomes true in onActivityStopped when the last started activity stops; this class only ever
     * sets it to true.
     */
    public static boolean isAppResumeFromBackground = false;
    /**
     * Assigned in onCreate from getApplicationContext; getContext returns null before that point.
     */
    private static Context appContext;


    /**
     * Computed once in onCreate by updateTimeFormatSupport.
     */
    public static boolean isDeviceTimeFormatSupportsampm;
    private static String redirectDeepLink = null;


    /**
     * Plain static slot shared by every caller of getPendingSync and setPendingSync.
     */
    private static SyncAction pendingSync;

    public static SyncAction getPendingSync() {
        return pendingSync;
    }

    public static void setPendingSync(SyncAction pendingSync) {
        HealthHubApplication.pendingSync = pendingSync;
    }

    private static String articleUrl = null;

    private static boolean handleCTABackNavigation = false;

    /**
     * -1 means no screen was requested; MainActivity stores its SCREEN_ID extra here, which also
     * defaults to -1.
     */
    private static int screenTypeValue = -1;
    /**
     * Starts empty, but MainActivity overwrites it with the user_id extra, which is null when the
     * intent has no such extra.
     */
    private static String selectedPatientId = "";

    public static String getArticleUrl() {
        return articleUrl;
    }

    public static Context getContext() {
        return appContext;
    }



    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public static int getScreenTypeValue() {
        return screenTypeValue;
    }

    public static String getSelectedPatientId(){
        return selectedPatientId;
    }

    public static String getmRedirectDeepLink() {
        return redirectDeepLink;
    }

    public static boolean isHandleCTABackNavigation() {
        return handleCTABackNavigation;
    }

    public static void setArticleUrl(String articleUrl) {
        HealthHubApplication.articleUrl = articleUrl;
    }

    public static void setHandleCTABackNavigation(boolean handleCTABackNavigation) {
        HealthHubApplication.handleCTABackNavigation = handleCTABackNavigation;
    }

    public static void setScreenTypeValue(int screenTypeValue) {
        HealthHubApplication.screenTypeValue = screenTypeValue;
    }

    public static void setSelectedPatientId(String selectedPatientId){
        HealthHubApplication.selectedPatientId = selectedPatientId;
    }

    public static void setmRedirectDeepLink(String mRedirectDeepUrl) {
        HealthHubApplication.redirectDeepLink = mRedirectDeepUrl;
    }

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts started
     * activities; reaching 0 marks the app as backgrounded.
     */
    private int startedActivityCount = 0;


    private ApplicationComponent applicationComponent;
    public TelephonyManager telephonyManager;

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Filled lazily by getTracker so that each TrackerName gets exactly one Tracker.
     */
    HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();


    /**
     * Called from onCreate, so any notifications this app left posted are cleared each time the
     * process starts.
     */
    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    private void updateTimeFormatSupport() {
        String timeAmPm = DateUtils
                .getAMPMString(Calendar.getInstance().get(Calendar.AM_PM));
        // Example: a locale whose AM string is "a.m." gives true, while "AM" gives false because
        // only the dotted forms match; an empty string also gives false.
        isDeviceTimeFormatSupportsampm = !StringUtils.isEmpty(timeAmPm)
                && (timeAmPm.contains("a.m.") || timeAmPm.contains("p.m."));
    }

    private void initCleverTap(){

        CleverTapHandler.getInstance().initCleverTap(this);
    }
    private void initDagger() {
        //Dagger Injection
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Fills this application's injected members; getApplicationComponent returns null until
        // this has run in onCreate.
        applicationComponent.inject(this);

    }

    private void initRoomDatabase() {

        // The returned value is ignored, so the call matters only for what getInstance sets up on
        // first use.
        RoomDatabaseManager.getInstance(this);
    }


    private void initFirebaseAnalytics(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * A null context skips all four initialisers.
     */
    private void initAppDependencies(Context context) {
        if (context != null) {
            AuthDetails.initiate(context);
            AS.initiateScale(context);
            StringConstants.intiaiteStringsfromXml(context);
            DateFormatUtils.initializeHeadersAsPerLocale(context);
        }
    }

    private void ensureAuthDetails() {
        // Initiates AuthDetails only when no userId is loaded; it reads the static appContext, so
        // it must run after the assignment in onCreate.
        if (StringUtils.isEmpty(AuthDetails.userId)) {
            AuthDetails.initiate(getContext());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the locale from LocaleManager before super receives it,
        // so resources resolve in that language from the start; MultiDex.install must run here,
        // before classes from secondary dex files are needed.
        super.attachBaseContext(LocaleManager.onAttach(base, LocaleManager.getLocale(base)));
        MultiDex.install(this);
    }

    @Override
    public List<ReactPackage> createAdditionalReactPackages() {
        return getPackages();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected ReactGateway createReactGateway() {
        // Both the host and the gateway get isDebug, which follows BuildConfig.DEBUG.
        NavigationReactNativeHost host = new NavigationReactNativeHost(this, isDebug(), createAdditionalReactPackages()) {
            @Override
            protected String getJSMainModuleName() {
                return "index";
            }

            @Nullable
            @Override
            protected String getBundleAssetName() {
                return "app.bundle";
            }
        };
        return new ReactGateway(this, isDebug(), host);
    }


    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }


    /**
     * The app's bridge modules come first, then the core React Native package and the image view
     * package; Arrays.asList returns a fixed-size list.
     */
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(
                new ReactBridgePackage(),
                new MainReactPackage(),
                new UniversalImageViewPackage()
        );
    }

    /**
     * Synchronized so concurrent callers cannot create two trackers for one name. APP_TRACKER and
     * ECOMMERCE_TRACKER are built from XML resources and GLOBAL_TRACKER from globalTrackerId; any
     * other name falls into the ecommerce branch.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(0);

            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(globalTrackerId);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedActivityCount;

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedActivityCount;
        // Only the drop to zero counts: when one activity opens another, the new one starts before
        // the old one stops, so the count stays above zero.
        if (startedActivityCount == 0 ) {
            Debug.print(" isAppResumeFromBackground >>>>>>>>>> App is in background ");
            isAppResumeFromBackground = true;
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {

        Debug.print("8888 HealthHubApplication "+System.currentTimeMillis());
        // Runs before super.onCreate, ahead of SoLoader and the React setup.
        initCleverTap();
        super.onCreate();
        // SoLoader must be initialised before React Native loads its native libraries.
        SoLoader.init(this, false);
        initDagger();
        registerActivityLifecycleCallbacks(this);
        // Set here so that ensureAuthDetails and the shared-preference resets below can reach it
        // through getContext.
        appContext = getApplicationContext();
        updateTimeFormatSupport();
        Debug.print("HealthHubApplication onCreate called");
        initRoomDatabase();
        Common.setIsRescueToken(false);
        Debug.print("force pin state HealthHubApplication :::: " + AppStateManager.getCurrentState());
        // PIN verification is required again on every process start.
        PinActionManager.setIsPinVerifyRequire(this, true);
        Debug.print("****Video Resources  reset=");
        // Call state from an earlier run is reset: no video call in progress, not busy and no
        // dialled number.
        Common.updateBooleanSharedPreference(getContext(), "isVideoCallInProgress", false);
        Common.updateBooleanSharedPreference(getContext(),
                "CALL_BUSY_STATUS", false);
        Common.updateSharedPreference(getContext(), "CALL_DIAL_NUMBER", "");
        cancelNotifications();
        Debug.print("8888 HealthHubApplication "+ System.currentTimeMillis());

        // ensureAuthDetails may initiate AuthDetails, and initAppDependencies then calls
        // AuthDetails.initiate again for any non-null context.
        ensureAuthDetails();
        initAppDependencies(getApplicationContext());
        initFirebaseAnalytics();

        JioMeetLiteSdkViewManager.init(this);

    }

}
