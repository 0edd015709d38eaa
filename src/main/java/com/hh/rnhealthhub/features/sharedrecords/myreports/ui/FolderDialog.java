/*
 * A dialog that asks for a folder name, with a title passed in by the caller. Views are bound in
 * onCreate. A text watcher then turns the save button on only while the trimmed input is
 * non-empty. Cancel notifies the listener and dismisses the dialog. Save passes the trimmed name
 * to the listener but leaves the dialog open, so the listener decides when to close it.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularEditText;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.ValidationUtils;

public class FolderDialog extends Dialog implements android.view.View.OnClickListener {

    public Context mContext;
    @BindView(R.id.report_dialog_titleView)
    UbuntuRegularTextView mTitleTextView;

    @BindView(R.id.report_dialog_EditView)
    UbuntuRegularEditText mEditTextView;


    @BindView(R.id.report_dialog_okTextView)
    UbuntuMediumTextView mSaveButton;


    @BindView(R.id.report_dialog_cancelTextView)
    UbuntuMediumTextView mCancelButton;
    private FolderDialogListener listener;
    private String title;

    /**
     * requestWindowFeature must run before any content is set, so it is done here, before onCreate
     * calls setContentView.
     */
    public FolderDialog(Context context, FolderDialogListener listener, String title) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    /**
     * setOnClickListener makes a view clickable, so setClickable(false) for save must come after
     * it, or the button would start enabled.
     */
    private void setupViews() {
        mCancelButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        mEditTextView.addTextChangedListener(textWatcher);
        mTitleTextView.setText(title);
        // Names are capped at 40 characters and limited to the characters in the accepted set
        // below.
        ValidationUtils.setMaxLength(mEditTextView, 40);
        ValidationUtils.setRecordTitleValidation(mEditTextView);
        ValidationUtils.setAcceptInPutText(mEditTextView, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#%&\'+-=^_`{}.()[];, ", ValidationUtils.KEY_TYPE_CLASS_TEXT_WITH_CAP_SENTENCES);
        ValidationUtils.setTextWatcher(mEditTextView);
        mSaveButton.setTextColor(mContext.getResources().getColor(R.color.report_bottomBarDisableTextColor));
        mSaveButton.setClickable(false);
    }

    /**
     * Rechecks the save button on every edit, including text set by populateData.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The name is trimmed first, so input of only spaces keeps save disabled. The null check
     * covers calls made before views are bound.
     */
    private void updateSaveButton() {
        if (mEditTextView != null) {
            String folderName = this.mEditTextView.getText().toString().trim();

            if (folderName.length() >= 1) {
                this.mSaveButton.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                this.mSaveButton.setClickable(true);
            } else {
                this.mSaveButton.setTextColor(mContext.getResources().getColor(R.color.report_bottomBarDisableTextColor));
                this.mSaveButton.setClickable(false);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_dialog_cancelTextView:
                if (listener != null) {
                    listener.onNegativeCLick();
                }
                dismiss();
                break;
            case R.id.report_dialog_okTextView:
                if (listener != null) {
                    // The dialog is not dismissed here, so it stays open until the listener closes
                    // it.
                    listener.onPositiveClick(mEditTextView.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the layout is set before ButterKnife binds to it, and setupViews then
     * uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_dialog);
        // Asks for the soft keyboard to show when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Must run after onCreate, since mEditTextView is null until then. Setting the text fires the
     * watcher, so an existing name enables save. The cursor is then moved to the end of the text.
     */
    public void populateData(BaseHealthReportModel data) {
        if (data != null) {
            mEditTextView.setText(data.getDisplayName());
            if (null != mEditTextView.getText() && mEditTextView.getText().length() > 0)
                mEditTextView.setSelection(mEditTextView.getText().length());
        }
    }

}
