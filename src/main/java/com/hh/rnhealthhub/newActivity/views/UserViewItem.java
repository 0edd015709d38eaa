/*
 * A user chip that toggles between a small avatar circle and an expanded pill showing the display
 * name, a divider and a delete cross. A tap on the chip switches between setShortState and
 * setLongState, which change the visibility of these same child views and record the mode in
 * isExpanded. A tap on the cross passes this item to the UIRequestDeleteListener. Only the
 * constructor taking a UserDto builds the children, because init needs both the user and the
 * stored context.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.common.CSS;
import com.hh.rnhealthhub.components.listeners.UIRequestDeleteListener;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AS;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.StyleHelper;
import com.hh.rnhealthhub.utils.drawables.backgrounds.RoundRectangleBackground;
import com.galsavik.hh.doctor.R;

public class UserViewItem extends LinearLayout implements View.OnClickListener {
    private Context context;
    private UserDto user;
    private LinearLayout expandedLayout;
    private boolean isExpanded;
    private LinearLayout circleLayout;
    private View divider;
    private UIRequestDeleteListener deleteListener;
    private ImageView deleteIcon;
    private TextView nameTextView;
    private LinearLayout deleteContainer;

    /**
     * Stores neither context nor user and does not run init, so no child views are built by this
     * constructor.
     */
    public UserViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserViewItem(Context context, UserDto user) {
        super(context);
        this.user = user;
        this.context = context;
        init();
    }

    public UserDto getUser() {
        return user;
    }

    public void init() {
        setGravity(Gravity.CENTER);
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        circleLayout = (LinearLayout) mInflater.inflate(com.hh.rnhealthhub.R.layout.circle_with_text_view, null);
        TextView initialTextView = (TextView) circleLayout.findViewById(R.id.contact_icon_name);
        final CircleImageView imageView = (CircleImageView) circleLayout.findViewById(R.id.contact_icon_image);
        imageView.setBorderWidth(3);
        imageView.setBorderColor(getResources().getColor(com.hh.rnhealthhub.R.color.added_record_circle_color));
        initialTextView.setText(Tools.getUserInitial(user.getName()));
        initialTextView.setBackgroundDrawable(getResources().getDrawable(com.hh.rnhealthhub.R.drawable.added_record_circle));
        initialTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setBitmap(user.getProfileImageUrl(),imageView,initialTextView);
        LLM.addInParent(this, circleLayout, 45, 45, 0);

        expandedLayout = new LinearLayout(getContext());
        expandedLayout.setOrientation(VERTICAL);
        nameTextView = new UbuntuRegularTextView(getContext());
        nameTextView.setText(user.getDisplayName());
        nameTextView.setGravity(Gravity.CENTER);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameTextView.setTextColor(getResources().getColor(com.hh.rnhealthhub.R.color.white));
        LLM.addFullInParent(expandedLayout, nameTextView);
        // The name pill, divider and delete cross start GONE to match the short state without
        // calling setShortState.
        expandedLayout.setVisibility(GONE);
        LLM.addInParent(this, expandedLayout, -999, 45, 0);
        divider = new View(getContext());
        divider.setBackgroundColor(CSS.BACKGROUND_COLOR);
        divider.setVisibility(GONE);
        LLM.addInParent(this, divider, 1, -999, 0);
        LLM.setMargin(divider, 10, 3, 0, 3);
        deleteContainer = new LinearLayout(getContext());
        deleteContainer.setGravity(Gravity.CENTER);
        deleteIcon = new ImageView(getContext());
        // Lets the cross draw the pressed state of its container, which is the view that actually
        // receives the delete click.
        deleteIcon.setDuplicateParentStateEnabled(true);
        deleteIcon.setImageResource(com.hh.rnhealthhub.R.drawable.cross_icon);
        LLM.addInParent(deleteContainer, deleteIcon, -999, -999, 0);
        deleteContainer.setVisibility(GONE);
        // The container, not the icon, is the delete target, and onClick recognises it by
        // reference.
        deleteContainer.setOnClickListener(this);

        LLM.addInParent(this, deleteContainer, 40, 40, 0);
        // Minimum width matches the 40-sized delete container added just above.
        setMinimumWidth(AS.getInPixels(40));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteContainer) {
            deleteListener.requestDelete(this);
        } else if (isExpanded) {
            setShortState();
        } else {
            setLongState();
        }
    }

    /**
     * The nameTextView parameter here is the initial label, not the field of the same name. An
     * http URL only gets the circle border drawable and leaves the visibilities as they were. A
     * value starting with "doc" is resolved to a drawable by name and swapped in later. Any other
     * value, including null or empty, shows the initial and hides the image.
     */
    public void setBitmap(final String profileImage, ImageView imageView, TextView nameTextView) {

        if (profileImage != null && !profileImage.isEmpty()) {
            if (profileImage.toLowerCase().startsWith("http")) {
                imageView.setBackgroundDrawable(getResources().getDrawable(com.hh.rnhealthhub.R.drawable.circle_border));
                return;

            } else if (profileImage.startsWith("doc")) {

                // Posted, so the drawable swap and visibility change run later on the UI thread
                // rather than during init.
                post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageResource(getResources().getIdentifier(profileImage, "drawable", "com.hh.healthhub"));
                        nameTextView.setVisibility(GONE);
                        imageView.setVisibility(VISIBLE);

                    }
                });
                return;

            }
        }
        nameTextView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);


    }

    public void setDeleteListener(UIRequestDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Expanded mode sets a rounded background with a radius from AS.getInPixels(25), hides the
     * circle, shows the name, divider and cross, and applies padding through StyleHelper.
     * setShortState undoes each of these steps.
     */
    public void setLongState() {
        setBackgroundDrawable(new RoundRectangleBackground(getResources().getColor(com.hh.rnhealthhub.R.color.record_circle_color), AS.getInPixels(25)));
        isExpanded = true;
        circleLayout.setVisibility(GONE);
        expandedLayout.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        deleteContainer.setVisibility(VISIBLE);
        StyleHelper.setPadding(this, 20, 2, 0, 2);
    }

    /**
     * Clearing the background and setting the padding to zero returns the item to the bare circle
     * shown after init.
     */
    public void setShortState() {
        isExpanded = false;
        setBackgroundDrawable(null);
        circleLayout.setVisibility(VISIBLE);
        expandedLayout.setVisibility(GONE);
        divider.setVisibility(GONE);
        deleteContainer.setVisibility(GONE);
        StyleHelper.setPadding(this, 0);
    }
}
