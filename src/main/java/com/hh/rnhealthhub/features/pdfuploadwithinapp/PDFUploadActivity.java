/*
 * Lets the user pick a record category and upload one or more PDF files that were shared to the
 * app or opened with it. onCreate runs a fixed chain. It checks connectivity, reads the shared
 * URIs from the launching intent, resolves them to local PDF paths in mFilePaths and checks their
 * total size. It then picks a single-file or multi-file layout, binds its views, lists the file
 * titles and builds the category grid with the first cell preselected. Category cells write the
 * chosen id into mSelectedCategoryId, and the save button hands that id, the paths and the titles
 * to AndroidUtils.startPdfUpload before closing the screen.
 */
package com.hh.rnhealthhub.features.pdfuploadwithinapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDFUploadActivity extends NewAbstractBaseActivity {

    /**
     * Local paths of the accepted PDFs, filled by collectPdfFiles; its size decides which layout
     * is shown and how startUpload titles each file.
     */
    protected ArrayList<String> mFilePaths;

    private LinearLayout fileTitlesContainer;
    private ArrayList<Uri> sharedUris;
    private TableLayout categoryLayout;
    /**
     * Set from the tag of the clicked category cell; 0 only until selectDefaultCategory clicks the
     * first cell during onCreate.
     */
    protected Integer mSelectedCategoryId = 0;
    /**
     * True exactly when one PDF was accepted; set by setContentLayout and read by the title, hint
     * and analytics code.
     */
    protected boolean mShowSingleFileUI = false;
    /**
     * Read from the "appointment_id" intent extra, with -1 when the extra is absent, and passed
     * unchanged to every upload.
     */
    private int appointmentId = -1;
    protected EditText mEditableFileTitle;
    private ImageView clearButton;

    /**
     * File name shown in the single-file title field at start; startUpload compares it with the
     * final text to tell whether the user edited the title.
     */
    protected String mPdfTitleForGAEvent = null;


    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    /**
     * Hides the keyboard first, then re-checks the size limit and starts the upload.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AndroidUtils.hideKeyboard(view);
            checkFileSizeLimit();
            startUpload();
        }
    };

    private View.OnClickListener clearTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mEditableFileTitle.setText("");
        }
    };

    private TextWatcher titleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Shows the clear button only while the title field has text, so emptying the field by
        // typing or by the clear button hides it.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }
    };
    private LayoutInflater layoutInflater;
    private View selectedCategoryView;

    /* ------------------------------------------------------------------------------------------ */
    /* ---------- Private methods ----------------------------------------------------------------*/
    /* ------------------------------------------------------------------------------------------ */
    private void checkNetworkAvailable() {
        // When offline the screen shows the connectivity message and asks to close, but onCreate
        // still goes on with the later steps.
        if (!Tools.networkAvailable(this)) {
            showToast(getResources().getString(R.string.connectivity_error));
            finishActivity();
        }
    }

    private void checkFileSizeLimit() {

        // Adds up the byte lengths of all collected files, then converts the sum to megabytes for
        // comparison with the configured limit.
        double totalFileSize = 0;
        for (String filePath : mFilePaths) {
            //Sum file sizes
            totalFileSize += new File(filePath).length();
        }

        // check max file size
        int maxFileSize = Tools.getMaxPdfFileSize(this);

        // For example, 15,728,640 bytes gives 15,728,640 / 1,048,576 = 15.0 MB, which is over a
        // limit of 10 and triggers the toast and finish.
        double totalFileSizeinMb = totalFileSize / (1024.0 * 1024);

        if (totalFileSizeinMb > maxFileSize) {
            showToast(getResources().getString(R.string.maximum_allow_size, maxFileSize));
            finishActivity();
        }
    }

    /**
     * This method collect all selected pdf files
     */
    private void collectPdfFiles() {
        String pdfPath;
        try {
            //Pick PDF paths from shared uri
            for (Uri uri : sharedUris) {
                // Each URI is resolved to a path, and only non-empty paths whose name ends in the
                // lower-case ".pdf" suffix are kept, so the count of kept paths can be below the
                // count of URIs.
                pdfPath = FileUtils.getPdfFilePath(this, uri);
                if (StringUtils.isNotEmpty(pdfPath)) {
                    if (pdfPath.endsWith(".pdf")) {
                        mFilePaths.add(pdfPath);
                    }
                }
            }

            //If one or more files selected, but not a pdf
            if (mFilePaths.size() > 0 && mFilePaths.size() < sharedUris.size()) {
                //Show toast
                showToast(getResources().getString(R.string.some_files_not_supported));

            } else if (mFilePaths.size() == 0) {
                //Show toast
                showToast(getResources().getString(R.string.files_not_supported));
                // For example, three shared URIs with two PDFs show the partial-support toast and
                // continue with two files, while zero PDFs show the unsupported toast and close
                // the screen.
                finishActivity();
            }


        } catch (Exception e) {
            // Any failure while resolving paths is logged and treated as an unsupported action
            // that closes the screen.
            Debug.print(e.getMessage());
            showToast(getResources().getString(R.string.action_not_supported_error));
            finishActivity();
        }

    }


    private View createCategoryView(RecordCategoryEnm recordCategoryEnm) {
        // Builds one grid cell from the dashboard item layout with weight 1 and width 0, so the
        // cells in a row share its width equally.
        View categoryView = layoutInflater.inflate(R.layout.view_dashboard_item, null);
        categoryView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        ImageView iconView = (ImageView) categoryView.findViewById(R.id.dashboard_item_icon);
        ((TextView) categoryView.findViewById(R.id.dashboard_item_subtitle)).setVisibility(View.GONE);
        TextView titleView = (TextView) categoryView.findViewById(R.id.dashboard_item_title);

        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_12));
        titleView.setText(Tools.addNonBreakableSpace(recordCategoryEnm.getPlural()));
        iconView.setImageDrawable(getResources().getDrawable(recordCategoryEnm.getIcon()));

        // The category id is stored as the view tag, and the click handler reads it back instead
        // of keeping a separate lookup.
        categoryView.setTag(recordCategoryEnm.getId());

        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category event is pushed only when a previous cell was selected, so the
                // automatic first selection made in onCreate sends no event.
                mSelectedCategoryId = (Integer) view.getTag();
                //unselect the previous selected view if any
                if (selectedCategoryView != null) {
                    trackCategorySelected(CleverTapConstants.KEY_PDF_UPLOAD_CATEGORY_SELECTED, mSelectedCategoryId);
                    selectedCategoryView.setBackgroundResource(R.drawable.card_bg_selector);
                }
                //update the current selected view
                selectedCategoryView = view;
                selectedCategoryView.setBackgroundResource(R.drawable.all_rounded_corner_cyan);

                // In the single-file layout the selected category name becomes the title field's
                // hint, which shows whenever the field is empty.
                if (mShowSingleFileUI) {
                    if (mEditableFileTitle != null) {
                        String recordCatName = RecordCategoryEnm.getByID(mSelectedCategoryId).getName();
                        mEditableFileTitle.setHint(recordCatName);
                    }
                }
            }
        });

        return categoryView;
    }

    /**
     * Builds one read-only title line for the multi-file layout, cut to a single line with an
     * ellipsis at the end.
     */
    private UbuntuRegularTextView createFileTitleView(String fileTitle) {

        UbuntuRegularTextView textView = new UbuntuRegularTextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_14));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.gray_dark2));
        textView.setText(fileTitle);

        return textView;
    }

    /**
     * Collects the URIs from ACTION_SEND, ACTION_SEND_MULTIPLE or ACTION_VIEW; any other action
     * leaves the list empty, which collectPdfFiles treats as having no PDFs.
     */
    private void readIntentUris() {
        Intent intent = getIntent();
        sharedUris = new ArrayList<>();

        Uri uri;
        if (intent.getAction().equals(Intent.ACTION_SEND)) {
            //If only one file is selected
            uri = (Uri) intent.getExtras().get(Intent.EXTRA_STREAM);
            if (uri != null) {
                //convert to arraylist
                sharedUris.add(uri);
            }
        } else if (intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
            //If multiple files are selected
            Object obj = getIntent().getExtras().get(Intent.EXTRA_STREAM);
            if (obj != null && obj instanceof ArrayList) {
                // For multiple selection the list from the intent replaces the empty list built
                // above instead of being copied into it.
                sharedUris = (ArrayList<Uri>) obj;
            }

        } else if (intent.getAction().equals(Intent.ACTION_VIEW)) {
            //If only one file is selected
            uri = intent.getData();
            if (uri != null) {
                //convert to arraylist
                sharedUris.add(uri);
            }
        }
        appointmentId = getIntent().getIntExtra("appointment_id", -1);

    }

    @NonNull
    private TableRow createCategoryRow() {
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return tableRow;
    }


    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Clicking the first cell of the first row runs the normal click handler, so the default
     * selection also sets mSelectedCategoryId and the single-file hint; the grid must already be
     * populated.
     */
    private void selectDefaultCategory() {
        int firstRowIdx = 0, firstViewChildIdx = 0;
        ((ViewGroup) categoryLayout.getChildAt(firstRowIdx)).getChildAt(firstViewChildIdx).performClick();
    }

    /**
     * Fills the table in rows of three: a row is attached after its third cell.
     */
    private void populateCategoryGrid() {

        List<RecordCategoryEnm> categories = RecordCategoryEnm.getAllByViewIndex();

        TableRow tableRow = createCategoryRow();
        for (int cIdx = 0; cIdx < categories.size(); cIdx++) {
            RecordCategoryEnm category = categories.get(cIdx);

            // For example, with six categories, indexes 0 to 2 fill the first row and it is
            // attached at index 2; index 3 starts a new row, and it is attached at index 5.
            if (cIdx == 3) {
                tableRow = createCategoryRow();
            }

            tableRow.addView(createCategoryView(category));

            if ((cIdx + 1) % 3 == 0) {
                categoryLayout.addView(tableRow);
            }
        }
    }

    /**
     * In the multi-file layout each non-empty path adds one title line; otherwise the first path's
     * file name fills the editable title field.
     */
    private void populateFileTitles() {

        if (!mShowSingleFileUI && fileTitlesContainer != null) {
            //If more or only one file is selected

            //iterate over file paths
            for (String filePath : mFilePaths) {
                if (StringUtils.isNotEmpty(filePath)) {
                    //extract title from file and create view for it
                    String filename = FileUtils.getFileNameWithOutExtension(filePath);
                    fileTitlesContainer.addView(createFileTitleView(filename));
                }
            }
        } else {

            //If only one file is selected
            if (mEditableFileTitle != null) {
                // The same name is kept in mPdfTitleForGAEvent as the baseline for detecting a
                // title edit at save time.
                mEditableFileTitle.setText(FileUtils.getFileNameWithOutExtension(mFilePaths.get(0)));
                mPdfTitleForGAEvent = FileUtils.getFileNameWithOutExtension(mFilePaths.get(0));
            }
        }
    }


    /**
     * Pushes a CleverTap event for a category; -1 sends nothing, and the category name is added
     * only when the id maps to a known category.
     */
    private void trackCategorySelected(final String eventName, int categoryId) {
        if (categoryId != -1) {
            HashMap<String, Object> data = new HashMap<>();
            RecordCategoryEnm recordCategoryEnm = RecordCategoryEnm.getByID(categoryId);
            if (recordCategoryEnm != null) {
                String badge = recordCategoryEnm.getSystemName();
                data.put(CleverTapConstants.KEY_CATEGORY_NAME, badge);
            }
            data.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);
            CleverTapHandler.getInstance().pushEventData(eventName, data);
        }
    }


    /**
     * The layout must be chosen before bindViews, because the two layouts hold different views, so
     * several lookups there can return null.
     */
    private void setContentLayout() {
        int layoutId;
        if (mFilePaths.size() == 1) {
            mShowSingleFileUI = true;
            layoutId = R.layout.activity_pdf_upload_single;
        } else {
            mShowSingleFileUI = false;
            layoutId = R.layout.activity_pdf_upload_multiple;
        }
        setContentView(layoutId);
    }

    private void bindViews() {
        fileTitlesContainer = (LinearLayout) findViewById(R.id.file_titles);
        clearButton = (ImageView) findViewById(R.id.clear);

        mEditableFileTitle = (EditText) findViewById(R.id.editable_file_title);
        if (mEditableFileTitle != null) {
            // Only the single-file layout has the editable title; the field gets the custom font,
            // the clear-button watcher and the record title validation rules.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/JioType-Light.ttf");
            mEditableFileTitle.setTypeface(typeface);
            mEditableFileTitle.addTextChangedListener(titleTextWatcher);
            ValidationUtils.setRecordTitleValidation(mEditableFileTitle);
            ValidationUtils.setAcceptInPutText(mEditableFileTitle,
                    ValidationUtils.RECORD_TITLE_INPUT_TEXT_STRING, -1);
            ValidationUtils.setTextWatcher(mEditableFileTitle);
        }

        if (clearButton != null) {
            clearButton.setOnClickListener(clearTitleClickListener);
        }

        categoryLayout = (TableLayout) findViewById(R.id.category_layout);

        // Both layouts are expected to provide the title, cancel and save views, since these
        // lookups are used without null checks.
        TextView activityTitle = (UbuntuMediumTextView) findViewById(R.id.activity_title);
        activityTitle.setText(getString(R.string.add_to_jio_health_hub, getString(R.string.app_name)));

        TextView cancelButton = (UbuntuMediumTextView) findViewById(R.id.cancel_upload);
        TextView saveButton = (UbuntuMediumTextView) findViewById(R.id.save_upload);
        cancelButton.setOnClickListener(cancelClickListener);
        saveButton.setOnClickListener(saveClickListener);
    }

    /* ------------------------------------------------------------------------------------------ */
    /* ---------- Life cycle methods  ------------------------------------------------------------*/
    /* ------------------------------------------------------------------------------------------ */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The path list and inflater are created before the chain below, because collectPdfFiles
        // adds to the list and the grid cells are inflated with the inflater.
        mFilePaths = new ArrayList<>();
        layoutInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        //Check internet connection
        checkNetworkAvailable();
        //Collect file uri's from intent
        readIntentUris();
        //Process uris and read file path
        collectPdfFiles();
        //Check for maximum file size
        checkFileSizeLimit();
        //Set layout - single or multiple file selection
        setContentLayout();
        //Bind views from layout in member variables
        bindViews();
        //populate file titles to respective title view
        populateFileTitles();
        //Populate categories
        populateCategoryGrid();
        //Select first category as default
        selectDefaultCategory();

    }

    /**
     * Methods for analytics and CT
     */
    protected void sendPdfUploadCatagoryEvent() {
        // Sends the Google Analytics category event and the "PDF Upload Save Clicked" CleverTap
        // event, unless the selected id is -1.
        if (mSelectedCategoryId != -1) {
            final String categoryName = AnalyticEvents.getCategoryNameForEvents(mSelectedCategoryId);
            AnalyticEvents.sendPdfUploadEvents(AnalyticConstants.ACTION_PDP_CAT_SELEC, categoryName, 0);
            trackCategorySelected("PDF Upload Save Clicked", mSelectedCategoryId);
        }
    }

    /*
     * This method starts upload for the selected pdfs
     */
    protected void startUpload() {

        // Connectivity is checked again at save time; when offline only a toast is shown and the
        // screen stays open, so the user can retry.
        if (Tools.networkAvailable(this)) {
            if (mShowSingleFileUI) {
                // The edit event fires when the final title differs from the initial file name,
                // ignoring case.
                if (!mPdfTitleForGAEvent.equalsIgnoreCase(mEditableFileTitle.getText().toString())) {
                    AnalyticEvents.sendPdfUploadEvents(AnalyticConstants.ACTION_PDF_EDIT_TITLE, AnalyticConstants.LABEL_ET_EDIT_TITLE, 0);
                    CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_PDF_UPLOAD_TITLE_EDITED);
                }
            }

            String message = getResources().getString(R.string.pdf_upload_start);

            // A single file is uploaded with the user's edited title, while several files each use
            // their own file name as title.
            if (mFilePaths.size() == 1) {
                // Single selection upload uses the edited title
                final String filePath = mFilePaths.get(0);

                String editTitle = mEditableFileTitle.getText().toString();
                AndroidUtils.startPdfUpload(message, getApplicationContext(), filePath, mSelectedCategoryId, System.currentTimeMillis(), editTitle, "", appointmentId, PdfUploadStatusBo.UPLOADED_FROM_USER);
            } else {
                for (int i = 0; i < mFilePaths.size(); i++) {
                    final String filePath = mFilePaths.get(i);
                    Debug.print("filePath = " + filePath);
                    String title = FileUtils.getFileNameWithOutExtension(filePath);
                    Debug.print("title = " + title);
                    // Each upload gets its own System.currentTimeMillis() value, read at the
                    // moment of that call.
                    AndroidUtils.startPdfUpload(message, getApplicationContext(), filePath, mSelectedCategoryId, System.currentTimeMillis(), title, "", appointmentId, PdfUploadStatusBo.UPLOADED_FROM_USER);
                }
            }
            // Analytics are sent after all uploads have been started, then the start toast is
            // shown and the screen closes.
            sendPdfUploadCatagoryEvent();
            Toast.makeText(this, getResources().getString(R.string.pdf_upload_start), Toast.LENGTH_LONG).show();
            finishActivity();
        } else {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        }
    }
}
