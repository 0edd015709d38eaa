/*
 * Shows a date picker in a bottom sheet and reports the chosen day as text through a
 * CustomDateChangeListener when the OK view is tapped. Every constructor inflates the layout and
 * wires the OK view before returning, so getDatePicker and setDateInDatePicker can be used right
 * after construction. Dates go in as day/month/year text split on slashes and come out formatted
 * by DateFormatUtils.standardDateFormat.
 */
package com.hh.rnhealthhub.newActivity.customComponents.EditProfile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.listener.CustomDateChangeListener;
import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.util.Calendar;

public class CustomOldDatePickerBottomSheet extends BottomSheetDialog {

    private DatePicker datePicker;
    private TextView okActionView;
    private CustomDateChangeListener dateChangeListener;


    public CustomOldDatePickerBottomSheet(Context context) {
        super(context);
        initViews();
    }

    public CustomOldDatePickerBottomSheet(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    protected CustomOldDatePickerBottomSheet(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.custom_old_date_picker_bottom_sheet_layout);
        datePicker = findViewById(R.id.date_picker);
        okActionView = findViewById(R.id.ok_action);
        okActionView.setOnClickListener(onOkClickListener);
    }

    /**
     * With no listener set a tap does nothing, and the sheet is not dismissed here, so closing it
     * is left to the listener or the caller.
     */
    View.OnClickListener onOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           if(dateChangeListener!=null)
               dateChangeListener.onDateSet(getDateFromDatePicker(datePicker));
        }
    };

    /**
     * Copies the picker's day, month and year onto a Calendar that starts at the current instant,
     * so the time of day stays at now. The picker and Calendar both count months from zero, so no
     * shift is needed.
     */
    public String getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year =  datePicker.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return DateFormatUtils.standardDateFormat.format(calendar.getTime());
    }

    public DatePicker getDatePicker(){
        return datePicker;
    }

    public void setCustomDateChangeListener(CustomDateChangeListener customDateChangeListener){
        this.dateChangeListener = customDateChangeListener;
    }

    /**
     * Expects day, month and year in that order: "05/03/2020" gives year 2020, zero-based month 2
     * and day 5. Text that does not split into exactly three parts is ignored, and a non-numeric
     * part makes Integer.valueOf throw NumberFormatException.
     */
    public void setDateInDatePicker(String date){
        String[] dateArray = date.split("/");
        if(dateArray.length==3)
            datePicker.init(Integer.valueOf(dateArray[2]),Integer.valueOf(dateArray[1])-1,Integer.valueOf(dateArray[0]),null);
    }
}
