/*
 * Shows the pages of one record in a ViewPager and takes the page list and start position from the
 * host HealthDataDetailRecordPageActivity. onAttach keeps the host and onCreateView finds the
 * pager. onActivityCreated then builds the adapter from the file type in the arguments and the
 * callback set through setViewDicomCallback, and reports each page change back to the host.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;

public class HealthDataDetailPageFragment extends Fragment {

    private ViewPager viewPager;
    private ViewRecordPageAdapter adapter;

    private HealthDataDetailRecordPageActivity activity;
    private ViewRecordCallback callback;
    /**
     * Returns -1 both when there are no arguments and when the "file_type" key is absent, so the
     * adapter cannot tell the two apart.
     */
    private int getFileType() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return -1;
        return bundle.getInt("file_type", -1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a HealthDataDetailRecordPageActivity, since activity stays null
        // otherwise; the callback must be set before this point to reach the adapter.
        adapter = new ViewRecordPageAdapter(activity,
                activity.getCurrentRecordPages(), activity.getPagesCurrentPosition(), getFileType());
        adapter.setViewDicomCallback(callback);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(activity.getPagesCurrentPosition());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                activity.setPageCurrentPosition(position);
                // Converts the zero-based position to a one-based count: selecting position 2 of 5
                // pages gives "3 of 5".
                activity.setPagesCount((position + 1) + " of "
                        + activity.getCurrentRecordPages().size());
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (getActivity() instanceof HealthDataDetailRecordPageActivity)
            this.activity = ((HealthDataDetailRecordPageActivity) activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(
                R.layout.fragment_health_data_detail_page, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback so the destroyed fragment no longer holds it.
        callback = null;
    }

    public void setViewDicomCallback(ViewRecordCallback viewDicomCallback) {
        callback = viewDicomCallback;
    }

    public void showErrorTextByPosition(int position) {
        // Looks for a page whose tag equals the boxed position; a page not currently attached to
        // the pager is not found, and the call then does nothing.
        View page = viewPager.findViewWithTag(position);
        if (page != null) {
            View errorView = page.findViewById(R.id.error_frame_layout);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
