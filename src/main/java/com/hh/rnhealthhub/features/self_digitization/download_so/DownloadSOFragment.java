/*
 * Lets the user download two native libraries, an OpenCV one and a scanner one, and then opens the
 * camera on the host activity. Half a second after each resume a prompt appears, and accepting it
 * starts DownloadTask. The task asks the server for two library links, downloads each to its local
 * path, loads both with System.load and reports 25/50/75/100 to a DownloadProgressDialog. When the
 * task ends, Tools.isSOFileExists decides between opening the camera and a retry prompt. Every
 * failure deletes both local files so a partial download is not taken as complete.
 */
package com.hh.rnhealthhub.features.self_digitization.download_so;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.HealthDataActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.http.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSOFragment extends DialogFragment {

    /**
     * Joins the parts of the platform key sent to the server.
     */
    private final String separator = "_";
    private String openCvLibUrl = null;
    private String scannerLibUrl = null;
    /**
     * Held so onDestroy can cancel a running download, and cleared in onPostExecute. Both prompts
     * assign a fresh task here because an AsyncTask can be executed only once.
     */
    private DownloadSOFragment.DownloadTask downloadTask = null;
    private DownloadProgressDialog progressDialog;

    public DownloadSOFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_so, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker thread, but doInBackground checks isCancelled only
        // once, before any network call.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Runs the whole fetch, download and load sequence on a background thread. The callbacks
     * around it show, update and dismiss the progress dialog on the main thread.
     */
    private class DownloadTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            if (!isCancelled()) {

                Debug.print("ABI = " + AndroidUtils.getDeviceABI());

                try {

                    // Order matters: fetchLibraryLinks must fill both URLs before either download,
                    // and both files must be on disk before System.load. OpenCV is downloaded and
                    // loaded first.
                    if (fetchLibraryLinks()) {
                        publishProgress(25);
                        downloadOpenCvLib();
                        publishProgress(50);
                        downloadScannerLib();
                        publishProgress(75);

                        Debug.print("SO download successful");
                        System.load(DigitizationUtils.getOpenCVLocalPath(getActivity()));
                        System.load(DigitizationUtils.getScannerLocalPath(getActivity()));
                        Debug.print("SO linked successful");
                        publishProgress(100);
                    } else {
                        // A bad or incomplete link response becomes an IOException so it takes the
                        // same cleanup path as a failed download.
                        throw new IOException("Unable to fetch so file links");
                    }

                } catch (IOException | SecurityException e) {
                    Debug.printException(e);
                    deleteLocalLibraries();
                } catch (UnsatisfiedLinkError e) {
                    Debug.print(e.getMessage());
                    deleteLocalLibraries();
                } catch (Exception e) {
                    Debug.printException(e);
                    deleteLocalLibraries();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissProgressDialog();
            // Success is judged from the files on disk, since doInBackground always returns null.
            if (Tools.isSOFileExists(getActivity())) {
                Toast.makeText(getActivity(), R.string.download_plugin_complete, Toast.LENGTH_SHORT).show();
                openCameraScreen();
            } else {
                showRetryPrompt();
            }
            downloadTask = null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is one of 25, 50, 75 or 100, as published by doInBackground.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }
    }

    /**
     * Shown when the plugin is still missing after a download. Yes starts a new task, no goes to
     * the camera without the plugin, and tapping outside only removes the fragment.
     */
    private void showRetryPrompt() {
        AlertDialogManager.showAlertDialog(getActivity(), new AlertDialogClickListener() {
            @Override
            public void alertDialogOkClicked() {

            }

            @Override
            public void alertDialogYesClicked() {
                downloadTask = new DownloadSOFragment.DownloadTask();
                downloadTask.execute();
            }

            @Override
            public void alertDialogNoClicked() {
                openCameraScreen();
            }

            @Override
            public void alertDialogOutsideCalled() {
                closeFragment();
            }
        }, AlertDialogManager.ALERT_DIGITIZATION_SO_DOWNLOAD_FAILED);
    }

    private void downloadOpenCvLib() throws IOException {
        Debug.print("openCvLibUrl = " + openCvLibUrl);
        DigitizationUtils.downloadLibrary(openCvLibUrl, DigitizationUtils.getOpenCVLocalPath(getActivity()));
    }

    private void downloadScannerLib() throws IOException {
        Debug.print("scannerLibUrl = " + scannerLibUrl);
        DigitizationUtils.downloadLibrary(scannerLibUrl, DigitizationUtils.getScannerLocalPath(getActivity()));
    }

    /**
     * Posts the auth details plus the platform key. It accepts only a response whose status equals
     * success, ignoring case, and whose contents.so_file_links holds exactly two entries. For
     * [".../libScanner.so", ".../libopencv.so"], scannerFirst is true, so OpenCV gets index 1 and
     * the scanner gets index 0; any other first entry is taken as OpenCV. JSON errors reach the
     * generic catch in doInBackground.
     */
    private boolean fetchLibraryLinks() throws JSONException, IOException {
        String url = URLManager.DOWNLOAD_SCANNER_LIBRARIES;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("processor", getPlatformKey());
        Debug.print("Posting url to " + url);

        String result = HttpUtils.postHttpUrl(url, params);
        Debug.print(result);

        JSONObject jsonObject = new JSONObject(result);
        String status = Parse.getJsonValidateString(jsonObject, "status", "");
        if (status.equalsIgnoreCase("success")) {
            JSONObject jsonContent = jsonObject.getJSONObject("contents");
            JSONArray jsonArrayLinks = jsonContent.getJSONArray("so_file_links");
            if (jsonArrayLinks.length() == 2) {
                boolean scannerFirst = jsonArrayLinks.getString(0).contains("libScanner");
                openCvLibUrl = jsonArrayLinks.getString(scannerFirst ? 1 : 0);
                scannerLibUrl = jsonArrayLinks.getString(scannerFirst ? 0 : 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the device ABI, the CPU bit architecture and a fixed 1 with underscores. If these
     * return arm64-v8a and 64, the key is arm64-v8a_64_1.
     */
    private String getPlatformKey() {
        return AndroidUtils.getDeviceABI() + separator + AndroidUtils.getCpuBitArchitecture() + separator + "1";
    }

    /**
     * Removes whichever of the two library files exists; a missing file is skipped.
     */
    private void deleteLocalLibraries() {
        File file;

        String libPath = DigitizationUtils.getOpenCVLocalPath(getActivity());
        file = new File(libPath);
        if (file.exists()) {
            file.delete();
        }

        libPath = DigitizationUtils.getScannerLocalPath(getActivity());
        file = new File(libPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes this fragment first, then calls openCamera on the host only if it is one of the two
     * known activity types. Any other host just loses the fragment.
     */
    private void openCameraScreen() {
        closeFragment();

        if (getActivity() instanceof HealthDataActivity) {
            ((HealthDataActivity) getActivity()).openCamera();
        } else if (getActivity() instanceof HealthDataListActivity) {
            ((HealthDataListActivity) getActivity()).openCamera();
        }

    }

    private void closeFragment() {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * First prompt. Yes starts the download; no resets the scanned-without-plugin counter and
     * opens the camera; tapping outside removes the fragment without opening the camera.
     */
    private void showDownloadPrompt() {
        AlertDialogManager.showAlertDialog(getActivity(), new AlertDialogClickListener() {
            @Override
            public void alertDialogOkClicked() {

            }

            @Override
            public void alertDialogYesClicked() {
                downloadTask = new DownloadSOFragment.DownloadTask();
                downloadTask.execute();
            }

            @Override
            public void alertDialogNoClicked() {
                DigitizationUtils.resetScannedWithoutPluginCount(getActivity());
                openCameraScreen();
            }

            @Override
            public void alertDialogOutsideCalled() {
                closeFragment();
            }
        }, AlertDialogManager.ALERT_DIGITIZATION_SO_DOWNLOAD);
    }

    /**
     * Shows the download prompt shortly after the fragment resumes.
     */
    private Handler resumeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showDownloadPrompt();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        Debug.print("onResume");

        // Delays the prompt by 500 ms after each resume. onPause removes the pending message so a
        // quick pause shows nothing, and the next resume posts it again.
        resumeHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so a retry does not leave a second
     * dialog on screen. Each new dialog is built with the current activity.
     */
    protected synchronized void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        progressDialog = new DownloadProgressDialog(getActivity());
        progressDialog.show();
    }

    protected synchronized void dismissProgressDialog() {
        // Skips dismissal when the activity is null or finishing, so the dialog is not touched
        // after its host has gone away.
        if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()
                ) {
            progressDialog.dismiss();
        }
    }

}
