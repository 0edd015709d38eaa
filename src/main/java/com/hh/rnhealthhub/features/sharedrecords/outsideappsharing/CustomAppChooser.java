/*
 * Queries the package manager for activities that accept a plain-text ACTION_SEND intent and turns
 * each one into an ApplicationData holding its label, package name and icon.
 * getApplicationDataList chooses between two builds: a filtered build that drops packages
 * containing "facebook" or "twitter", and a sorted build that ranks five known packages first and
 * then adds the rest in query order. The async variant runs the same lookup on a new thread and
 * reports through a callback. The native dialog path instead stores the tapped package name in the
 * static appNameChosen, which getSelectedAppFromChooser reads back later.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.AppChooserBottomSheetDialogFragment;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class defines get the list of installed applications that can share plain text.
 */
public class CustomAppChooser {

    /**
     * These are matched with String.contains, so any package name holding one of these strings
     * counts as that app; the last two are bare words that match any package containing them.
     */
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String FB_APP_PACKAGE = "com.facebook.katana";
    public static final String FB_MESSANGER_PACKAGE = "com.facebook.orca";
    public static final String GMAIL_PACKAGE = "com.google.android.gm";
    public static final String TWITTER_PACKAGE = "twitter";
    public static final String FB_PACKAGE = "facebook";

    /**
     * Method defines to display the app chooser dialog using native api.
     */
    @SuppressWarnings("unused")
    public static void displayAppChooserDialog(Context context) {
        // Used only as a query template; this method never starts it.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "text");
        // Labels are collected in the same order as resolveInfoList, so the index of a tapped row
        // maps straight back to its ResolveInfo.
        final List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(i, 0);
        List<String> nameList = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            Debug.print("Application name:" + resolveInfo.activityInfo.packageName);
            nameList.add(resolveInfo.loadLabel(context.getPackageManager()).toString());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Complete Action using...");
        builder.setItems(nameList.toArray(new CharSequence[nameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResolveInfo app = resolveInfoList.get(which);
                Debug.print("Application Package Name:"+app.activityInfo.packageName);
                // The selection is only recorded in the static field and no share intent is
                // launched. show() returns before any tap, so the caller must read the value
                // through getSelectedAppFromChooser after the dialog closes.
                CustomAppChooser.appNameChosen = app.activityInfo.packageName;
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Method defines to get the list of application data object.
     */
    @SuppressWarnings("unused")
    public static List<ApplicationData> getApplicationDataList(Context context, boolean isSortingRequired) {
        // Stays null when context is null; the async caller reports that as onFailed, the same as
        // an empty list.
        List<ApplicationData> applicationDataList = null;
        if (context != null) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(i, 0);
            // The two builds are exclusive: the sorted build keeps Facebook and Twitter apps and
            // ranks them, while the filtered build drops them and keeps query order.
            applicationDataList = isSortingRequired ? buildSortedApplicationDataList(context, resolveInfoList) : buildFilteredApplicationDataList(context, resolveInfoList);
        }
        return applicationDataList;
    }

    /**
     * Method defines to get the list of application data object in background thread.
     */
    @SuppressWarnings("unused")
    public static void getApplicationDataListAsync(final Context context, final boolean isSortingRequired, final AppChooserBottomSheetDialogFragment.IGetApplicationDataListCallBack callback) {
        // Each call creates a new plain thread, and the callback runs on that thread rather than
        // the main thread, so any view updates inside it need to be moved to the main thread.
        Thread dataThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With a null callback or a null context nothing is queried and no result is
                // reported.
                if (callback != null && context != null) {
                    List<ApplicationData> applicationDataList = getApplicationDataList(context, isSortingRequired);
                    // An empty list, for example when no app matches or all matches were filtered
                    // out, is reported through onFailed rather than onSuccess.
                    if (applicationDataList != null && !applicationDataList.isEmpty()) {
                        callback.onSuccess(applicationDataList);
                    } else {
                        callback.onFailed();
                    }
                }
            }
        });
        dataThread.start();
    }

    /**
     * Method defines to build the application data list without sorting, leaving out Facebook and Twitter apps.
     */
    private static List<ApplicationData> buildFilteredApplicationDataList(Context context, List<ResolveInfo> resolveInfoList) {
        List<ApplicationData> applicationDataList = new ArrayList<>();
        if (resolveInfoList != null && !resolveInfoList.isEmpty() && context != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo != null) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (!StringUtils.isEmpty(packageName)) {
                        // Matches by substring, so com.facebook.katana, com.facebook.orca and any
                        // package containing "twitter" are all skipped.
                        if (packageName.contains(CustomAppChooser.FB_PACKAGE) || packageName.contains(CustomAppChooser.TWITTER_PACKAGE)) {
                            continue;
                        }
                        ApplicationData applicationData = new ApplicationData();
                        applicationData.setAppPackageName(packageName);
                        applicationData.setAppName(resolveInfo.loadLabel(context.getPackageManager()).toString());
                        // A missing package only loses the icon; the entry is still added with a
                        // null drawable.
                        try {
                            applicationData.setAppDrawable(context.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName));
                        } catch (PackageManager.NameNotFoundException e) {
                            Debug.printException(e);
                        }
                        applicationDataList.add(applicationData);
                    }
                }
            }
        }
        return applicationDataList;
    }

    /**
     * Method defines to build sorted application data list.
     */
    private static List<ApplicationData> buildSortedApplicationDataList(Context context, List<ResolveInfo> resolveInfoList) {
        List<ApplicationData> nonSpecificApplicationDataList = new ArrayList<>();
        // Keyed by the fixed ranks below, so iteration yields entries in ascending rank whatever
        // the query order was.
        TreeMap<Integer, ApplicationData> sortedMap = new TreeMap<>();
        // Ranks are WhatsApp 0, Facebook 1, Messenger 2, Gmail 3 and Twitter 4. Each rank holds
        // one entry, so if two activities match the same rank, such as two share targets in
        // com.whatsapp, the later one replaces the earlier.
        final int whatsAppPositionInList = 0;
        final int fbPositionInList = 1;
        final int messengePositionInList = 2;
        final int gmailPositionInList = 3;
        final int twitterPositionInList = 4;
        if (resolveInfoList != null && !resolveInfoList.isEmpty() && context != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo != null) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    ApplicationData applicationData = new ApplicationData();
                    applicationData.setAppPackageName(packageName);
                    applicationData.setAppName(resolveInfo.loadLabel(context.getPackageManager()).toString());
                    try {
                        applicationData.setAppDrawable(context.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName));
                    } catch (PackageManager.NameNotFoundException e) {
                        Debug.printException(e);
                    }
                    // Entries with an empty package name are built but then discarded, so they
                    // appear in neither list.
                    if (StringUtils.isNotEmpty(packageName)) {
                        // The first test that matches wins. For example, com.facebook.orca does
                        // not contain com.facebook.katana, so it falls through to the Messenger
                        // rank.
                        if (packageName.contains(CustomAppChooser.WHATSAPP_PACKAGE)) {
                            sortedMap.put(whatsAppPositionInList, applicationData);
                        } else if (packageName.contains(CustomAppChooser.FB_APP_PACKAGE)) {
                            sortedMap.put(fbPositionInList, applicationData);
                        } else if (packageName.contains(CustomAppChooser.FB_MESSANGER_PACKAGE)) {
                            sortedMap.put(messengePositionInList, applicationData);
                        } else if (packageName.contains(CustomAppChooser.GMAIL_PACKAGE)) {
                            sortedMap.put(gmailPositionInList, applicationData);
                        } else if (packageName.contains(CustomAppChooser.TWITTER_PACKAGE)) {
                            sortedMap.put(twitterPositionInList, applicationData);
                        } else {
                            nonSpecificApplicationDataList.add(applicationData);
                        }
                    }
                }
            }
        }
        // Example: query order Gmail, Notes, WhatsApp gives WhatsApp, Gmail, Notes, with ranked
        // apps in rank order followed by the rest in query order.
        List<ApplicationData> applicationDataList = new ArrayList<>();
        if (!sortedMap.isEmpty()) {
            for (Map.Entry<Integer, ApplicationData> entry : sortedMap.entrySet()) {
                applicationDataList.add(entry.getValue());
            }
        }
        if (nonSpecificApplicationDataList.size() > 0) {
            applicationDataList.addAll(nonSpecificApplicationDataList);
        }
        return applicationDataList;
    }


    /**
     * Returns null until a row in the native dialog has been tapped; after that it keeps the last
     * tapped package until the next tap.
     */
    public static String getSelectedAppFromChooser() {
        return appNameChosen;
    }

    /**
     * Plain static field, written by the dialog click handler and read by
     * getSelectedAppFromChooser; it holds one value shared by every caller in the process.
     */
    public static String appNameChosen;
}
