/*
 * Holds process-wide SDK state in one eagerly created instance. init() stores the application
 * context and starts listening for signal strength. After that, sharedInstance() hands out the
 * instance and deviceInfoV2() reports device details. The open web activity registers itself in
 * webViewActivity, and the signal listener updates signalLevel in the background. Calls must go
 * init first, then sharedInstance; the reverse order throws.
 */
package com.galsavik.minisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JioMeetLiteSdkViewManager {

    /**
     * Created at class load, before init runs, so appContext stays null until init is called.
     */
    private static final JioMeetLiteSdkViewManager instance = new JioMeetLiteSdkViewManager();

    private Context appContext;
    public Activity webViewActivity;
    /**
     * Static and set once by startSignalListener; getCarrierName depends on it, so it works only
     * after init.
     */
    private static TelephonyManager telephonyManager;
    /**
     * Latest signal level: 0 to 4 from the GSM mapping, or otherwise whatever getLevel returns.
     * Written from the listener callback.
     */
    private int signalLevel;

    public JioMeetLiteSdkViewManager() {
        JioMeetLiteSdkViewManager.class.toString();
    }


        public String displayURL = "https://www.home.example/"; // Default webview url

        /** Initialize application for webview
         * This MUST be called before the first call to sharedInstance().
         * Developers need to provide application object for WebView Service.
         * @param application The application object of the application.
         */
    public static void init(Application application) {
        if (instance != null) {
            instance.attachApplication(application);
            // Runs after attachApplication because startSignalListener needs appContext to reach
            // the telephony service.
            instance.startSignalListener();
        }
    }

    private void attachApplication(Application application) {
            appContext = application.getApplicationContext();
    }

    /** Verification Method for initialize JioWebViewManager or not
     * @return true if JioWebViewManager is initialized, otherwise false
     */
    public static boolean isInitialized() {
            // True once init has stored a context; check it to avoid the exception sharedInstance
            // throws otherwise.
            return (instance.appContext != null);
    }

        /** Get sharedinstance of WebViewManager
         * @return An initialized sharedinstance of JioWebViewManager.
         */
    public static JioMeetLiteSdkViewManager sharedInstance() {
        if (instance.appContext == null) {
            throw new RuntimeException(
                    "Intialize JioWebViewManager in Application class.");
        }
        return instance;
    }
        /** Get Device Information
         * This method returns information of device.
         * @Return JsonObject
         */
    public JSONObject deviceInfoV2(){
        String brand = Build.MODEL;
        // If put throws a JSONException, filling stops at that key and the partly filled object is
        // still returned.
        JSONObject output = new JSONObject();
        try {
            output.put("devicePlatform", "Android");
            output.put("deviceOsVersion", String.valueOf(Build.VERSION.SDK_INT));
            output.put("deviceName", brand);
            output.put("mobileCarrier", this.getCarrierName());
            output.put("deviceModel", brand);
            output.put("deviceManufacturer", Build.MANUFACTURER);
            output.put("deviceIMSI", "");
            output.put("deviceNetwork", this.getCarrierName());
            // Total external storage size in bytes as a decimal string, or "0" when no external
            // storage is mounted.
            output.put("deviceCapacity", String.valueOf(this.getTotalStorageBytes()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return output;
    }

    public Context getAppContext() {
        return appContext;
    }

    public HashMap<String, String> socialProfiles;
    private boolean isExternalStorageMounted()
    {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }


    private String getCarrierName()
    {
        return telephonyManager.getNetworkOperatorName();
    }

    private long getTotalStorageBytes()
    {
        if(isExternalStorageMounted())
        {
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(file.getPath());
            long blockSize, totalBlocks;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            }
            else
            {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
            }
            // For example, 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes, a
            // value that needs the long arithmetic.
            return blockSize * totalBlocks;
        }
        return 0;
    }

    private void startSignalListener() {
        // Prevents registering a second listener when init runs again, since telephonyManager is
        // static.
        if (telephonyManager == null && appContext != null) {
            telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // The listener stays registered for the life of the process, because nothing here
            // removes it.
            telephonyManager.listen(new SignalStrengthListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    private class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            try {
                // If signalStrength for GSM
                int tempSignalStrength = signalStrength.getGsmSignalStrength();
                // GSM readings below 99 take the threshold mapping; every other reading goes to
                // the reflective getLevel branch.
                if(signalStrength.isGsm() && tempSignalStrength < 99){
                    if(tempSignalStrength <= 2 || tempSignalStrength == 99){
                        // For readings of 2 or less, the value is replaced by the tenth
                        // space-separated token of SignalStrength.toString(). A missing or
                        // non-numeric token throws, the catch swallows it, and signalLevel stays
                        // unchanged.
                        String [] parts = signalStrength.toString().split(" ");
                        tempSignalStrength = Integer.parseInt(parts[9]);
                    }

                    int level;
                    // Example: a reading of 10 fails the >= 12 test but passes >= 8, giving level
                    // 3; readings of 2 or less give 0.
                    if(tempSignalStrength > 2 && tempSignalStrength != 99){
                        if(tempSignalStrength >= 12){
                            level = 4; //Great
                        }else if(tempSignalStrength >= 8){
                            level = 3; //Good
                        }else if(tempSignalStrength >= 5){
                            level = 2; //Moderate
                        }else{
                            level = 1; //Poor
                        }
                    }else{
                        level = 0; //None
                    }
                    signalLevel = level;
                }
                else {
                    // If is not GSM, read the level reflectively
                    String level = String.valueOf(signalStrength.getClass().getMethod("getLevel").invoke(signalStrength));
                    signalLevel = Integer.parseInt(level);
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setCurrentLocationLat(String lat) {

    }

    public void setCurrentLocationLong(String lon) {
    }

    public String appVersion = "1.0";
    public String adID = "";
    public String userAge = "";
    public String userGender = "";

}
