/*
 * Declares getters and setters for stored SDK state: native library file names, a download retry
 * count, a destination path and a downloaded flag.
 */
package com.galsavik.minisdk;

import java.util.Set;

public interface PrefHelper {

    void setSDKSoFilesName(Set<String> value);
    Set<String> getSDKSoFilesName();
    void setRetryDownloadCount(int value);
    Integer getRetryDownloadCount();
    String getSOFilesDestinationPath();
    void setSOFilesDestinationPath(String value);
    Boolean getSOFilesDownloaded();
    void setSOFilesDownloaded(Boolean value);
}
