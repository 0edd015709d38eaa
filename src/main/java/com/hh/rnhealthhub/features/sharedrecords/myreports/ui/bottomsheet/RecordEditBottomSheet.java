/*
 * Shows a bottom sheet where the user edits a record's title, category, date-time and description,
 * and passes the edited values to a host listener. setListener must come before populateData,
 * since populateData asks the listener for the record, then stores it and fills the fields.
 * Tapping the category field opens a selection dialog that reports back through saveBtnClicked.
 * Tapping the date field asks the host to show a date picker whose onDateSet chains into a time
 * picker, and each step is checked against the current time before the field is written. After the
 * save click reaches the host, checkIfDataEdited sets the per-field flags that sendEditFieldsEvent
 * later reads, and processRecordUpdatingRecord builds the update request.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.features.sharedrecords.CategorySelectionDialog;
import com.hh.rnhealthhub.features.sharedrecords.SaveClickListener;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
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
import java.util.List;

/**
 * Implements the category dialog callback and both picker listeners, so the category selection
 * dialog, the date picker built in onCreateDateDialog and the time picker opened from onDateSet
 * all deliver their results directly to this fragment.
 */
public class RecordEditBottomSheet extends BottomSheetDialogFragment implements SaveClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    /**
     * ButterKnife fills these views in onCreateView and clears them in onDestroyView, so they can
     * only be used while the view exists.
     */
    @BindView(R.id.imageview)
    ImageView recordIconImageView;

    @BindView(R.id.title)
    TextView recordHeaderTitle;

    @BindView(R.id.bottom_record_detail_title_et)
    EditText titleEditText;

    @BindView(R.id.bottom_record_name_et)
    EditText categoryName;

    @BindView(R.id.bottom_record_detail_date_et)
    EditText dateEditText;

    @BindView(R.id.bottom_record_detail_Description_et)
    EditText descriptionEditText;

    @BindView(R.id.bottom_cancel_btn)
    TextView cancelButtonTextView;

    @BindView(R.id.bottom_save_btn)
    TextView saveButtonTextView;
    /**
     * Holds the plural category name that processRecordUpdatingRecord turns into the category id.
     * It is set from the record only when that name matches an entry in categoryNames, and from
     * the dialog whenever the user picks one.
     */
    @Nullable
    private String selectedCategory;
    /**
     * Decides which branch getUploadedOnText takes (4) and which types may send a changed date
     * (any except 2, 3, 7, 8 and 9).
     */
    private int recordType;
    private RecordEditBottomSheetListener listener = null;
    List<String> categoryNames;

    private Unbinder unbinder;
    /**
     * Holds the record's upload time formatted as it was bound; isDateChanged compares the field
     * against this text.
     */
    private String originalDateText;
    private RecordBo recordBo;
    /**
     * Built in two steps: onDateSet stores the date part, then onTimeSet or the time picker's
     * cancel handler appends a space and the time before the whole string is validated.
     */
    private String dateTimeText;

    private Integer categoryId;
    /**
     * Recomputed by each checkIfDataEdited call and read afterwards by sendEditFieldsEvent.
     */
    private boolean titleEdited = false;
    private boolean dateEdited = false;
    private boolean categoryEdited = false;
    private boolean descriptionEdited = false;

    public static String serverRecordDetailDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Hides the keyboard before asking the host to close the sheet, so it does not stay open over
     * the screen underneath.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tools.hideKeyboard(getContext(), v);
            if (listener != null) {
                listener.closeBottomSheet();
            }
        }
    };

    boolean saveEnabled = false;
    /**
     * Only notifies the host; no validation happens here, because the host decides when to call
     * checkIfDataEdited and processRecordUpdatingRecord.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRecordEditSaveButtonClicked();
            }
        }
    };

    /**
     * Passes the current selection so the dialog can show it, and passes this fragment as the
     * SaveClickListener so the choice returns through saveBtnClicked.
     */
    private void showCategorySelectionDialog(List<String> categoryNames) {
        final Dialog categoryDialog = new CategorySelectionDialog(getContext(), categoryNames, selectedCategory, this);
        categoryDialog.setContentView(R.layout.category_selection_dialog);
        categoryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryDialog.show();
        categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    private void showTitleRequiredDialog() {
        if (listener != null) {
            listener.showTitleRequiredDialog();
        }
    }

    /**
     * Moves a picker the host already holds to the date in the field, or to today when the field
     * does not parse; Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
     */
    private void updateDatePicker(DatePickerDialog datePickerDialog) {
        if (datePickerDialog != null) {
            Date selectedDate = parseDateFromField();
            Calendar calendar = Calendar.getInstance();
            if (selectedDate != null) {
                calendar.setTime(selectedDate);
            }

            datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
    }

    /**
     * Parses dateTimeText with the given format and returns true only if it parses and is not
     * later than now. A future value shows the past-date toast, and any parse failure shows the
     * invalid-date toast; both cases return false.
     */
    private boolean validateDateTimeText(SimpleDateFormat simpleDateFormat) {
        boolean dateTimeOk = false;
        // Check if the date time is before the current time
        try {
            Date dateTime = simpleDateFormat.parse(dateTimeText);
            Date currentDate = new Date();
            if (dateTime.after(currentDate)) {
                Tools.showToast(listener.getActivity(), listener.getActivity().getResources().getString(R.string.select_past_date_time));
            } else {
                dateTimeOk = true;
            }
        } catch (Exception ex) {
            Tools.showToast(listener.getActivity(), listener.getActivity().getResources().getString(R.string.select_valid_date_time));
        }
        return dateTimeOk;
    }

    /**
     * Bound views must exist before this runs. The category and date fields get no key listener,
     * so they cannot be typed into and act as tap targets that open dialogs.
     */
    private void initView() {
        titleEditText.setTypeface(FontManager.getInstance().
                getTypeface(titleEditText.getContext(), "fonts/JioType-Medium.ttf"));
        titleEditText.setHint(getResources().getString(R.string.enter_title));
        ValidationUtils.setRecordTitleValidation(titleEditText);
        // Limits the title to letters, digits, space and the listed symbols.
        ValidationUtils.setAcceptInPutText(titleEditText, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#%&'+-=^_`{}.()[];, ", -1);
        ValidationUtils.setTextWatcher(titleEditText);

        categoryName.setTypeface(FontManager.getInstance().
                getTypeface(titleEditText.getContext(), "fonts/JioType-Medium.ttf"));
        categoryName.setKeyListener(null);
        categoryName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacts only on ACTION_UP so that one tap opens one dialog; returning true
                // consumes the release, and other events keep their default handling.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    showCategorySelectionDialog(categoryNames);
                    return true;
                }
                return false;
            }
        });
        // Opens the same dialog when the field gains focus by some route other than the touch
        // handler.
        categoryName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCategorySelectionDialog(categoryNames);
                }
            }
        });
        dateEditText.setTypeface(FontManager.getInstance().
                getTypeface(titleEditText.getContext(), "fonts/JioType-Medium.ttf"));
        dateEditText.setHint(getResources().getString(R.string.enter_date_time));
        dateEditText.setKeyListener(null);
        dateEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    showDateTimePicker();
                    return true;
                }
                return false;
            }
        });
        descriptionEditText.setTypeface(FontManager.getInstance().getTypeface(getContext(), "fonts/JioType-Medium.ttf"));
        descriptionEditText.setHint(getResources().getString(R.string.enter_description));
        // The description accepts a wider symbol set than the title, plus newlines, with a
        // multiline, sentence-capitalised key type.
        ValidationUtils.setAcceptInPutText(descriptionEditText, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.()[]\\:;<>,\"" + " \n", ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE);
        ValidationUtils.setTextWatcher(descriptionEditText);

        cancelButtonTextView.setTypeface(FontManager.getInstance().getTypeface(getContext(), "fonts/JioType-Medium.ttf"));
        cancelButtonTextView.setOnClickListener(cancelClickListener);
        saveButtonTextView.setOnClickListener(saveClickListener);
        saveButtonTextView.setTypeface(FontManager.getInstance().getTypeface(getContext(), "fonts/JioType-Medium.ttf"));
    }


    /**
     * Contract the host must meet: it provides the activity for dialogs and toasts, fetches the
     * record, owns the date picker and its display, shows the title-required dialog and sends the
     * server update.
     */
    public interface RecordEditBottomSheetListener {
        Activity getActivity();

        void closeBottomSheet();

        /**
         * Reports the asynchronous fetch result; only onRecordFetch leads to any work in
         * populateData.
         */
        interface RecordFetchCallBack {
            void onError();

            void onRecordFetch(RecordBo recordBo);
        }

        void getRecordData(int recordId, RecordFetchCallBack recordFetchCallBack);

        void onRecordEditSaveButtonClicked();

        DatePickerDialog getDataPickerDialogRef();

        void displayDateTimePickerDialog();

        void showTitleRequiredDialog();

        /**
         * Any of title, description and uploadedOn may be null; processRecordUpdatingRecord passes
         * a null uploadedOn whenever the date is not to be changed.
         */
        void processUpdateServerRequest(RecordBo recordBo, @Nullable String title, @Nullable String description, @Nullable String uploadedOn, int categoryId);
    }

    /**
     * Hides the soft keyboard first, so it does not cover the picker the host opens.
     */
    private void showDateTimePicker() {
        AndroidUtils.hideKeyboard(dateEditText);
        if (listener != null) {
            listener.displayDateTimePickerDialog();
        }

    }

    /**
     * Returns null when the field is empty or not in the display date-time format; the
     * ParseException is logged, not rethrown.
     */
    @Nullable
    private Date parseDateFromField() {
        Date selectedDate = null;
        try {
            selectedDate = DateFormatUtils.displayDateTimeFormat.parse(dateEditText.getText().toString());
        } catch (ParseException ex) {
            Debug.printException(ex);
        }

        return selectedDate;
    }

    /**
     * Gives the baseline that checkIfDataEdited compares the date field against. Both branches use
     * the same pattern, but only the type 4 branch tolerates a null record.
     */
    private String getUploadedOnText() {

        String date = null;

        if (recordType == 4) {
            date = getUploadedOnFormatted();
        } else {

            date = DateFormatUtils.formatDate(recordBo.getUploadedOn(), "dd MMM yyyy hh:mm a");
        }

        return date;
    }

    private String getUploadedOnFormatted() {
        if (recordBo == null) {
            return null;
        }
        return DateFormatUtils.formatDate(recordBo.getUploadedOn(), "dd MMM yyyy hh:mm a");
    }

    private void onCategoryIdPresent() {
    }

    /**
     * Parses the field and formats it again with the pattern used for originalDateText, so both
     * strings share one layout before a case-insensitive compare. An empty result on either side,
     * such as an unparseable field, counts as unchanged.
     */
    private boolean isDateChanged() {
        Date selectedDate = DateFormatUtils.parseDate(DateFormatUtils.displayDateTimeFormat, dateEditText.getText().toString());
        String uploadedOnFormatted = DateFormatUtils.formatDate(selectedDate, "dd MMM yyyy hh:mm a");
        return StringUtils.isNotEmpty(uploadedOnFormatted) && StringUtils.isNotEmpty(originalDateText) && !uploadedOnFormatted.equalsIgnoreCase(originalDateText);
    }

    /**
     * Builds the category list once, in view-index order, from the enum's plural names. The dialog
     * shows this list, and bindRecordData matches the record's category against it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.categoryNames = new ArrayList<>();
        //get Category Names from enum
        List<RecordCategoryEnm> categories = RecordCategoryEnm.getAllByViewIndex();
        for (RecordCategoryEnm recordCategoryEnm : categories) {
            this.categoryNames.add(recordCategoryEnm.getPlural());
        }
    }


    /**
     * Seeds the picker from the field's date or from today, shows it at once with this fragment as
     * the listener, and returns it; cancelling only dismisses it, so the field keeps its text.
     */
    @Nullable
    public DatePickerDialog onCreateDateDialog(int id) {
        DatePickerDialog datePickerDialog = null;
        // use the date from the field, or the current date, as the default date in the picker
        Date selectedDate = parseDateFromField();
        Calendar calendar = Calendar.getInstance();

        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // create a new DatePickerDialog instance and return it
        datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        datePickerDialog.show();
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        return datePickerDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.record_edit_view, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings; initView relies on
        // the views bound here.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after use guards against a second unbind, which would throw because
        // the binding is already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Acts only while the picker is shown, and only with a listener present, because the
        // toasts and the time picker need listener.getActivity().
        if (view.isShown()) {

            if (listener != null) {
                // DatePicker months run 0 to 11, so this makes the month 1-based before the date
                // string is built; for example, a picked month value of 2 becomes 3.
                month++;

                try {

                    // Create dateTimeText from the date displayddMMdd format and then parse using displayddMMMyyyy
                    dateTimeText = DateFormatUtils.getProperDateString(year, month, dayOfMonth);

                    Debug.print("strDateTime before format: " + dateTimeText);

                    // Format the date in display format
                    Date strDateObj = DateFormatUtils.displayddMMyyFormat.parse(dateTimeText);
                    dateTimeText = DateFormatUtils.displayddMMMyyyyFormat.format(strDateObj);

                    Debug.print("strDateTime after format: " + dateTimeText);

                    // Only the date part is checked here, so a future day is rejected before the
                    // time picker opens.
                    if (validateDateTimeText(DateFormatUtils.displayddMMMyyyyFormat)) {
                        // Show time dialog
                        Date selectedDate = parseDateFromField();
                        // The time picker starts from the hour and minute already in the field; if
                        // the field does not parse, no time picker opens and the field stays as it
                        // is.
                        if (selectedDate != null) {
                            // Passing false makes the time picker use 12-hour mode.
                            final TimePickerDialog timePickerDialog = new TimePickerDialog(listener.getActivity(), this, selectedDate.getHours(), selectedDate.getMinutes(), false);
                            timePickerDialog.show();
                            // Cancelling the time picker keeps the field's previous time: it is
                            // appended to the newly chosen date and the result is validated before
                            // the field is written.
                            timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    int hour = selectedDate.getHours();
                                    int minute = selectedDate.getMinutes();
                                    dateTimeText += " " + DateFormatUtils.getFormattedTimeString(hour, minute);
                                    if (validateDateTimeText(DateFormatUtils.displayDateTimeFormat)) {
                                        dateEditText.setText(dateTimeText);
                                    }
                                }
                            });
                        }

                    }
                } catch (ParseException pex) {
                    Debug.print(pex.getMessage());
                }
            }
        }
    }

    /**
     * Expects dateTimeText to hold only the date part set by onDateSet. The picked time is
     * appended, and the field is updated only if the full value parses and is not in the future.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (view.isShown()) {
            dateTimeText += " " + DateFormatUtils.getFormattedTimeString(hourOfDay, minute);

            if (validateDateTimeText(DateFormatUtils.displayDateTimeFormat)) {
                dateEditText.setText(dateTimeText);
            }
        }
    }

    /**
     * Nothing happens for a null model or a missing listener, and fetch errors are ignored. On
     * success the record is stored first, so the compare and update methods can use it, and then
     * shown in the fields.
     */
    public void populateData(BaseHealthReportModel baseHealthReportModel) {
        if (baseHealthReportModel != null) {
            if (listener != null) {
                listener.getRecordData(baseHealthReportModel.getRecordRefId(), new RecordEditBottomSheetListener.RecordFetchCallBack() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onRecordFetch(RecordBo recordBo) {
                        setRecordBo(recordBo);
                        bindRecordData(recordBo);
                    }

                });
            }
        }
    }

    /**
     * Fills the header and the fields, records the baseline date text, resolves selectedCategory
     * against the category list, and syncs the host's date picker to the bound date.
     */
    private void bindRecordData(RecordBo recordBo) {

        if (recordBo == null) {
            return;
        }

        // An empty title shows the untitled string in the header, while the title field itself
        // gets the raw title.
        if (StringUtils.isNotEmpty(recordBo.getTitle())) {
            recordHeaderTitle.setText(recordBo.getTitle());
        } else {
            recordHeaderTitle.setText(R.string.untitled);
        }

        RecordImagesCache.cancelDisplayTask(recordIconImageView);
        RecordImagesCache.displayImage(recordBo.getThumbnailUrl(), recordIconImageView);

        titleEditText.setText(recordBo.getTitle());

        categoryName.setText(recordBo.getCategoryNamePlural());

        descriptionEditText.setText(recordBo.getDescription());

        String uploadedOn = DateFormatUtils.formatDate(recordBo.getUploadedOn(), "dd MMM yyyy hh:mm a");
        dateEditText.setText(uploadedOn);
        // Uses the same pattern as the field text, so an unchanged field compares equal in
        // isDateChanged.
        originalDateText = DateFormatUtils.formatDate(recordBo.getUploadedOn(), "dd MMM yyyy hh:mm a");

        // The match ignores case. When nothing matches, selectedCategory keeps whatever value it
        // already had, which may be null.
        for (int i = 0; i < categoryNames.size(); i++) {
            if (recordBo.getCategoryNamePlural().equalsIgnoreCase(categoryNames.get(i))) {
                selectedCategory = recordBo.getCategoryNamePlural();
                break;
            }
        }

        categoryId = recordBo.getCategoryId();

        if (categoryId != 0) {
            onCategoryIdPresent();
        }

        // Update the picker date
        updateDatePicker(listener.getDataPickerDialogRef());
    }

    public void setListener(RecordEditBottomSheetListener listener) {
        this.listener = listener;
    }

    public void setRecordBo(RecordBo recordBo) {
        this.recordBo = recordBo;
    }

    /**
     * Clears all four flags, then compares each field with the stored record. Title and
     * description are compared trimmed, category exactly, and date ignoring case. It returns true
     * if any field differs, and returns false with every flag cleared when no record is stored.
     */
    public boolean checkIfDataEdited() {
        boolean isRecordEdited = false;
        titleEdited = false;
        this.categoryEdited = false;
        dateEdited = false;
        descriptionEdited = false;
        if (recordBo != null) {
            if (!recordBo.getTitle().trim().equals(titleEditText.getText().toString().trim())) {
                isRecordEdited = true;
                titleEdited = true;
            }
            if (!recordBo.getCategoryNamePlural().equals(categoryName.getText().toString())) {
                this.categoryEdited = true;
                isRecordEdited = true;
            }
            if (!getUploadedOnText().toLowerCase().equals(dateEditText.getText().toString().toLowerCase())) {
                dateEdited = true;
                isRecordEdited = true;
            }
            if (!recordBo.getDescription().trim().equals(descriptionEditText.getText().toString().trim())) {
                isRecordEdited = true;
                descriptionEdited = true;
            }

        }
        return isRecordEdited;
    }


    /**
     * A blank title shows the title-required dialog, puts the record's title back into the field
     * and stops without sending anything. Otherwise the trimmed values, the category id and, where
     * allowed, the new date go to the host.
     */
    public void processRecordUpdatingRecord() {


        if (recordBo != null) {


            // Clean Title
            String strTitle = titleEditText.getText().toString().trim();
            String strDescription = descriptionEditText.getText().toString().trim();
            if (StringUtils.isEmpty(strTitle)) {
                showTitleRequiredDialog();
                titleEditText.setText(recordBo.getTitle());
                return;
            }

            String dateFieldValueToDisplay = null;

            // Send the date only when it changed and the record type allows editing it
            if (recordType != 2 && recordType != 3 && recordType != 7 && recordType != 8 && recordType != 9 && isDateChanged()) {
                dateFieldValueToDisplay = dateEditText.getText().toString();
            }

            // Get Category Id from selected Category name
            int recordCategoryId = RecordCategoryEnm.getIdByPluralName(selectedCategory);

            if (listener != null) {
                listener.processUpdateServerRequest(recordBo, strTitle, strDescription, dateFieldValueToDisplay, recordCategoryId);
            }
        }
    }

    /**
     * The parameter shadows the EditText field of the same name, which is why the field is reached
     * through this.
     */
    @Override
    public void saveBtnClicked(String categoryName) {
        selectedCategory = categoryName;
        this.categoryName.setText(selectedCategory);
    }

    /**
     * Reports on the flags from the most recent checkIfDataEdited call, using the record's
     * original category id. A -1 id sends nothing; otherwise each edited field pushes one
     * CleverTap event and one analytics event with value 0.
     */
    public void sendEditFieldsEvent() {
        if (categoryId != -1) {

            String category = AnalyticEvents.getCategoryNameForEvents(categoryId);
            if (titleEdited) {
                pushCategoryEvent(CleverTapConstants.KEY_RECORD_TITLE_EDITED, categoryId);
                AnalyticEvents.sendRecordViewEvents(AnalyticConstants.ACTION_RV_ENTER_TITLE, category, 0L);
            }
            if (categoryEdited) {
                pushCategoryEvent(CleverTapConstants.KEY_RECORD_CATEGORY_EDITED, categoryId);
                AnalyticEvents.sendRecordViewEvents(AnalyticConstants.ACTION_RV_EDIT_CATO, category, 0L);
            }
            if (dateEdited) {
                pushCategoryEvent(CleverTapConstants.KEY_RECORD_DATE_EDITED, categoryId);
                AnalyticEvents.sendRecordViewEvents(AnalyticConstants.ACTION_RV_EDIT_DATE, category, 0L);
            }
            if (descriptionEdited) {
                pushCategoryEvent(CleverTapConstants.KEY_RECORD_DESCRIPTION_EDITED, categoryId);
                AnalyticEvents.sendRecordViewEvents(AnalyticConstants.ACTION_RV_EDIT_DESC, category, 0L);
            }

        }
    }


    /**
     * The category id is always included; the system name is added only when the enum resolves the
     * id.
     */
    private void pushCategoryEvent(String event, int categoryId) {
        if (categoryId != -1) {
            HashMap<String, Object> eventData = new HashMap<>();
            RecordCategoryEnm recordCategoryEnm = RecordCategoryEnm.getByID(categoryId);
            if (recordCategoryEnm != null) {
                String categoryName = recordCategoryEnm.getSystemName();
                eventData.put(CleverTapConstants.KEY_CATEGORY_NAME, categoryName);
            }
            eventData.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);
            CleverTapHandler.getInstance().pushEventData(event, eventData);
        }
    }

}
