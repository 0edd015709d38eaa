/*
 * Shows a ViewPager of record page grids inside a HealthDataDetailRecordPageActivity and acts as
 * the adapter's helper, answering its queries from the host activity's state. onAttach keeps the
 * host, onCreateView finds the pager, and onActivityCreated builds a RecordsGridPagesAdapter over
 * the host's records, opened at the host's current record position. Swiping to another record
 * pushes the new position back into the host and resets its page state. DICOM and video taps go to
 * a ViewRecordCallback set from outside, and are dropped when none is set.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.utils.AS;
import com.hh.rnhealthhub.utils.StringUtils;

public class HealthDataRecordPageGridFragment extends Fragment
        implements RecordsGridPagesAdapter.HelperInterface {

    public PagerAdapter pagerAdapter;
    private ViewPager pager;
    /**
     * Set only in onAttach, and only when the host is a HealthDataDetailRecordPageActivity; the
     * helper methods and the page listener read all host state through it.
     */
    private HealthDataDetailRecordPageActivity activity;
    private ViewRecordCallback viewCallback;

    @Override
    public int getCurrentRecordRefId() {
        // Returns -1 when the host has no current record, so the adapter gets an int instead of a
        // null record.
        if (activity.getCurrentRecord() == null) {
            return -1;
        } else return activity.getCurrentRecord().getReferenceId();
    }

    @Override
    public int getDrawerHeight() {
        return AS.getInDP(activity.drawerHeight);
    }

    @Override
    public int getPagesCurrentPosition() {
        return activity.getPagesCurrentPosition();
    }

    @Override
    public int getToolBarHeight() {
        // Reports a height of 0 when the host has no toolbar, so countBarHeight only counts when
        // mToolbar exists.
        return activity.mToolbar != null ? activity.countBarHeight : 0;
    }

    @Override
    public Boolean isRecordPageClickable() {
        return activity.isRecordPageClickable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Instantiate the PagerAdapter for the ViewPager.
        pagerAdapter = new RecordsGridPagesAdapter(this.activity, activity.getRecords(),
                activity.getCurrentRecordPosition(), this);


        pager.setAdapter(pagerAdapter);
        // The adapter must be set first, because without one setCurrentItem has no pages and the
        // position would not take effect.
        pager.setCurrentItem(activity.getCurrentRecordPosition());

        // Registered after setCurrentItem, so the initial positioning does not trigger the
        // page-selected updates below.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                activity.setCurrentRecordPosition(pageIndex);
                activity.updateMarkForCurrentRecordPosition();
                // A newly selected record starts on its first page, so the page position goes back
                // to 0 before the page-count label is rebuilt from that record's pages.
                activity.setPageCurrentPosition(0);
                activity.setPagesCount(StringUtils.getPluralString(activity.getCurrentRecordPages().size(),
                        activity.getResources().getString(R.string.page),
                        activity.getResources().getString(R.string.page_plural),
                        false));
                activity.updateSelectedViewPagerData(pageIndex);
                activity.updateFloatingActions();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getActivity() and the parameter both refer to the attaching host once super.onAttach has
        // run.
        if (getActivity() instanceof HealthDataDetailRecordPageActivity) {
            this.activity = (HealthDataDetailRecordPageActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_health_data_detail_page, container, false);

        pager = rootView.findViewById(R.id.pager);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the callback dropped, later viewDicom or viewVideo calls do nothing.
        viewCallback = null;
    }

    @Override
    public void setCurrentPagesFromGridFragment(int pagePosition) {
        activity.setCurrentPagesFromGridFragment(pagePosition);
    }

    /**
     * Can be set at any time; the adapter reaches the callback only through this fragment's
     * viewDicom and viewVideo.
     */
    public void setViewCallback(ViewRecordCallback callback) {
        this.viewCallback = callback;
    }

    @Override
    public void viewDicom() {
        if (viewCallback == null) return;
        viewCallback.viewDicom();
    }

    @Override
    public void viewVideo() {
        if (viewCallback == null) return;
        viewCallback.viewVideo();
    }
}
