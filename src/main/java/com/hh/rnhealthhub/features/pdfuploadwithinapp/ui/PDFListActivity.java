/*
 * Shows the device's PDF files and sends the one the user taps to PDFUploadActivity. onCreate
 * reads the extras, fills pdfFiles through collectPdfFiles, sorts it, and gives that same list to
 * CustomPDFRecyclerViewAdapter. The adapter can call sortFiles back through SortFilesInterface.
 * The files come from a MediaStore query, or from a walk of shared storage when the query returns
 * no cursor. Only paths that are existing regular files become rows. A tap passes the file Uri and
 * the appointment id on, but only while the network is available.
 */
package com.hh.rnhealthhub.features.pdfuploadwithinapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.CustomPDFRecyclerViewAdapter;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.PDFFileDetails;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.PDFUploadActivity;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists the PDF files on the device, newest first; picking one starts its upload. Extras:
 * "categoryId" (-1 when none is chosen yet) and "appointment_id" (-1 when none). The caller has
 * already been granted storage read access.
 */
public class PDFListActivity extends NewAbstractBaseActivity implements
        CustomPDFRecyclerViewAdapter.OnItemClickListener, CustomPDFRecyclerViewAdapter.SortFilesInterface {

    protected int mCategoryId = -1;
    protected int appointmentId = -1;

    /**
     * The adapter is given this same list, so sorting it in place reorders the rows the adapter
     * reads.
     */
    private final List<PDFFileDetails> pdfFiles = new ArrayList<>();
    private CustomPDFRecyclerViewAdapter adapter;

    /**
     * Opens the list; extras, when given, go into the intent as they are.
     */
    public static void launchPDFListActivity(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, PDFListActivity.class);
        // With null extras the intent carries none, and onCreate falls back to -1 for both ids.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        appointmentId = getIntent().getIntExtra("appointment_id", -1);

        Toolbar toolbar = findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        // Home clicks on this arrow are handled in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been called.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        // The list is collected and sorted before the adapter is built, so the first layout
        // already shows the newest file first.
        collectPdfFiles();
        sortFiles();
        adapter = new CustomPDFRecyclerViewAdapter(this, pdfFiles);
        adapter.setOnItemClickListener(this);
        adapter.setSortFilesInterface(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The empty view is shown or hidden only here, from the list as collected at creation.
        findViewById(R.id.emptyView).setVisibility(pdfFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the media store for PDF files; where it gives no answer, the shared storage is walked.
     */
    private void collectPdfFiles() {
        List<File> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The query asks only for the DATA column, so index 0 below is the file path. The "?"
            // is bound to the PDF MIME type.
            cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns.DATA},
                    MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{"application/pdf"}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path are skipped.
                    if (path != null) {
                        files.add(new File(path));
                    }
                }
            } else {
                // A null cursor means the provider gave no answer, so the whole external storage
                // tree is walked instead.
                findPdfFiles(Environment.getExternalStorageDirectory(), files);
            }
        } catch (Exception e) {
            // On any failure, such as a denied query, the error is logged and any files gathered
            // so far are still listed.
            Debug.printException(e);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        for (File file : files) {
            // Drops entries whose file no longer exists or is not a regular file, because the
            // media store can list paths that are gone.
            if (file.isFile()) {
                PDFFileDetails details = new PDFFileDetails();
                details.setFileName(file.getName());
                // Gives a short, readable size text such as "1.2 MB" in the device's locale.
                details.setFileSize(Formatter.formatShortFileSize(this, file.length()));
                details.setFileDate(new Date(file.lastModified()).toString());
                details.setFileDetails(file);
                pdfFiles.add(details);
            }
        }
    }

    private void findPdfFiles(File dir, List<File> found) {
        // listFiles returns null for unreadable folders or non-folders, and that ends the
        // recursion for that branch.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findPdfFiles(child, found);
            } else if (child.getName().toLowerCase().endsWith(".pdf")) {
                found.add(child);
            }
        }
    }

    /**
     * Newest first, on the list the adapter shows.
     */
    @Override
    public void sortFiles() {
        Collections.sort(pdfFiles, new Comparator<PDFFileDetails>() {
            @Override
            public int compare(PDFFileDetails first, PDFFileDetails second) {
                // Comparing the second item first gives descending order: times 200 and 100 put
                // 200 first. Long.compare avoids overflow from subtracting long times.
                return Long.compare(second.getFileDetails().lastModified(), first.getFileDetails().lastModified());
            }
        });
    }

    @Override
    public void onItemClick(PDFFileDetails item) {
        File file = item.getFileDetails();
        startUpload(Uri.fromFile(file), file.getAbsolutePath());
    }

    /**
     * Hands the file to the upload screen, where its category and title are chosen.
     */
    protected void startUpload(Uri uri, String filePath) {
        if (Tools.networkAvailable(this)) {
            Intent intent = new Intent(this, PDFUploadActivity.class);
            // The upload screen reads the chosen file from the ACTION_VIEW data Uri.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.putExtra("appointment_id", appointmentId);
            startActivity(intent);
            // Finishing means Back from the upload screen does not return to this list.
            finish();
        } else {
            // When offline, only a toast is shown and the list stays open for another try.
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the system Back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
