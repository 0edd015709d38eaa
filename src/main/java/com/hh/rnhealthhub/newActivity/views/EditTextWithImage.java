/*
 * Wraps an inflated EditText with helpers for compound drawables, an italic hint and an optional
 * date-entry mode. setDateDialog with DATE_KEY_BOARD makes focus and finger-up open a
 * DatePickerDialog that was created once, at construction, from mCalendar. The date-set listener
 * zero-pads the chosen day and month into dd/MM/yyyy. It rejects a date after the current moment
 * with a toast and reopens the dialog, and otherwise copies the date into mCalendar and writes it
 * back into the field.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditTextWithImage extends LinearLayout {
    public static final int DATE_KEY_BOARD=1000;
    public EditText mEditText;
    Context mContext;
    /**
     * Starts at the construction time; the dialog's initial date comes from it, and each accepted
     * date is written into it.
     */
    Calendar mCalendar=Calendar.getInstance();
    DatePickerDialog mDialog;





    public EditTextWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initViews();
    }


    private void initViews()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.edit_text_with_left_icon, this);
        mEditText = (EditText) linearLayout.findViewById(R.id.id_edit_text_with_left_icon);
        mEditText.setHintTextColor(getResources().getColor(R.color.gray));
        mEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_border_shape) );

        // mDateSetListener is a field initializer, which runs before the constructor body, so it
        // is already assigned when this dialog is built.
        mDialog = new DatePickerDialog(mContext, mDateSetListener,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        mDialog.setCancelable(false);





    }






    public Editable getText() {
        return mEditText.getText();
    }
    /**
     * Each drawable setter passes nulls for the other sides, so it clears drawables set earlier,
     * e.g. setBottomDrawable after setLeftDrawable leaves only the bottom one.
     */
    public void setBottomDrawable(Drawable drawable)
    {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,drawable);
    }
    public void setDateDialog(int inputType)
    {
        switch (inputType)
        {
            case DATE_KEY_BOARD:
                mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if(!mDialog.isShowing())
                                mDialog.show();


                        }
                    }
                });
                // Returning true consumes every touch, so the EditText's own touch handling such
                // as cursor placement does not run; the dialog opens on finger up if not already
                // showing.
                mEditText.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction()==MotionEvent.ACTION_UP)
                        {
                           if(!mDialog.isShowing())
                           {
                               mDialog.show();
                           }
                        }
                        return true;
                    }
                });
                break;
            default:
                break;
        }
    }
    public void setHint(CharSequence hint) {
        // The hint is parsed as HTML inside an italic tag, so markup characters in the hint are
        // interpreted too.
        mEditText.setHint(Html.fromHtml("<i>"+hint+"</i>"));
    }
    public void setLeftDrawable(Drawable drawable)
    {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }

    public void setLeftRightDrawable(Drawable left,Drawable right)
    {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(left,null,right,null);
    }

    public void setRightDrawable(Drawable drawable)
    {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
    }

    public void setText(CharSequence date) {
        mEditText.setText(date);
    }

    public void setTopDrawable(Drawable drawable)
    {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }




    public void showEmptyErrorDialog(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat,Locale.US);
            // monthOfYear is zero-based, hence the +1; single-digit values get a leading zero, so
            // day 5 becomes 05 and month index 8 becomes 09, matching the dd/MM/yyyy pattern used
            // to parse.
            String dayStr=dayOfMonth+"", monthStr=monthOfYear+1+"";
            if(String.valueOf(dayOfMonth).length()==1)
            {
                dayStr="0"+dayOfMonth;
            }
            if(String.valueOf(monthOfYear+1).length()==1)
            {
                monthStr="0"+(monthOfYear+1);
            }
            String dateString=dayStr+"/"+monthStr+"/"+year;

            Date newDate= DateUtils.getStartofDay(DateFormatUtils.parseDate(sdf,dateString));
            Date currentDate=new Date();
            if(newDate.after(currentDate))
            {
                showEmptyErrorDialog(getResources().getString(R.string.invalid_birth_date_error));
                // Reopening keeps the user in the picker until a date that passes this check is
                // chosen.
                if(mDialog!=null&&!mDialog.isShowing())
                    mDialog.show();
            }
            else {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateText();
            }
        }

    };

    /**
     * Writes mCalendar back in the same dd/MM/yyyy pattern with a US locale, so the digits are
     * ASCII whatever the device locale.
     */
    private void updateDateText()
    {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat,Locale.US);
        mEditText.setText(sdf.format(mCalendar.getTime()));
    }
}
