/*
 * Downloads and loads the same two native libraries in the background with no UI. Each intent runs
 * onHandleIntent on the IntentService worker thread, which returns early when a download is
 * flagged or Tools.isSOFileExists reports the files. Otherwise it fetches the two links, downloads
 * OpenCV and then the scanner library, loads both with System.load, and only logs progress. Any
 * failure deletes the downloaded files through DigitizationUtils and clears the flag.
 */
package com.hh.rnhealthhub.features.self_digitization.download_so;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSoService extends IntentService {

    private final String separator = "_";
    private String openCvLibUrl = null;
    private String scannerLibUrl = null;
    /**
     * Set for the length of one download and cleared on success or in cleanupDownload.
     * onHandleIntent returns at once while it is true.
     */
    private boolean downloading = false;

    public DownloadSoService() {
        super("DownloadSoService");
    }

    private void downloadOpenCvLib() throws IOException {
        Debug.print("openCvLibUrl = " + openCvLibUrl);
        DigitizationUtils.downloadLibrary(openCvLibUrl, DigitizationUtils.getOpenCVLocalPath(getBaseContext()));
    }

    private void downloadScannerLib() throws IOException {
        Debug.print("scannerLibUrl = " + scannerLibUrl);
        DigitizationUtils.downloadLibrary(scannerLibUrl, DigitizationUtils.getScannerLocalPath(getBaseContext()));
    }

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
            // The order of the two links is chosen by the first entry. If it contains
            // libopencv_java3, OpenCV comes first; if it contains libScanner, the scanner comes
            // first. A list of any other length returns false, which onHandleIntent turns into an
            // IOException.
            if (jsonArrayLinks.length() == 2) {
                String libName = jsonArrayLinks.getString(0);
                if (libName.contains("libopencv_java3")) {
                    openCvLibUrl = jsonArrayLinks.getString(0);
                    scannerLibUrl = jsonArrayLinks.getString(1);
                } else if (libName.contains("libScanner")) {
                    scannerLibUrl = jsonArrayLinks.getString(0);
                    openCvLibUrl = jsonArrayLinks.getString(1);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same key format as the fragment: ABI, bit architecture and 1 joined by underscores.
     */
    private String getPlatformKey() {
        return AndroidUtils.getDeviceABI() + separator + AndroidUtils.getCpuBitArchitecture() + separator + "1";
    }

    /**
     * Clears the flag along with the files so a later intent can try again.
     */
    private void cleanupDownload() {
        DigitizationUtils.deleteDownloadedFiles(getBaseContext());
        downloading = false;
    }

    private void logProgress(int progress) {
        Debug.print("SD SO file download progress = " + progress);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {

            // Checked first, so a repeated intent neither starts a second download nor replaces
            // libraries already on disk.
            if (downloading || Tools.isSOFileExists(this)) {
                return;
            }
            downloading = true;

            if (fetchLibraryLinks()) {
                logProgress(25);
                downloadOpenCvLib();
                logProgress(50);
                downloadScannerLib();
                logProgress(75);

                Debug.print("SD SO download successful");
                // Loading happens only after both downloads return. A link failure raises
                // UnsatisfiedLinkError, which is caught below and also triggers cleanup.
                System.load(DigitizationUtils.getOpenCVLocalPath(getBaseContext()));
                System.load(DigitizationUtils.getScannerLocalPath(getBaseContext()));
                Debug.print("SD SO linked successful");
                logProgress(100);
                downloading = false;
            } else {
                throw new IOException("Unable to fetch SD SO file links");
            }

        } catch (IOException | SecurityException e) {
            Debug.printException(e);
            cleanupDownload();
        } catch (UnsatisfiedLinkError e) {
            Debug.print(e.getMessage());
            cleanupDownload();
        } catch (Exception e) {
            Debug.printException(e);
            cleanupDownload();
        }
    }
}
