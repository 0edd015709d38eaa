/*
 * Plain holder for one PDF entry shown in the list. The name, size and date are kept as display
 * strings, alongside the File they describe. Every field stays null until its setter is called.
 */
package com.hh.rnhealthhub.features.pdfuploadwithinapp;

import java.io.File;

public class PDFFileDetails {
    private String fileName;
    private String fileSize;
    private String fileDate;
    private File fileDetails;

    public String getFileDate() {
        return fileDate;
    }

    public File getFileDetails() {
        return fileDetails;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileDetails(File fileDetails) {
        this.fileDetails = fileDetails;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
