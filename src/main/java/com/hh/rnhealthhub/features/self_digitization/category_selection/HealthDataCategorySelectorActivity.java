/*
 * Screen that collects a title, date-time and description for a record and then starts its upload.
 * onCreate reads the file path, appointment id and folder extras, and initViews sets up the
 * toolbar, input filters, a default title and the current date-time. The upload button checks the
 * title and the network, and takes the date from the date field, falling back to now. With a file
 * path it uploads that file through AndroidUtils.startPdfUpload. Without one, it turns the images
 * of the "temp" album into a PDF with SaveAsPdfTask, whose result codes drive the loading dialog
 * and close the screen. The date field's text is the single store for the chosen date-time: the
 * pickers write it and getDate parses it back.
 */
package com.hh.rnhealthhub.features.self_digitization.category_selection;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.interactor.PdfConstants;
import com.hh.rnhealthhub.features.self_digitization.shuffle.interactor.SaveAsPdfTask;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public class HealthDataCategorySelectorActivity extends NewAbstractBaseActivity {
    /**
     * File to upload as-is; when empty, the upload goes through the album-to-PDF path instead.
     */
    protected String filePath = null;
    protected TextView uploadRecordButton;
    public static final String INTENT_EXTRA_FILE_PATH = "INTENT_EXTRA_FILE_PATH";
    @BindView(R.id.pdf_title)
    protected CustomEditTextBox pdf_title;
    @BindView(R.id.pdf_date)
    CustomEditTextBox pdf_date;
    @BindView(R.id.pdf_description)
    protected CustomEditTextBox pdf_description;
    private FullScreenLoadingDialog loadingDialog;
    private String selectedFolderName = null;
    protected int selectedFolderId = 0;
    /**
     * -1 when the launching intent carries no appointment; passed to both upload paths.
     */
    protected int appointmentId = -1;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_category_selector_activity);
        ButterKnife.bind(this);
        filePath = getIntent().getStringExtra(INTENT_EXTRA_FILE_PATH);
        // Missing extras fall back to -1, null and 0 respectively.
        appointmentId = getIntent().getIntExtra("appointment_id", -1);
        selectedFolderName = getIntent().getStringExtra("intent_selected_folder_name");
        selectedFolderId = getIntent().getIntExtra("intent_selected_folder_name_id", 0);
        initViews();
        AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_IMAGES_ADD_DTLS_VIEWD, null, 0);
    }

    private void initViews() {
        ((TextView)findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).setText(getString(R.string.add_details));
        final Toolbar toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ValidationUtils.setRecordTitleValidation(pdf_title);
        // The title accepts only the listed letters, digits, space and punctuation.
        ValidationUtils.setAcceptInPutText(pdf_title,
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#%&'+-=^_`{}.()[];, ", ValidationUtils.KEY_TYPE_CAP_SENTENCES);
        ValidationUtils.setTextWatcher(pdf_title);

        // The description is capped at 350 characters and may also contain newlines.
        ValidationUtils.setMaxLength(pdf_description, 350);
        ValidationUtils.setAcceptInPutText(pdf_description,
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n",
                ValidationUtils.KEY_TYPE_CAP_SENTENCES);
        ValidationUtils.setTextWatcher(pdf_description);

        // This text is later parsed by getDate with displayDateTimeFormat, so the two patterns
        // must agree or every upload silently uses the current time.
        String dateString = DateFormatUtils.formatDate(new Date(System.currentTimeMillis()), "dd MMM yyyy hh:mm a");

        pdf_date.setText(dateString);
        pdf_date.setOnTouchListener(dateTouchListener);
        uploadRecordButton = (TextView) findViewById(R.id.uploadRecord);
        uploadRecordButton.setOnClickListener(uploadClickListener);

        loadingDialog = new FullScreenLoadingDialog(this);
        setDefaultTitle();
        showKeyboardDelayed();
    }

    /**
     * Consumes only ACTION_DOWN, so one touch opens the picker once instead of the field handling
     * the touch itself.
     */
    View.OnTouchListener dateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                displayDateTimePickerDialog();
                return true;
            }
            return false;
        }
    };

    /**
     * Checks run in order (non-empty title, then network), and either failure stops the upload
     * before the keyboard is hidden or the date is read.
     */
    View.OnClickListener uploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String imageName = pdf_title.getText().toString().trim();
            if (StringUtils.isEmpty(imageName)) {
                showTitleRequiredDialog();
                return;
            }
            if (!Tools.networkAvailable(HealthDataCategorySelectorActivity.this)) {
                Tools.showToast(HealthDataCategorySelectorActivity.this, getResources().getString(R.string.connectivity_error));
                return;
            }

            AndroidUtils.hideKeyboard(pdf_title);

            // An unparsable date field makes the upload use the current time instead of failing.
            long uploadDate = (getDate() != null) ? getDate().getTime() : System.currentTimeMillis();
            String description = pdf_description.getText().toString();

            // Both paths send category 1; the album path reads its images from the album named
            // "temp".
            if (!StringUtils.isEmpty(filePath)) {
                AndroidUtils.startPdfUpload(getResources().getString(R.string.pdf_upload_start), HealthDataCategorySelectorActivity.this, filePath, 1,
                        uploadDate, imageName, description, appointmentId, PdfUploadStatusBo.UPLOADED_FROM_USER);
            } else {
                saveAndUploadAsPdf("temp", 1, uploadDate, imageName, description, appointmentId);
            }
        }
    };

    private void displayDateTimePickerDialog() {
        AndroidUtils.hideKeyboard(pdf_date);
        // The Activity's managed-dialog mechanism calls onCreateDialog only the first time for an
        // id and reuses that dialog, so the picker's starting day comes from the field when it is
        // first opened.
        showDialog(1);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        if (id != 1) {
            return super.onCreateDialog(id);
        }

        // Starts on the date in the field, or today if the field does not parse.
        Date date = getDate();
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(HealthDataCategorySelectorActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Ignores the callback when the picker view is no longer on screen.
                if (view.isShown()) {
                    // DatePicker months are 0-based, so March arrives as 2 and becomes 3 before
                    // formatting.
                    monthOfYear = monthOfYear + 1;
                    try {
                        String strDate = DateFormatUtils.getProperDateString(year, monthOfYear, dayOfMonth);
                        Date inputDate;
                        // Round-trips through the two display formats so the date string passed on
                        // matches the date part that showTimePicker joins with a time.
                        inputDate = DateFormatUtils.displayddMMyyFormat.parse(strDate);
                        strDate = DateFormatUtils.displayddMMMyyyyFormat.format(inputDate);
                        showTimePicker(strDate);
                    } catch (ParseException pe) {
                        Debug.printException(pe);
                        Tools.showToast(HealthDataCategorySelectorActivity.this, getResources().getString(R.string.select_valid_date_time));
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        return datePickerDialog;
    }

    /**
     * Rejects a future day first, then opens on the time currently in the field. The field still
     * holds the old date-time here, since it changes only after a time is chosen.
     */
    private void showTimePicker(final String dateString) {
        if (!isValidDateTime(dateString, DateFormatUtils.displayddMMMyyyyFormat)) {
            return;
        }

        final Date date = getDate();
        if (date == null) {
            return;
        }
        // Deprecated Date getters that return hour and minute in the local time zone.
        int hour = date.getHours();
        int minute = date.getMinutes();

        // The final false puts the picker in 12-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (view.isShown()) {
                    String time = DateFormatUtils.getFormattedTimeString(hourOfDay, minute);
                    // The joined text must parse with displayDateTimeFormat and not be in the
                    // future, otherwise a toast is shown and the field keeps its old value.
                    String strDateTime = dateString + " " + time;
                    Debug.print("onTimeSet After strDateTime: " + strDateTime);
                    if (isValidDateTime(strDateTime, DateFormatUtils.displayDateTimeFormat)) {
                        pdf_date.setText(strDateTime);
                    }
                }
            }
        }, hour, minute, false);
        timePickerDialog.show();

        // Cancelling keeps the newly picked day with the old time, e.g. an old value at 10:30 AM
        // becomes the new day at 10:30 AM.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                int hour = date.getHours();
                int minute = date.getMinutes();
                String time = DateFormatUtils.getFormattedTimeString(hour, minute);
                String strDateTime = dateString + " " + time;
                if (isValidDateTime(strDateTime, DateFormatUtils.displayDateTimeFormat)) {
                    pdf_date.setText(strDateTime);
                }
            }
        });
    }

    /**
     * Builds the prescription label, an underscore, then today as dd MMM yyyy with each whitespace
     * replaced by an underscore, giving the shape label_dd_MMM_yyyy.
     */
    private void setDefaultTitle() {
        String title = getResources().getString(R.string.record_category_title_prescription_singular) +
                "_" +
                DateFormatUtils.formatDate(new Date(System.currentTimeMillis()), "dd MMM yyyy").replaceAll("\\s", "_");
        pdf_title.setText(title);
    }

    private void showKeyboardDelayed() {
        try {
            // The 200 ms delay gives the window time to appear before the keyboard is requested
            // for the title.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AndroidUtils.showKeyboard(pdf_title);
                }
            }, 200);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * Shows its own toast for an unparsable or future value and returns false, so callers only
     * need to return.
     */
    private boolean isValidDateTime(String value, SimpleDateFormat dateTimeFormat) {
        try {
            Date date = dateTimeFormat.parse(value);
            Date today = new Date();
            if (date.after(today)) {
                Tools.showToast(HealthDataCategorySelectorActivity.this, getResources().getString(R.string.select_past_date_time));
                return false;
            }
        } catch (Exception e) {
            Tools.showToast(HealthDataCategorySelectorActivity.this, getResources().getString(R.string.select_valid_date_time));
            return false;
        }

        return true;
    }

    /**
     * Returns null whenever the field text does not match displayDateTimeFormat; callers treat
     * that as "use now" or "do nothing".
     */
    @Nullable
    protected Date getDate() {
        String dateTime = pdf_date.getText().toString();
        Date date = null;
        try {
            date = DateFormatUtils.displayDateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            Debug.printException(e);
        }
        return date;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar arrow acts as back; returning true for every item means no menu item reaches
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Requires an album with this name to exist, since its key is read without a check. File paths
     * are taken in the order the database returns them, both analytics events are sent, and then
     * the paths are handed to SaveAsPdfTask.
     */
    public void saveAndUploadAsPdf(final String albumName, final int categoryId, final long uploadDate, final String recordTitle, final String description, final int appointmentId) {
        DigitizationAlbumBo album = RoomDatabaseManager.getInstance().getAlbumByName(albumName);
        LinkedList<DigitizationFilesBo> albumFileList = RoomDatabaseManager.getInstance().getFilesForAlbum(album.getAlbumKey());
        sendUploadRecordClickCleverTapEvent(RecordCategoryEnm.getByID(categoryId).getSystemName(), albumFileList.size());
        ArrayList<String> pathList = new ArrayList<>();
        for (DigitizationFilesBo fileEntry : albumFileList) {
            pathList.add(fileEntry.getFilePath());
        }
        sendImagesUploadedEvent(RecordCategoryEnm.getByID(categoryId).getSystemName(), pathList.size());
        String toastMessage = getResources().getString(R.string.pdf_upload_start);

        new SaveAsPdfTask(toastMessage, HealthDataCategorySelectorActivity.this, categoryId, uploadDate, recordTitle, description, appointmentId,
                new ResultReceiver(new Handler()) {

                    // Success clears all digitization data and closes with RESULT_OK; the two
                    // dialog codes toggle the loader; any other code shows an error toast and
                    // closes with RESULT_CANCELED.
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        if (PdfConstants.SUCCESS == resultCode) {
                            DigitizationUtils.clearAllDigitizationData();
                            setResult(RESULT_OK);
                            finish();
                        } else if (PdfConstants.SHOW_PROGRESS_DIALOG == resultCode) {
                            showFullScreenLoading();
                        } else if (PdfConstants.HIDE_PROGRESS_DIALOG == resultCode) {
                            hideFullScreenLoading();
                        } else {
                            Toast.makeText(HealthDataCategorySelectorActivity.this, getString(R.string.pdf_upload_error),
                                    Toast.LENGTH_LONG).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                }).execute(pathList.toArray(new String[pathList.size()]));
    }

    /**
     * The label reads "Category=X,Image Count=N"; the count part is dropped when it is 0, and
     * nothing is sent for an empty category.
     */
    protected void sendImagesUploadedEvent(String category, int imgSize) {
        if (StringUtils.isNotEmpty(category)) {
            String label = "Category=" + category;
            if (imgSize > 0) {
                label = label + ",Image Count=" + imgSize;
            }
            AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_IMAGES_UPLOADED, label, 0);
        }
    }

    /**
     * Shows the loader only if it is not already visible and the screen is not finishing.
     */
    public void showFullScreenLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideFullScreenLoading() {
        // Dismisses only a visible dialog, and only while the activity is not destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * An information-only alert, since all its callbacks are empty.
     */
    protected void showTitleRequiredDialog() {
        AlertDialogManager.showAlertDialog(this, new AlertDialogClickListener() {
            @Override
            public void alertDialogOutsideCalled() {

            }

            @Override
            public void alertDialogYesClicked() {

            }

            @Override
            public void alertDialogNoClicked() {

            }

            @Override
            public void alertDialogOkClicked() {

            }
        }, AlertDialogManager.ALERT_DIGITIZATION_PDF_TITLE_REQUIRED);
    }

    /**
     * Pushes the image-uploaded event with the category name and the image count as properties.
     */
    protected void sendUploadRecordClickCleverTapEvent(String categoryName, int imageCount) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
        hashMap.put(CleverTapConstants.KEY_IMAGE_COUNT, imageCount);
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_IMAGE_UPLOADED, hashMap);
    }

    /**
     * Same information-only pattern as the title alert, using the category-required message.
     */
    protected void showCategoryRequiredDialog() {
        AlertDialogManager.showAlertDialog(this, new AlertDialogClickListener() {
            @Override
            public void alertDialogOutsideCalled() {

            }

            @Override
            public void alertDialogYesClicked() {

            }

            @Override
            public void alertDialogNoClicked() {

            }

            @Override
            public void alertDialogOkClicked() {

            }
        }, AlertDialogManager.ALERT_DIGITIZATION_CATEGORY_REQUIRED);
    }
}
