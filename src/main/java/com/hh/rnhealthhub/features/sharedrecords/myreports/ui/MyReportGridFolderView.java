/*
 * Folder tile for the grid: inflates its folder layout into itself, binds the new and bookmark
 * badge views, and keeps two flags whose setters also show or hide the matching badge. All four
 * constructors route through init, so a new tile starts with both badges visible until
 * MyReportGridAdapterView's holder sets them from the model.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;

public class MyReportGridFolderView extends RelativeLayout {
    @BindView(R.id.folder_new_badge)
    View mNewBadge;
    @BindView(R.id.folder_bookmark_badge)
    View mBookmarkBadge;
    private Context mContext;
    private Unbinder mUnbinder;
    private RelativeLayout mContentLayout;
    private boolean mNew;
    private boolean mBookmarked;

    public MyReportGridFolderView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init(context, null);
    }

    public MyReportGridFolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs);
    }

    public MyReportGridFolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context, attrs);
    }

    public MyReportGridFolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns the root passed in, which is this view, so the
        // cast succeeds and the binding below targets this tile.
        mContentLayout = (RelativeLayout) inflater.inflate(R.layout.report_grid_folder_view,
                this, true);
        mUnbinder = ButterKnife.bind(mContentLayout);

        // Must follow binding, since the setters use the bound badge fields.
        setNewBadge(true);
        setBookMarkBadge(true);
    }

    public boolean isBookmarked() {
        return mBookmarked;
    }

    public void setBookMarkBadge(boolean bookmarked) {
        this.mBookmarked = bookmarked;
        // The flag and the badge change together, so isBookmarked matches what is on screen.
        mBookmarkBadge.setVisibility(bookmarked ? VISIBLE : GONE);
    }

    public boolean isNew() {
        return mNew;
    }

    public void setNewBadge(boolean isNew) {
        this.mNew = isNew;
        // Kept in step with the badge the same way as the bookmark flag.
        mNewBadge.setVisibility(isNew ? VISIBLE : GONE);
    }
}
