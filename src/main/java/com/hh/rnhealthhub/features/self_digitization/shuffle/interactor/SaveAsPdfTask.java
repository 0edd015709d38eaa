/*
 * Builds one PDF from a list of image URIs, one page per image that decodes, and writes it to a
 * path fixed when the task is built; on success it hands that path to AndroidUtils.startPdfUpload.
 * The caller's ResultReceiver hears SHOW_PROGRESS_DIALOG before the work, then
 * HIDE_PROGRESS_DIALOG, then SUCCESS or FAILURE with the PDF path under TARGET_PDF_KEY. Each image
 * is decoded, scaled by scaleDimensions so its larger side stays within the limits, drawn at the
 * origin of a page of the same size, and recycled.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.interactor;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.utils.AndroidUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SaveAsPdfTask extends AsyncTask<String, Void, Boolean>
{
    protected Context context;
    protected long date;
    protected int mSelectedCategoryId;
    protected String title;
    protected String description;
    private ResultReceiver resultReceiver;
    private String outputFilePath ;

    /**
     * Size limits for scaled pages; through the swapped call in doInBackground, images taller than
     * wide are held to 1920 pixels tall, wider ones to 1080 pixels wide, and square ones to 1920 a
     * side.
     */
    private int maxWidth = 1920;
    private int maxHeight = 1080;
    private String progressMessage;
    private int appointmentId = -1;

    public SaveAsPdfTask(String progressMessage, Context context, int selectedCategoryId, long date, String title, String description, int appointmentId, ResultReceiver resultReceiver){
        this.progressMessage = progressMessage;
        this.context = context;
        this.resultReceiver=resultReceiver;
        mSelectedCategoryId =  selectedCategoryId;
        // The output path is fixed once per task, so this instance writes to and reports the same
        // PDF path.
        this.outputFilePath = DigitizationUtils.createNewPdfFile(context);
        this.date = date;
        this.title = title;
        this.description = description;
        this.appointmentId=appointmentId;
    }

    /**
     * Find the scaled dimensions for a given image
     */
    private Pair<Integer, Integer> scaleDimensions(int w, int h) {

        // When w is the larger side, or equal, and over maxWidth, w becomes maxWidth and h is
        // scaled by the same ratio with integer division; the pair comes back as (scaled h,
        // maxWidth).
        if (w >= h && w > this.maxWidth) {

            return new Pair<>(h * this.maxWidth / w, this.maxWidth);
        } else if (h > w && h > this.maxHeight) {

            // If h is the larger side and over maxHeight, h becomes maxHeight and w is scaled; the
            // pair comes back as (maxHeight, scaled w).
            return new Pair<>(this.maxHeight, w * this.maxHeight / h);
        } else {

            // Within the limits the pair comes back unscaled as (h, w), the same swapped order as
            // the branches above.
            return new Pair<>(h, w);
        }
    }

    /**
     * Opens an input stream for content and file URIs; returns null for any other scheme
     */
    private InputStream openInputStream(Uri uri) throws FileNotFoundException {
        // Content URIs are opened through the ContentResolver, and their scheme is compared
        // without regard to case.
        if(uri.getScheme().equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)){
            return this.context.getContentResolver().openInputStream(uri);
        }else if(uri.getScheme().equals(ContentResolver.SCHEME_FILE)){
            // A missing file raises FileNotFoundException, which doInBackground catches to skip
            // that entry.
            if (!(new File(uri.getPath()).exists())) {
                throw new FileNotFoundException("File not found:"
                        + uri.getPath());
            }
            return new FileInputStream(new File(uri.getPath()));
        }
        // With any other scheme there is no stream, no bitmap results, and doInBackground skips
        // the entry.
        return null;
    }

    /**
     * Decodes with subsampling: a bounds-only pass reads the header, the stream is rewound, and
     * the full decode uses inSampleSize so large sources load at reduced resolution.
     */
    protected Bitmap createScaledBitmapFromStream(InputStream sourceStream) {
        Bitmap output;

        BufferedInputStream is = new BufferedInputStream(sourceStream, 32*1024);
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();

            if( this.maxHeight > 0 && this.maxHeight > 0 ) {
                BitmapFactory.Options optsDownSample = new BitmapFactory.Options();

                optsDownSample.inJustDecodeBounds = true;
                // The 32 KB mark lets reset() rewind after the bounds pass; if reading the header
                // runs past the mark, reset() throws IOException, which is rethrown below as a
                // RuntimeException.
                is.mark(32 * 1024);
                BitmapFactory.decodeStream(is, null, optsDownSample);
                is.reset();

                final int srcWidth = optsDownSample.outWidth;
                final int srcHeight = optsDownSample.outHeight;
                int desiredWidth = this.maxHeight;
                int desiredHeight = this.maxWidth;

                // Calculate ratios of height and width to requested height and width
                final int heightRatio = srcWidth / desiredWidth;
                final int widthRatio = srcHeight / desiredHeight;

                // Example: an 8000x6000 source gives 8000/1080 = 7 and 6000/1920 = 3, so the
                // sample size is 3; a source smaller than the limits gives 0 and is raised to 1,
                // meaning no subsampling.
                final int sampleSize = Math.max(1, Math.min(heightRatio, widthRatio) );

                opts.inSampleSize = sampleSize;
            }

            output = BitmapFactory.decodeStream(is, null, opts);
        }catch(IOException exception){
            throw new RuntimeException(exception);
        } finally {
            try {
                // Closing in finally releases the stream even when decoding throws; errors on
                // close are ignored.
                is.close();
            } catch ( IOException e ) {
                // don't care
            }
        }

        return output;
    }

    /**
     * Entries that fail to open or decode are skipped without using a page number, so pages are
     * numbered 1, 2, 3 over the images that were added. False is returned only when writing the
     * file fails; skipped images do not change the result.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected Boolean doInBackground(String... dencryptedFiles) {
        // Create a new PDF document
        PdfDocument document = new PdfDocument();
        int pageNumber = 1;
        // Iterate through all URIs and add them to the PDF as pages
        for (String fileUri: dencryptedFiles) {
            Uri uri = Uri.parse(fileUri);
            try {
                InputStream is = openInputStream(uri);
                Bitmap bitmap = null;
                try {
                    // The stream is closed whether or not decoding succeeds; when no stream was
                    // opened there is nothing to close.
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            // don't care
                        }
                    }
                }
                // skip entries that could not be opened or decoded
                if (bitmap == null) {
                    continue;
                }

                     // Height goes in first and width second: a 3000x2000 (width x height) image
                     // calls scaleDimensions(2000, 3000), takes the h > w branch and gets (1080,
                     // 720), so width 1080 and height 720; a 1000x4000 image gets (480, 1920).
                     Pair<Integer, Integer> dimensions = scaleDimensions(bitmap.getHeight(), bitmap.getWidth());

                int scaledWidth = dimensions.first;
                int scaledHeight = dimensions.second;
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);


                // Each page is the size of the scaled bitmap, so drawing it at (0, 0) fills the
                // page exactly.
                if (is != null && bitmap != null) {

                    // create a page description
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(scaledWidth, scaledHeight, pageNumber).create();
                    // create a new page from the PageInfo
                    PdfDocument.Page page = document.startPage(pageInfo);
                    // draw the bitmap onto the page
                    Canvas content = page.getCanvas();

                    content.drawBitmap(bitmap, 0, 0, null);
                    // finish the page
                    document.finishPage(page);

                    // The page number advances only here, after a page has been finished.
                    pageNumber++;
                    //bitmap is no longer needed, dispose
                    bitmap.recycle();
                }
            } catch (FileNotFoundException e) {
                // A file that can't be found is logged and skipped; the other files still go into
                // the PDF.
                Debug.printException(e);
            }
        }

        // write the document content
        File outputFile = new File(this.outputFilePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            document.writeTo(fos);
            fos.flush();
            // Closing here and again in finally does no harm, since closing a FileOutputStream a
            // second time has no effect.
            fos.close();
        } catch (IOException e) {
            Debug.printException(e);
            // Returning from the catch still runs finally, so the stream and the document are
            // closed on failure as well.
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // don't care
                }
            }
            // close the document
            document.close();
        }
        return true;
    }



    @Override
    protected void onPostExecute(Boolean result) {
        // The upload starts only when the PDF was written, and before the receiver is told the
        // outcome.
        if (result) {
            this.startUpload(this.outputFilePath);
        }
        // The progress dialog is hidden in both cases, before the result code is sent.
        resultReceiver.send(PdfConstants.HIDE_PROGRESS_DIALOG, null);

        if (context != null && resultReceiver!=null){
            Bundle bundle = new Bundle();
            bundle.putString(PdfConstants.TARGET_PDF_KEY,outputFilePath);
            // The bundle carries the output path for SUCCESS and FAILURE alike.
            resultReceiver.send(result ? PdfConstants.SUCCESS : PdfConstants.FAILURE, bundle);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the dialog is showing while pages are
        // built.
        resultReceiver.send(PdfConstants.SHOW_PROGRESS_DIALOG, null);
    }

    protected void startUpload(String targetPDF){
        if (context==null){
            return;
        }
        // The upload reuses the category, date, title, description and appointment given to the
        // constructor, marked with UPLOADED_FROM_SELF_DIGI.
        AndroidUtils.startPdfUpload(progressMessage, context, targetPDF, mSelectedCategoryId, date, title, description, appointmentId, PdfUploadStatusBo.UPLOADED_FROM_SELF_DIGI);
    }



}
