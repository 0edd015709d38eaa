/*
 * Profile card view that inflates share_user_profile_card and shows an avatar, initials, a name,
 * an ID line and one action button. Callers fill it through one of three paths: populateValues for
 * a full profile, populatePartnerValues for a partner link share, or setRestrictedData for a
 * reduced view. The action button sends clicks to an ActionButtonListener together with the id set
 * by setAction. Of the TaskListener callbacks, only performPostExecution does anything: it swaps
 * in the signed-in user's locally stored image.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.components.listeners.ActionButtonListener;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.CircleImageView;
import com.hh.rnhealthhub.newActivity.views.CriticalIndicatorTextView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import org.apache.http.HttpResponse;

public class SharedUserProfileComponent extends FrameLayout implements TaskListener, View.OnClickListener {

    private CircleImageView avatarImage;
    private UbuntuRegularTextView initialText;
    private CriticalIndicatorTextView nameText;
    private TextView idText;
    private LinearLayout actionButtonLayout;
    private ImageView coverImage;
    private ImageView actionImage;
    private View separatorLine;
    /**
     * Kept from construction, but the methods shown use getContext() and getResources() instead.
     */
    private Context context;

    public SharedUserProfileComponent(Context context) {
        this(context, null);
    }

    public SharedUserProfileComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here, and inflation must come before setupViews because setupViews
     * finds the child views by id.
     */
    public SharedUserProfileComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.share_user_profile_card, this);
        this.context = context;
        setupViews();
    }

    /**
     * Binds the child views and styles them. The avatar starts as a solid colored circle sized
     * from a dimension resource, which stays until a real image is loaded. Padding is 10 pixels on
     * each side.
     */
    private void setupViews() {
        setPadding(10, 10, 10, 10);
        findViewById(R.id.userDetailRlt).setBackgroundColor(getResources().getColor(R.color.app_bg));
        initialText = (UbuntuRegularTextView) findViewById(R.id.user_initial_name_text_view);
        nameText = (CriticalIndicatorTextView) findViewById(R.id.userNameTv);
        idText = (TextView) findViewById(R.id.userIdTv);
        actionButtonLayout = (LinearLayout) findViewById(R.id.action_button_llt);
        avatarImage = (CircleImageView) findViewById(R.id.avatarImage);
        avatarImage.setBorderColor(getResources().getColor(R.color.shared_user_profile_circle_border_color));
        avatarImage.setImageBitmap((Tools.getCircularColoredBitmap
                ((int) getContext().getResources().getDimension(R.dimen.user_profile_tool_bar_circle_image_width_height),
                        getResources().getColor(R.color.progile_icon_progress_normal))));
        coverImage = (ImageView) findViewById(R.id.cover_img);
        actionImage = (ImageView) actionButtonLayout.findViewById(R.id.action_img);
        actionButtonLayout.setOnClickListener(this);
        separatorLine = findViewById(R.id.profile_line_seprator);
        separatorLine.setBackgroundColor(getResources().getColor(R.color.shared_user_profile_medical_history));
        nameText.setTextColor(getResources().getColor(R.color.shared_user_profile_medical_history));
        idText.setTextColor(getResources().getColor(R.color.shared_user_profile_medical_history));
    }

    @Override
    public void updateProgress(Integer... percentages) {

    }

    @Override
    public void performInBackground(HttpResponse... httpResponses) {

    }

    /**
     * Replaces the avatar only when AuthDetails.profileImageUrl names a file that exists, so the
     * avatar shows the signed-in user's stored image.
     */
    @Override
    public void performPostExecution(Integer statusCode) {
        if (AuthDetails.profileImageUrl != null && Tools.isFileExists(AuthDetails.profileImageUrl)) {
            loadLocalAvatar();
        }
    }

    /**
     * If the file cannot be decoded, decodeFile yields null and the current avatar is left as it
     * is.
     */
    private void loadLocalAvatar() {
        Bitmap bitmap = BitmapFactory.decodeFile(AuthDetails.profileImageUrl);
        if (bitmap != null) {
            avatarImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void performPreExecution() {

    }

    @Override
    public void onError(Object statusCode) {

    }

    private void updateCriticalState(ProfileDto mProfileDto) {
        if (mProfileDto != null && RoomDatabaseManager.getInstance().isContainsCritical(mProfileDto.getMedicalInfo())) {
            if (mProfileDto.checkSecureTag("@user_vip") && mProfileDto.checkSecureTag("@vip_user_medical_info")) {
                nameText.setIsCritical(true);
            } else if (!mProfileDto.checkSecureTag("@user_vip")) {
                nameText.setIsCritical(true);
            } else if (mProfileDto.checkSecureTag("@vip_user_medical_info")) {
                nameText.setIsCritical(true);
            } else {
                nameText.setIsCritical(false);
            }
        } else {
            nameText.setIsCritical(false);
        }
    }

    /**
     * Returns null when the avatar is hidden or its drawable is not a BitmapDrawable with a
     * bitmap; otherwise it returns the shown bitmap itself, not a copy.
     */
    public Bitmap getAvatar() {
        Bitmap bitmap = null;
        if (avatarImage.getVisibility() == View.VISIBLE) {
            Drawable drawable = avatarImage.getDrawable();
            Debug.print("----drawable----" + drawable.getMinimumHeight() + "---" + drawable.getMinimumHeight());
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                Debug.print("----Bitmap----" + bitmap.getHeight() + "---" + bitmap.getWidth());
            }
        }
        return bitmap;
    }

    public String getInitialText() {
        return initialText.getText().toString();
    }

    public String getName() {
        return nameText.getText().toString();
    }

    public void hideActionButton() {
        actionButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Passed back to the listener on each click; it stays null until setAction is called.
     */
    private String actionId;

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setActionListener has been called.
        if (actionListener != null) {
            actionListener.buttonClicked(this, actionId);
        }
    }

    private ActionButtonListener actionListener;

    /**
     * Partner shares have no ID, so the ID text and separator are hidden. An empty icon URL
     * becomes null before image loading, the same as a missing one.
     */
    public void populatePartnerValues(LinkFolderBo linkFolderBo) {
        if (linkFolderBo != null) {
            initialText.setText(Tools.getUserInitial(linkFolderBo.getPartnerName().trim()));
            nameText.setText(Tools.makeStringCapital(linkFolderBo.getPartnerName()).trim());
            separatorLine.setVisibility(View.GONE);
            idText.setVisibility(View.GONE);
            String imageUrl = null;
            if (StringUtils.isNotEmpty(linkFolderBo.getIconUrl())) {
                imageUrl = linkFolderBo.getIconUrl();
            }
            Tools.loadCircularUserImage(imageUrl, avatarImage, initialText);
        }
    }

    /**
     * When removeIsCritical is true the critical state is not changed, so whatever was set earlier
     * stays. The name is trimmed both when the initial is taken and after capitalizing.
     */
    public void populateValues(ProfileDto mProfileDto, Boolean removeIsCritical) {
        if (mProfileDto != null) {
            initialText.setText(Tools.getUserInitial(mProfileDto.getName().trim()));
            nameText.setText(Tools.makeStringCapital(mProfileDto.getName()).trim());
            if (!removeIsCritical) {
                updateCriticalState(mProfileDto);
            }
            idText.setText("ID: " + mProfileDto.getJioId());
            String imageUrl = null;
            if (mProfileDto.getProfileImageUrl() != null) {
                imageUrl = mProfileDto.getProfileImageUrl();
            }
            Tools.loadCircularUserImage(imageUrl, avatarImage, initialText);
        }
    }

    /**
     * Sets both the id passed back to the listener and the icon shown on the button.
     */
    public void setAction(String buttonId, Drawable buttonDrawable) {
        this.actionId = buttonId;
        actionImage.setImageDrawable(buttonDrawable);
    }

    public void setActionListener(ActionButtonListener listener) {
        this.actionListener = listener;
    }

    /**
     * Shows the decrypted name and image with no ID line. Any exception during decrypting or
     * loading is logged, so the card keeps whatever it showed before.
     */
    public void setRestrictedData(UserBo userBo) {
        if (userBo != null) {
            try {
                initialText.setText(Tools.getUserInitial(userBo.getDecryptedName().trim()));
                nameText.setText(Tools.makeStringCapital(userBo.getDecryptedName()));
                Tools.loadCircularUserImage(userBo.getProfileImageUrl(), avatarImage, initialText);

            } catch (Exception e) {
                Debug.printException(e);
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to both the ID text and
     * the separator together.
     */
    public void setVisibilityOfRestrictedView(int visiblity) {
        try {
            idText.setVisibility(visiblity);
            separatorLine.setVisibility(visiblity);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }
}
