/*
 * Form field that shows chosen languages as removable chips in a flow layout, with a heading hint
 * shown when nothing is chosen. Taps on the hint, the arrow or the chips area are debounced
 * through a Handler and then reported to an AddButtonClickListener. onListFetchedFromServer feeds
 * a list into a lazily created LanguageDialog and shows it. The dialog reports its confirmed list
 * back through DoneClickListener, which redraws the chips. Removing a chip calls back into the
 * dialog so both keep the same selection. View bindings are made in init, released on detach and
 * made again on attach.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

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
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.common.layouts.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LanguageView extends LinearLayout implements IListenerView<LanguageModel>, LanguageDialog.DoneClickListener {

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.hint_textview)
    TextView mHintTextView;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.flow_container)
    View mFlowContainer;
    private String title;
    private String headingText;
    /**
     * When true, the heading text is followed by a red asterisk.
     */
    private boolean mandatory;
    /**
     * Created by setLanguageDataInEditMode or onListFetchedFromServer and null until one of them
     * runs. While it is null, onChipRemoved does nothing.
     */
    private LanguageDialog dialog;
    private Context context;
    private Unbinder unbinder;
    private AddButtonClickListener clickListener;
    /**
     * Queues the delayed add-click message used by addButtonClick.
     */
    private ClickHandler clickHandler;
    /**
     * Single selection set by showSelection. updateChips resets it to null, after which the dialog
     * adapter's list is the only record of the selection.
     */
    private LanguageModel selectedModel = null;
    /**
     * Attached only to the chip made by showSelection. It deselects the model in the dialog,
     * forgets it, removes the chip and shows the hint again. With no single selection held it does
     * nothing.
     */
    private View.OnClickListener clearListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null && selectedModel != null) {
                if (dialog != null) {
                    dialog.deselectModel(selectedModel);
                }
                selectedModel = null;
                mFlowLayout.removeAllViews();
                mHintTextView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Holds the view weakly so a pending delayed message does not keep the view reachable. The
     * message is dropped if the view has been collected or no listener is set.
     */
    private static class ClickHandler extends Handler {
        private WeakReference<LanguageView> viewRef;

        ClickHandler(LanguageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * The listener is read when the message arrives, not when it was sent, so a listener set
         * during the delay is the one that gets called.
         */
        public void handleMessage(Message msg) {
            if (this.viewRef != null && this.viewRef.get() != null) {
                AddButtonClickListener clickListener = this.viewRef.get().clickListener;
                if (clickListener != null) {
                    clickListener.onAddClick(this.viewRef.get());
                }
            }
        }
    }

    /**
     * All three constructors go through init. Without attributes, the styled values fall back to
     * their defaults: mandatory false and no heading.
     */
    public LanguageView(Context context) {
        super(context);
        this.init(context, null);
    }

    public LanguageView(Context context, @Nullable AttributeSet attrSet) {
        super(context, attrSet);
        this.init(context, attrSet);
    }

    public LanguageView(Context context, @Nullable AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        this.init(context, attrSet);
    }

    /**
     * Null is ignored. Existing chips are removed, and the item is marked selected, kept as the
     * single selection and shown as the only chip, whose remove icon clears that selection.
     */
    private void showSelection(LanguageModel selectedItem) {
        if (selectedItem == null) {
            return;
        }
        mHintTextView.setVisibility(View.INVISIBLE);
        mFlowContainer.setVisibility(VISIBLE);
        mFlowLayout.removeAllViews();
        selectedItem.setSelected(true);
        selectedModel = selectedItem;
        addChips(new ArrayList<>(Collections.singletonList(selectedItem)));
        // addChips attached onChipRemoved to this remove icon. It is replaced with clearListener
        // so that removing the single chip also clears selectedModel.
        mFlowLayout.findViewById(R.id.remove_image).setOnClickListener(clearListener);
    }

    /**
     * Inflates a chip for each item in list order, labelled with the item's title. The item is set
     * as the tag of both the text and the remove icon, and the remove icon calls onChipRemoved for
     * it. Existing chips are kept, so callers clear the layout first.
     */
    private void addChips(ArrayList<LanguageModel> selectedItems) {
        for (int index = 0; index < selectedItems.size(); index++) {
            LanguageModel selectedModel = selectedItems.get(index);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(10, 10);
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View selectedView = vi.inflate(R.layout.self_signup_langugaue_chip, null);
            if (selectedView != null) {
                UbuntuMediumTextView textView = selectedView.findViewById(R.id.speciality_text);
                if (textView != null) {
                    textView.setText(selectedModel.getTitle());
                    textView.setTag(selectedModel);
                }
                ImageView removeImage = selectedView.findViewById(R.id.remove_image);
                if (removeImage != null) {
                    removeImage.setTag(selectedModel);
                    removeImage.setOnClickListener(view -> {
                        onChipRemoved(selectedModel, view);
                    });
                }
                selectedView.setLayoutParams(layoutParams);
                mFlowLayout.addView(selectedView);
            }
        }
    }

    /**
     * Example: heading "Languages" with mandatory set gives "Languages*", with only the asterisk
     * (range 9 to 10) coloured red. When mandatory is false the title is returned unchanged.
     */
    private Spannable buildHeading(String title) {
        StringBuilder span = new StringBuilder(title);
        if (mandatory) {
            span.append("*");
        }
        Spannable spannable = new SpannableString(span);
        if (mandatory) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), title.length(), title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Redraws from a full selection list. An empty list shows the hint and hides the chips area;
     * otherwise the hint is hidden and a chip is added for each item. selectedModel is cleared, so
     * clearListener and fetchSelectedSpeciality no longer see a single selection.
     */
    private void updateChips(ArrayList<LanguageModel> selectedItems) {
        mHintTextView.setVisibility(selectedItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        mFlowContainer.setVisibility(selectedItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        selectedModel = null;
        mFlowLayout.removeAllViews();
        if (!selectedItems.isEmpty()) {
            addChips(selectedItems);
        }
    }

    public void addClickListener(AddButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick({R.id.hint_textview, R.id.arrow_imageview, R.id.flow_layout})
    public void addButtonClick(View v) {
        // Debounce: any pending message is removed and a new one is queued 250 ms ahead, so
        // several taps within that window produce one onAddClick.
        clickHandler.removeMessages(1);
        clickHandler.sendEmptyMessageDelayed(1, 250L);
    }

    private void updateHeading() {
        setHeadingText(headingText);
    }

    /**
     * Returns the single selection from showSelection. It returns null after updateChips or a
     * clear, and it never reflects the list chosen in the dialog.
     */
    public LanguageModel fetchSelectedSpeciality() {
        LanguageModel speciality = null;
        if (selectedModel != null) {
            speciality = selectedModel;
        }
        return speciality;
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
        // Binds again after a detach released the bindings.
        if (unbinder == null) {
            // Child 0 is the layout that init inflated and added, so the same views are bound
            // again.
            unbinder = ButterKnife.bind(this, getChildAt(0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the view bindings. The bound fields must not be used until the next attach.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Result of the dialog's positive button: the chips are redrawn from the confirmed list.
     */
    @Override
    public void onDoneClick(ArrayList<LanguageModel> list) {
        updateChips(list);
    }

    /**
     * Sets up the dialog for editing existing data without showing it. The full list and the
     * already chosen list go into the dialog, and the chosen list is drawn as chips right away.
     * setCancelable(false) stops the back key from closing the dialog.
     */
    @Override
    public void setLanguageDataInEditMode(ArrayList<LanguageModel> models, ArrayList<LanguageModel> selectedList) {
        if (dialog == null) {
            dialog = new LanguageDialog(this.getContext(), this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(false);
        dialog.setSelectedModel(selectedModel);
        dialog.setList(models);
        dialog.setSelectedModels(selectedList);
        updateChips(selectedList);
    }

    /**
     * Same dialog setup as edit mode, then the dialog is shown only when it is not already showing
     * and the host activity is not finishing. refreshAdapter runs after show because show runs
     * onCreate, which binds the list view that refreshAdapter scrolls.
     */
    public void onListFetchedFromServer(@NotNull List<LanguageModel> models) {
        if (dialog == null) {
            dialog = new LanguageDialog(this.getContext(), this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(false);
        dialog.setSelectedModel(selectedModel);
        dialog.setList(models);
        if (!dialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            dialog.show();
            dialog.refreshAdapter();
        }
    }

    /**
     * Inflates the layout without attaching it, binds it, then adds it to this view. If there is
     * no inflater or inflation yields nothing, the view stays empty and no attributes are read.
     * Attribute read errors are logged, and the defaults (mandatory false, heading null) remain.
     */
    private void init(Context context, AttributeSet attrSet) {
        this.context = context;
        this.clickHandler = new ClickHandler(this);
        View view = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            view = inflater.inflate(R.layout.edit_profile_language_view, this, false);
        }
        if (view == null) {
            return;
        }
        this.unbinder = ButterKnife.bind(this, view);
        this.addView(view);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrSet, R.styleable.SpecialityView, 0, 0);
        try {
            mandatory = ta.getBoolean(R.styleable.SpecialityView_sv_mandatory, false);
            headingText = ta.getString(R.styleable.SpecialityView_sv_heading);
        } catch (Exception e) {
            Debug.printException(e);
        }
        // Runs after the attributes are read, so the heading reflects the mandatory flag.
        this.updateHeading();
    }

    public void setDefaultSpeciality(LanguageModel item) {
        this.showSelection(item);
    }

    /**
     * Only the background changes. The heading and the chips are left as they are.
     */
    public void setErrorBorder() {
        relativeLayout.setBackgroundResource(R.drawable.red_border_whitebg_shape);
    }

    public void setGreyBorder() {
        relativeLayout.setBackgroundResource(R.drawable.edit_profile_gray_border_shape);
    }

    /**
     * A null or empty heading is stored but leaves the current hint text in place.
     */
    public void setHeadingText(String headingText) {
        this.headingText = headingText;
        if (StringUtils.isNotEmpty(headingText)) {
            mHintTextView.setText(buildHeading(headingText));
        }
    }

    /**
     * The heading is rebuilt so the asterisk appears or disappears at once. With no heading, the
     * flag is only stored.
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
        if (StringUtils.isNotEmpty(headingText)) {
            mHintTextView.setText(buildHeading(headingText));
        }
    }

    /**
     * Deselects the tagged model in the dialog, removes every chip, then redraws chips from what
     * is left in the dialog adapter's selected list. An empty remainder shows the hint. If the
     * dialog has not been created yet, the tap does nothing.
     */
    private void onChipRemoved(LanguageModel selectedModel, View view) {
        String name = "onClick:" + selectedModel.getTitle();
        if (dialog != null) {
            if (view.getTag() instanceof LanguageModel) {
                dialog.deselectModel((LanguageModel) view.getTag());
            }
            mFlowLayout.removeAllViews();
            ArrayList<LanguageModel> items = dialog.removeSelected((LanguageModel) view.getTag());
            if (!items.isEmpty()) {
                addChips(items);
            } else {
                mHintTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
