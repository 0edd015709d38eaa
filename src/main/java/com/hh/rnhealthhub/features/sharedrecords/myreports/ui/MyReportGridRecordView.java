/*
 * A grid cell for one report that inflates report_grid_record_view into itself and shows or hides
 * two badges, a "new" badge and a bookmark badge. Every constructor funnels into init, which
 * inflates the layout, binds the badge fields through ButterKnife and then turns both badges on,
 * so a fresh view starts as new and bookmarked. The two boolean flags change only through the
 * setters, so isNew and isBookmarked report what is on screen.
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

public class MyReportGridRecordView extends RelativeLayout {
    /**
     * Filled by ButterKnife.bind in init and null until then, so neither setter may run before
     * inflation and binding.
     */
    @BindView(R.id.folder_new_badge)
    View mNewBadge;

    @BindView(R.id.folder_bookmark_badge)
    View mBookmarkBadge;

    private Unbinder unbinder;
    private RelativeLayout rootLayout;
    private Context context;
    private boolean newFlag;
    private boolean bookmarkFlag;


    public MyReportGridRecordView(@NonNull Context context) {
        super(context);

        this.context = context;
        init(context, null);
    }

    public MyReportGridRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init(context, attrs);
    }

    public MyReportGridRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init(context, attrs);
    }

    public MyReportGridRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the parent, so rootLayout is this view itself
        // and the cast to RelativeLayout holds; the layout's children become children of this
        // view.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.report_grid_record_view, this, true);
        // Binding the view itself makes MyReportGridRecordView_ViewBinding look up both badge ids
        // in this view's own tree, so this must follow the inflate or the required lookups find
        // nothing.
        unbinder = ButterKnife.bind(rootLayout);
        // Both setters dereference the bound badges, which is why they run only after bind.
        setNewBadge(true);
        setBookMarkBadge(true);
    }

    public boolean isBookmarked() {
        return bookmarkFlag;
    }

    public boolean isNew() {
        return newFlag;
    }

    public void setBookMarkBadge(boolean show) {
        bookmarkFlag = show;
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the RelativeLayout.
        mBookmarkBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNewBadge(boolean show) {
        newFlag = show;
        mNewBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
