/*
 * A LinearLayout that shows a heading hint and the chosen languages as removable chips in a
 * FlowLayout. A tap on the container, the hint or the bordered layout goes through ClickHandler
 * with a 250 ms delay, and then to AddButtonClickListener.onAddClick. When a list arrives through
 * onListFetchedFromServer, one reused LanguageDialog is shown with the current selection. Its done
 * callback, onDoneClick, replaces the chips through showItems, and removing a chip updates the
 * dialog's selection through deselect and removeSelected. Bound views are set up in init, cleared
 * on detach and bound again on attach.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LanguageView extends LinearLayout implements IListenerView<LanguageModel>, LanguageDialog.DoneClickListener {

    /**
     * Stored so that setMandatory and updateHeading can rebuild the hint text. It starts from the
     * sv_heading attribute.
     */
    private String headingText;

    /**
     * When true, buildHeading adds a red asterisk to the heading.
     */
    private boolean mandatory;

    /**
     * ClickHandler reads this only when the delayed message fires. While it is null, taps do
     * nothing.
     */
    private AddButtonClickListener clickListener;

    /**
     * Only stored and returned here.
     */
    private String title;

    /**
     * Kept so that onListFetchedFromServer can check that the Activity is not finishing before it
     * shows the dialog.
     */
    private Context context;

    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;

    @BindView(R.id.hint_textview)
    TextView mHintTextView;

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;

    @BindView(R.id.flow_container)
    View mFlowContainer;


    /**
     * Delays and merges taps before they reach clickListener.
     */
    private ClickHandler handler;

    /**
     * The single chip set by selectModel, which is handed to the dialog as the preselection.
     * removeListener and showItems reset it to null.
     */
    private LanguageModel selectedModel = null;

    /**
     * Created on the first onListFetchedFromServer and reused after that. While it is null,
     * onChipRemoved ignores taps.
     */
    private LanguageDialog dialog;

    /**
     * Null from a detach until the next attach binds the views again.
     */
    private Unbinder unbinder;


    public LanguageView(Context context) {
        super(context);
        init(context, null);
    }

    public LanguageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LanguageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Clears the single selection made by selectModel, both in the dialog and in the view, and
     * shows the hint again. mFlowContainer stays as it was.
     */
    private View.OnClickListener removeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null || selectedModel == null) {
                return;
            }
            if (dialog != null) {
                dialog.deselect(selectedModel);
            }
            selectedModel = null;
            mFlowLayout.removeAllViews();
            mHintTextView.setVisibility(VISIBLE);
        }
    };

    /**
     * A null argument is ignored. The model is marked selected and stored, so the next
     * onListFetchedFromServer passes it to the dialog as the preselection. Existing chips are
     * cleared and the model is shown as the only chip, whose remove icon clears the selection.
     */
    private void selectModel(LanguageModel speciality) {
        if (speciality == null) {
            return;
        }
        mHintTextView.setVisibility(INVISIBLE);
        mFlowContainer.setVisibility(VISIBLE);
        mFlowLayout.removeAllViews();
        speciality.setSelected(true);
        selectedModel = speciality;
        // The singleton is copied into an ArrayList because addChips takes that type.
        addChips(new ArrayList<>(Collections.singletonList(speciality)));
        // After the clear above, the only remove_image in the layout belongs to this chip. Setting
        // the listener here replaces the onChipRemoved listener that addChips set.
        mFlowLayout.findViewById(R.id.remove_image).setOnClickListener(removeListener);
    }

    /**
     * Appends one inflated chip per model without clearing, so every caller clears mFlowLayout
     * first. Both the text view and the remove icon carry the model as their tag, which lets
     * onChipRemoved know which model was tapped.
     */
    private void addChips(ArrayList<LanguageModel> list) {

        for (int i = 0; i < list.size(); i++) {
            // Inflate the new view from XML
            LanguageModel model = list.get(i);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(10, 10);
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = vi.inflate(R.layout.self_signup_langugaue_chip, null);
            if (convertView != null) {
                UbuntuMediumTextView textTextView = convertView.findViewById(R.id.speciality_text);
                if (textTextView != null) {
                    textTextView.setText(model.getTitle());
                    textTextView.setTag(model);
                }
                ImageView removeImage = convertView.findViewById(R.id.remove_image);
                if (removeImage != null) {
                    removeImage.setTag(model);
                    removeImage.setOnClickListener((v) -> onChipRemoved(v));
                }
                convertView.setLayoutParams(params);
                mFlowLayout.addView(convertView);
            }
        }
    }

    /**
     * For example, "Language" with mandatory set gives "Language*". The red span covers only index
     * 8 to 9, which is the asterisk. When mandatory is false, the text is returned unchanged with
     * no span.
     */
    private Spannable buildHeading(String s) {
        StringBuilder builder = new StringBuilder(s);
        if (mandatory) {
            builder.append("*");
        }
        Spannable spannable = new SpannableString(builder);
        if (mandatory) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), s.length(), s.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Replaces every chip with the given list. An empty list shows the hint and hides the
     * container. selectedModel becomes null, so fetchSelectedSpeciality returns null after the
     * dialog's done, even when chips are shown.
     */
    private void showItems(ArrayList<LanguageModel> list) {
        mHintTextView.setVisibility(list.isEmpty() ? VISIBLE : INVISIBLE);
        mFlowContainer.setVisibility(list.isEmpty() ? INVISIBLE : VISIBLE);
        selectedModel = null;
        mFlowLayout.removeAllViews();
        if (!list.isEmpty()) {
            addChips(list);
        }
    }

    /**
     * Called at the end of init, after the attributes have been read.
     */
    private void updateHeading() {
        setHeadingText(headingText);
    }
    /**
     * Acts only once the dialog exists. It deselects the tapped model, clears all chips and
     * rebuilds them from the list that removeSelected returns. When that list is empty, the hint
     * is shown again.
     */
    private void onChipRemoved(View v) {
        String message = "onClick:" + v.getTag();
        if (dialog != null) {
            if (v.getTag() instanceof LanguageModel) {
                dialog.deselect((LanguageModel) v.getTag());
            }
            mFlowLayout.removeAllViews();
            ArrayList<LanguageModel> items = dialog.removeSelected((LanguageModel) v.getTag());
            if (!items.isEmpty()) {
                addChips(items);
            } else {
                mHintTextView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * If no inflater is available, this returns before binding, so the bound fields and unbinder
     * stay null.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        handler = new ClickHandler(this);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (li != null) {
            view = li.inflate(R.layout.self_signup_language_view, this, false);
        }
        if (view == null) {
            return;
        }
        unbinder = ButterKnife.bind(this, view);
        addView(view);
        // For a view built in code, attrs is null, so the reads below give false and null.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SpecialityView,
                0, 0
        );
        // A failed read is only logged, and updateHeading still runs with whatever was read.
        try {
            // The mandatory flag defaults to false.
            mandatory = ta.getBoolean(R.styleable.SpecialityView_sv_mandatory, false);
            headingText = ta.getString(R.styleable.SpecialityView_sv_heading);
        } catch (Exception e) {
            Debug.printException(e);
        }
        // An empty heading leaves the hint text from the layout.
        updateHeading();
    }

    /**
     * Clearing the pending message before posting a new one merges fast taps into one. For
     * example, taps at 0 ms and 100 ms give a single onAddClick at about 350 ms.
     */
    @OnClick({R.id.flow_container, R.id.hint_textview, R.id.relative_layout})
    public void addButtonClick(View v) {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 250);
    }

    public void addClickListener(AddButtonClickListener listener) {
        this.clickListener = listener;
    }

    public LanguageModel fetchSelectedSpeciality() {
        if (selectedModel != null) {
            return selectedModel;
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again after a detach cleared the bound views.
        if (unbinder == null) {
            // Child 0 is the layout that init inflated and added.
            unbinder = ButterKnife.bind(this, getChildAt(0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears all bound views until the next attach binds them again.
        unbinder.unbind();
        unbinder = null;
    }


    @Override
    public void onDoneClick(ArrayList<LanguageModel> list) {
        // Called by the dialog with the final chosen list.
        showItems(list);
    }

    @Override
    public void onListFetchedFromServer(@NotNull List<LanguageModel> arrayList) {
        if (dialog == null) {
            dialog = new LanguageDialog(getContext(), this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(false);
        dialog.setSelectedSpeciality(selectedModel);
        dialog.setList(arrayList);
        if (!dialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            dialog.show();
            dialog.refreshAdapter();
        }
    }

    public void setDefaultSpeciality(LanguageModel model) {
        selectModel(model);
    }

    public void setErrorBorder() {
        // Shows the error border. setGreyBorder swaps it back.
        relativeLayout.setBackgroundResource(R.drawable.red_border_whitebg_shape);
    }

    public void setGreyBorder() {
        relativeLayout.setBackgroundResource(R.drawable.gray_border_whitebg_shape);
    }


    /**
     * The value is stored even when it is empty, but the hint text changes only for a non-empty
     * heading. Clearing the heading therefore leaves the old text shown.
     */
    public void setHeadingText(String headingText) {
        this.headingText = headingText;
        if(StringUtils.isNotEmpty(headingText)) {
            mHintTextView.setText(buildHeading(headingText));
        }
    }

    /**
     * Rebuilds the heading at once, so the asterisk appears or disappears without another
     * setHeadingText.
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
        if(StringUtils.isNotEmpty(headingText)) {
            mHintTextView.setText(buildHeading(headingText));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, and holds the view only weakly, so a pending delayed message does not keep a
     * detached view alive.
     */
    private static class ClickHandler extends Handler {

        private WeakReference<LanguageView> viewRef;

        ClickHandler(LanguageView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener is read when the message fires, so one set after the tap still gets the
            // callback.
            if (viewRef != null && viewRef.get() != null) {
                AddButtonClickListener clickListener = viewRef.get().clickListener;
                if (clickListener != null) {
                    clickListener.onAddClick(viewRef.get());
                }
            }
        }
    }
}
