/*
 * Shows a dialog with a date picker, a custom title and OK and cancel buttons, and reports the
 * choice or the cancel through a CustomDateChangeListener. Each constructor sets the content and
 * binds both buttons before returning, so the setters can be called straight after construction.
 * Dates travel as dd/MM/yyyy text: setDateInDatePicker parses that shape and getDateFromDatePicker
 * produces it. setMinDate and setMaxDate pass epoch-millisecond bounds straight to the picker.
 */
package com.hh.rnhealthhub.newActivity.customComponents.EditProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.listener.CustomDateChangeListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomOldDatePickerDialog extends Dialog {

    private DatePicker datePicker;
    private TextView titleView;
    private Button okButton, cancelButton;
    private CustomDateChangeListener dateChangeListener;

    public CustomOldDatePickerDialog(Context context) {
        // The one-argument constructor always uses R.style.CustomDialog as its theme.
        super(context,R.style.CustomDialog);
        initViews();
    }

    public CustomOldDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    protected CustomOldDatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    private void initViews() {
        // Android only accepts window features requested before content is set, so this call has
        // to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_old_date_picker_dialog_layout);
        datePicker = findViewById(R.id.date_picker);
        titleView = findViewById(R.id.custom_title);
        okButton = findViewById(R.id.ok_action);
        okButton.setOnClickListener(onOkClickListener);
        cancelButton = findViewById(R.id.cancel_action);
        cancelButton.setOnClickListener(onCancelClickListener);
    }

    /**
     * Neither button dismisses the dialog; closing it is left to the listener. Without a listener
     * a tap is ignored.
     */
    View.OnClickListener onOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           if(dateChangeListener!=null)
               dateChangeListener.onDateSet(getDateFromDatePicker(datePicker));
        }
    };

    View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(dateChangeListener!=null)
                dateChangeListener.onCancel();
        }
    };

    /**
     * Starts from the current instant and overwrites only the date, so the time of day is now. The
     * picker's month is zero-based, as Calendar expects, so it is passed unchanged.
     */
    public String getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year =  datePicker.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    public DatePicker getDatePicker(){
        return datePicker;
    }

    public void setCustomDateChangeListener(CustomDateChangeListener customDateChangeListener){
        this.dateChangeListener = customDateChangeListener;
    }

    public void setCustomTitle(String title){
        titleView.setText(title);
    }

    /**
     * Day, month, year order: "31/12/1999" sets year 1999, month 11 and day 31. Anything not split
     * into three parts is ignored, and a non-numeric part throws NumberFormatException.
     */
    public void setDateInDatePicker(String date){
        String[] dateArray = date.split("/");
        if(dateArray.length==3)
            datePicker.init(Integer.valueOf(dateArray[2]),Integer.valueOf(dateArray[1])-1,Integer.valueOf(dateArray[0]),null);
    }

    /**
     * Both bounds are milliseconds since the epoch, as DatePicker expects.
     */
    public void setMaxDate(long maxDate){
        datePicker.setMaxDate(maxDate);
    }
    public void setMinDate(long minDate){
        datePicker.setMinDate(minDate);
    }
}
