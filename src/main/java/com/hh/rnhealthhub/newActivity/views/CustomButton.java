/*
 * A centered button inflated from the blue_button layout. Clicks on its inner TextView are
 * forwarded to a ButtonClickListener, with this CustomButton passed as the source.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.listener.ButtonClickListener;

public class CustomButton extends LinearLayout {

    Context context;
    TextView label;
    ButtonClickListener clickListener;

    public CustomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
        setGravity(Gravity.CENTER);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.blue_button, this);
        TextView button = (TextView) view.findViewById(R.id.id_view_blue_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onButtonAction(CustomButton.this);
            }
        });
        this.label = button;
    }

    /**
     * This is an overload and not an override of View's setOnClickListener. Only clicks that land
     * on the inner label reach this listener.
     */
    public void setOnClickListener(ButtonClickListener listener) {
        this.clickListener = listener;
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
