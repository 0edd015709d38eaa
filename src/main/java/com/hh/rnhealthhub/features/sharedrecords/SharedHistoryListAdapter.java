package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.features.sharedrecords.model.FolderModel;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.CircleImageView;
import com.hh.rnhealthhub.newActivity.views.CriticalIndicatorTextView;
import com.hh.rnhealthhub.newActivity.views.NotificationCounterView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Rows are either FolderModel items or section headers; any item whose toString() is not
 * "FolderModel" is drawn as a header showing that string.
 */
public class SharedHistoryListAdapter extends BaseAdapter {

    private List items;
    private boolean sharedByMe;

    public SharedHistoryListAdapter(Context ctx, List items, boolean sharedByMe) {
        this.items = items;
        this.sharedByMe = sharedByMe;
    }


    /**
     * Name and avatar open the same profile screen. userNameText must be non-null whenever
     * imageView is, since only imageView is checked. The context must be an Activity because the
     * listener finishes it after starting the profile.
     */
    private void setProfileClickListeners(final UbuntuRegularTextView userNameText, final CircleImageView imageView, Context context,
                                          final FolderBo folderBo) {
        if (imageView != null) {
            final Context finalContext = context;
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(finalContext, SharedUserProfileActivity.class);
                    intent.putExtra("FOLDER_REF_ID", folderBo.getReferenceId());
                    intent.putExtra("fromFolderList", true);
                    // The profile screen reads this as its restricted-access flag, so own folders
                    // open it in the shared-by-me mode.
                    intent.putExtra("SCREEN_RESTRICTED_ACCESS_TYPE", folderBo.ownFolder());
                    finalContext.startActivity(intent);
                    ((Activity) finalContext).finish();
                }
            };
            userNameText.setOnClickListener(onClickListener);
            imageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Needed because rows are recycled; a row that once had profile listeners would otherwise keep
     * them.
     */
    private void clearClickListeners(UbuntuRegularTextView userNameText, CircleImageView imageView) {
        if (userNameText != null && imageView != null) {
            userNameText.setOnClickListener(null);
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the list element; callers needing the model must read the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    int viewTypeZero = 0;
    int viewTypeOne = 1;
    int viewTypeTwo = 2;
    int viewTypeThree = 3;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        Context context = parent.getContext();

        ViewHolder holder = null;
        // Rows are recycled, so every branch below must reset each visibility, text and listener
        // it touches.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.folder_list_item_new, null, false);
            holder = new ViewHolder();
            holder.nameText = (UbuntuRegularTextView) convertView.findViewById(R.id.shared_user_profile_name);

            holder.avatar = (CircleImageView) convertView.findViewById(R.id.shared_user_profile_icon_image);
            // Placeholder circle in the progress colour, shown until a real avatar loads.
            holder.avatar.setBorderColor(context.getResources().getColor(R.color.progile_icon_progress_normal));
            holder.avatar.setImageBitmap((Tools.getCircularColoredBitmap
                    ((int) context.getResources().getDimension(R.dimen.size_60),
                            context.getResources().getColor(R.color.progile_icon_progress_normal))));
            holder.fileCountText = (TextView) convertView.findViewById(R.id.num_file_tv);
            holder.userNameText = (CriticalIndicatorTextView) convertView.findViewById(R.id.user_name_tv);
            holder.counterView = (NotificationCounterView) convertView.findViewById(R.id.counter_rlt);
            holder.counterText = (TextView) holder.counterView.findViewById(R.id.counter_text);
            holder.counterImage = (ImageView) holder.counterView.findViewById(R.id.counter_img);
            holder.rowItem = (LinearLayout) convertView.findViewById(R.id.row_item);
            holder.headerItem = (RelativeLayout) convertView.findViewById(R.id.header_item);
            holder.headerText = (TextView) convertView.findViewById(R.id.header_tv);
            holder.viewsText = (TextView) convertView.findViewById(R.id.num_view_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Kind is decided by toString() text, case-insensitively. A header string equal to
        // "FolderModel" would be cast here and fail, so header strings must never use that text.
        if (item.toString().equalsIgnoreCase("FolderModel")) {
            FolderModel model = (FolderModel) item;

            FolderBo folderBo = model.getFolderBo();

            Debug.print("folderBo.getType(): " + folderBo.getType());

            holder.nameText.setText(model.getUserInitial());
            loadProfileImage(model.getProfileUrl(), holder.avatar, holder.nameText);
            int unreadCount = model.getUnreadCount();
            // Own folders never show the unread badge, nor does a zero count. INVISIBLE keeps the
            // badge's space so row layout does not shift.
            if (unreadCount != 0 && !folderBo.ownFolder()) {
                holder.counterView.setVisibility(View.VISIBLE);
                holder.counterText.setText(Tools.convertNumberToStringOfK(unreadCount));
            } else {
                holder.counterView.setVisibility(View.INVISIBLE);
            }

            holder.userNameText.setText(model.getUserName());
            holder.userNameText.setIsCritical(model.isCriticalCondition());
            holder.counterImage.setImageResource(R.drawable.list_rounded_counter);
            holder.rowItem.setBackground(context.getResources().getDrawable(R.drawable.all_rounded_corner));
            int padding = (int) context.getResources().getDimension(R.dimen.margin_10);
            holder.rowItem.setPadding(padding, padding, padding, padding);
            holder.rowItem.setVisibility(View.VISIBLE);
            holder.headerItem.setVisibility(View.GONE);
            holder.viewsText.setVisibility(View.GONE);
            String text = "";

            // Type 2 rows are described through their LinkFolderBo (views, expiry, passcode)
            // instead of a last-shared date.
            if (!(folderBo.getType() == 2)) {
                text = String.format(context.getString(R.string.last_shared_on), model.getFolderDate());
                holder.fileCountText.setText(text);
                setProfileClickListeners(holder.nameText, holder.avatar, context, folderBo);
            } else {

                LinkFolderBo linkFolderBo = model.getLinkFolderBo();

                // For example, 12 views gives "12 " followed by the record_views string.
                String viewsText = linkFolderBo.getViews() + " " + context.getResources().getString(R.string.record_views);

                holder.viewsText.setText(viewsText);

                holder.viewsText.setVisibility(View.VISIBLE);

                String passwordInfo = "";

                // The passcode is stored encrypted and shown decrypted after " | "; without one,
                // the line is only the expiry date.
                if (StringUtils.isNotEmpty(linkFolderBo.getPassCode())) {
                    passwordInfo = " | " + context.getString(R.string.passcode) + StringUtils.getDecryptedString(linkFolderBo.getPassCode());
                    text = context.getString(R.string.valid_till) + DateFormatUtils.displayddMMMyyyyFormat.format(linkFolderBo.getValidTime()) + passwordInfo;
                } else {
                    text = context.getString(R.string.valid_till) + DateFormatUtils.displayddMMMyyyyFormat.format(linkFolderBo.getValidTime());
                }

                holder.fileCountText.setText(text);

                // Only partner shares get a profile link. The profile screen also stays empty for
                // link folders that are not partner shares.
                if (linkFolderBo.getIsPartnerShare() == LinkFolderBo.IS_PARTNER_SHARE_TRUE) {
                    setProfileClickListeners(holder.nameText, holder.avatar, context, folderBo);
                } else {
                    clearClickListeners(holder.nameText, holder.avatar);
                }

            }
        } else {
            // Header rows hide the whole row block, so row-only views left over from recycling
            // need no reset here.
            holder.rowItem.setVisibility(View.GONE);
            holder.headerItem.setVisibility(View.VISIBLE);
            holder.headerText.setText(item.toString());
        }

        return convertView;
    }


    private static class ViewHolder {
        UbuntuRegularTextView nameText;
        CircleImageView avatar;
        TextView fileCountText;
        CriticalIndicatorTextView userNameText;
        NotificationCounterView counterView;
        TextView counterText;
        ImageView counterImage;
        LinearLayout rowItem;
        RelativeLayout headerItem;
        TextView headerText;
        TextView viewsText;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only folder rows can be selected; headers are inert.
        if (items.get(position).toString().equalsIgnoreCase("FolderModel")) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Initials show first and the avatar stays hidden until a non-null bitmap arrives. Empty URLs,
     * and URLs containing "missing.png", never start a load, so those rows keep the initials.
     */
    private void loadProfileImage(String profileUrl, final ImageView avatar, final TextView nameText) {
        toggleViewVisibility(false, avatar, nameText);
        if (!StringUtils.isEmpty(profileUrl) && !profileUrl.contains("missing.png")) {
            // Cancels any earlier load on this recycled ImageView so an older image cannot arrive
            // after the new one.
            RecordImagesCache.cancelDisplayTask(avatar);
            RecordImagesCache.displayImage(profileUrl, avatar, RecordImagesCache.DIAPLAY_OPTION_THUMBNAIL, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(final String imageUri, final View view) {

                }

                @Override
                public void onLoadingFailed(final String imageUri, final View view,
                                            final FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(final String imageUri, final View view,
                                              final Bitmap loadedImage) {
                    if (loadedImage != null) {
                        avatar.setImageBitmap(loadedImage);
                        toggleViewVisibility(true, avatar, nameText);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * Keeps exactly one of image and initials visible. INVISIBLE keeps both sizes in layout. Does
     * nothing if either view is null.
     */
    private void toggleViewVisibility(boolean isShowImage, View image, View initial) {
        if (image == null || initial == null) return;
        if (isShowImage) {
            initial.setVisibility(View.INVISIBLE);
            image.setVisibility(View.VISIBLE);
        } else {
            initial.setVisibility(View.VISIBLE);
            image.setVisibility(View.INVISIBLE);
        }
    }
}
