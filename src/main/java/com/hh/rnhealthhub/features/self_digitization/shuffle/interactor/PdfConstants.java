/*
 * Result codes a PDF task sends through a ResultReceiver: show or hide a progress dialog, success
 * or failure, and the bundle key for the PDF path.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.interactor;

public class PdfConstants {
    private PdfConstants(){}

    public static final int SHOW_PROGRESS_DIALOG = 0x1;
    public static final int HIDE_PROGRESS_DIALOG = 0x2;

    public static final int SUCCESS = 100;
    public static final int FAILURE = 200;
    public static final String TARGET_PDF_KEY = "targetPDF";
}
