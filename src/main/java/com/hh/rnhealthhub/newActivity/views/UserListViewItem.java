/*
 * A contact list row that inflates the contact item layout into itself and fills it from a UserDto
 * with a name, a number prefixed by the country code, and either an initial letter or a profile
 * picture. setValues is the entry point. It stores the user first, because the image helpers read
 * the stored userDto rather than their arguments when they choose between an http picture and the
 * initial. Both constructors run init, which must happen before setValues, since init assigns the
 * text and image fields.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

public class UserListViewItem extends LinearLayout {
    private LayoutInflater mInflater;
    public TextView contactNameTextView;
    public TextView contactNumberTextView;
    private TextView initialTextView;
    private UserDto userDto;
    private Context context;
    public CircleImageView userIconPic;

    public UserListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    public UserListViewItem(Context context) {
        super(context);

        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }
    private boolean isHttpProfileImage() {
        return StringUtils.isNotEmpty(userDto.getProfileImageUrl()) && userDto.getProfileImageUrl().toLowerCase().startsWith("http");
    }

    /**
     * Visibility is settled first from the stored user. An http URL then only gets the circle
     * border drawable, while a value starting with "doc" is resolved as a drawable resource name
     * and shown in place of the initial. Any other value leaves the initial visible, as
     * updateImageVisibility set it.
     */
    private void applyProfileImage(String profileImageUrl, ImageView imageView, TextView nameTextView) {

        updateImageVisibility();

        if (isHttpProfileImage()) {
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_border));
        } else if (profileImageUrl != null && profileImageUrl.startsWith("doc")) {
            userIconPic.setImageResource(getResources().getIdentifier(profileImageUrl, "drawable", "com.hh.healthhub"));
            userIconPic.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.GONE);
        }
    }

    private void updateImageVisibility() {
        if (isHttpProfileImage()) {
            initialTextView.setVisibility(View.GONE);
            userIconPic.setVisibility(View.VISIBLE);
        } else {
            initialTextView.setVisibility(View.VISIBLE);
            userIconPic.setVisibility(View.GONE);
        }
    }
    public UserDto getUserDto() {
        return userDto;
    }


    public void init() {
        View v = mInflater.inflate(R.layout.contact_list_item, null);
        contactNameTextView = (TextView) v.findViewById(R.id.contact_name);
        contactNameTextView = (TextView) v.findViewById(R.id.contact_name);
        contactNumberTextView = (TextView) v.findViewById(R.id.contact_number);
        initialTextView = (TextView) v.findViewById(com.galsavik.hh.doctor.R.id.contact_icon_name);
        userIconPic= (CircleImageView) v.findViewById(com.galsavik.hh.doctor.R.id.contact_icon_image);


        addView(v);
    }

    public void setUser(UserDto userDto) {
        this.userDto = userDto;
    }

    public void setValues(UserDto userDto) {
        setUser(userDto);
        contactNameTextView.setText(userDto.getName());

        // A null or empty country code adds nothing, so there is no leading space: "+91" with
        // "12345" gives "+91 12345", while null with "12345" gives "12345".
        String stringData = userDto.getCountryCode() == null ? "" : userDto.getCountryCode();
        if (StringUtils.isNotEmpty(stringData)) {
            stringData += " ";
        }
        stringData += userDto.getNumber();

        contactNumberTextView.setText(stringData);
        initialTextView.setText(Tools.getUserInitial(userDto.getName().trim()));
        // Runs before applyProfileImage, so the URL-based visibility chosen there decides what
        // finally shows.
        Tools.updateProfileImageState(false, userIconPic,initialTextView);
        applyProfileImage(userDto.getProfileImageUrl(), userIconPic,initialTextView);


    }

}
