/*
 * Inflates a footer layout into this LinearLayout and turns the tail of a string resource into a
 * tappable link that opens TermsAndConditionActivity. The constructor stores the context and then
 * runs initView once. setLayOutBgColor relies on footerLayout being found during that inflation,
 * and TermsLinkSpan uses the stored context when it is tapped.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.activities.TermsAndConditionActivity;

public class TermsAndConditionView extends LinearLayout {
    /**
     * Assigned before initView runs so that both the inflater lookup and the link span's click
     * handler can use it.
     */
    Context context;
    private View footerLayout;

    public TermsAndConditionView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to this view, and inflate then
        // returns the root itself, which is why the cast to TermsAndConditionView holds.
        TermsAndConditionView view = (TermsAndConditionView) ((LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.terms_and_condition_view, this);

        // Stays null if the layout has no view with this id, and setLayOutBgColor checks for that.
        this.footerLayout = view.findViewById(R.id.login_footer_layout);

        TextView terms_condiTextView = view.findViewById(R.id.login_terms_condition);
        SpannableString spannableString = new SpannableString(context.getString(R.string.login_footer_terms_condition));
        // Links characters from index 33 to the end of the trimmed string, so the resource text
        // must be longer than 33 characters or setSpan throws.
        spannableString.setSpan(new TermsLinkSpan(), 33, context.getString(R.string.login_footer_terms_condition).trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms_condiTextView.setClickable(true);
        terms_condiTextView.setText(spannableString);
        // LinkMovementMethod is what sends taps on the span to TermsLinkSpan.onClick; without it
        // the text is drawn but taps on it do nothing.
        terms_condiTextView.setMovementMethod(LinkMovementMethod.getInstance());
        terms_condiTextView.setLinkTextColor(getResources().getColor(R.color.white));

        // The view fills its parent's width and wraps its content height; bottom gravity and
        // weight 1 are written onto the same params object after it has been attached.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setGravity(Gravity.BOTTOM);
        params.gravity = Gravity.BOTTOM;
        params.weight = 1;
    }

    public void setLayOutBgColor(int color) {
        if(footerLayout != null){
            footerLayout.setBackgroundColor(color);
        }
    }
    /**
     * A non-static inner class so that onClick can reach the outer context; each tap starts a new
     * TermsAndConditionActivity.
     */
    class TermsLinkSpan extends ClickableSpan {
        public TermsLinkSpan() {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, TermsAndConditionActivity.class);
            context.startActivity(intent);
        }
    }

}
