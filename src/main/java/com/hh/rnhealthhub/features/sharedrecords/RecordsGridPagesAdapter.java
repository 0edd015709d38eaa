/*
 * Supplies the pages of a ViewPager. Each page is a grid showing the display pages of one record,
 * fetched from the Room database when the page is created. Tapping a grid item passes the tapped
 * position to the HelperInterface, which also supplies the current page and record id used to mark
 * a cell as selected. Quick taps on empty grid space, and clicks on the footer view, ask the
 * hosting HealthDataDetailRecordPageActivity to show or hide its layout, depending on
 * helper.isRecordPageClickable.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

public class RecordsGridPagesAdapter extends PagerAdapter {
    private Context context;
    private List<RecordBo> records;
    private int initialPosition;

    private HelperInterface helper;

    /**
     * Every page's grid shares this listener. The position passed on is the index within that
     * page's grid, not the pager position.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Debug.print("gridView onItemClick called");
            helper.setCurrentPagesFromGridFragment(i);
        }
    };

    public RecordsGridPagesAdapter(HealthDataDetailRecordPageActivity context, List<RecordBo> folders, int initialPosition, HelperInterface helperInterface) {
        this.context = context;
        records = folders;
        this.initialPosition = initialPosition;
        helper = helperInterface;
    }

    /**
     * Relies on context being the HealthDataDetailRecordPageActivity passed to the constructor. It
     * sends true when the helper reports record pages as clickable and false otherwise.
     */
    private void updateLayoutVisibility() {
        if (!helper.isRecordPageClickable()) {
            ((HealthDataDetailRecordPageActivity) context).hideShowLayout(0, false);
        } else {
            ((HealthDataDetailRecordPageActivity) context).hideShowLayout(0, true);
        }
    }

    private View createPageView(ViewGroup container, RecordBo folder) {

        // Runs a database query for every page the pager instantiates.
        List<PageBo> pageList = RoomDatabaseManager.getInstance().getDisplayPages(folder);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPagerItem = inflater.inflate(R.layout.viewpager_grid_item, container, false);
        View footerPanel = viewPagerItem.findViewById(R.id.emptyView);
        final GridView gridView = (GridView) viewPagerItem.findViewById(R.id.gridView);
        RecordPagesAdapter mAdapter = new RecordPagesAdapter(context, pageList, folder.getFileType(),helper);
        // Marks the helper's current page position and record ref id as selected in the new grid.
        mAdapter.setCurrentSelectedPage(helper.getPagesCurrentPosition(),helper.getCurrentRecordRefId());
        ImageLoader imageLoader = RecordImagesCache.getImageLoader(viewPagerItem.getContext());
        // Pauses Universal Image Loader while the grid scrolls or flings, and resumes it when the
        // grid settles.
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        // A one-element array, so the anonymous touch listener can update the press time captured
        // from this method.
        final long  initialTouchTime[] = {0};
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Treats an up event within 200 ms of the last down as a tap. If pointToPosition
                // finds no cell under it (-1), the tap landed on empty space and toggles the
                // layout. For example, down at 1000 ms and up at 1150 ms gives 150, which counts
                // as a tap, while up at 1250 ms does not. Every branch returns false, which leaves
                // the event to the GridView so that scrolling and item clicks still work.
                if(event != null && event.getAction() == MotionEvent.ACTION_UP){
                    long currentTime = System.currentTimeMillis();
                    long timeDifference = currentTime - initialTouchTime[0];
                    Debug.print("gridView onTouch called action = ACTION_UP "+currentTime+" difference ="+timeDifference);
                    if(timeDifference <= 200){
                        boolean isItemNotClick = gridView.pointToPosition((int)event.getX(),(int)event.getY()) == -1;
                        Debug.print("gridView onTouch called isItemNotClick = "+isItemNotClick+" action = "+event.getAction());
                        if(isItemNotClick){
                            updateLayoutVisibility();
                            return false;
                        }
                    }
                }else if(event != null && event.getAction() == MotionEvent.ACTION_DOWN){
                    initialTouchTime[0] = System.currentTimeMillis();
                    Debug.print("gridView onTouch called action = ACTION_DOWN "+initialTouchTime[0]);
                }
                return false;
            }
        });
        footerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLayoutVisibility();
            }
        });

        return viewPagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Debug.print("AA--destroyItem called");
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (records != null && records.size() > 0) {
            return records.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Tags the page with its position. The cast requires the container to be a
        // CustomViewPager.
        View viewPagerItem = createPageView(container, records.get(position));
        viewPagerItem.setTag(position);
        ((CustomViewPager) container).addView(viewPagerItem);
        return viewPagerItem;
    }

    /**
     * destroyItem and this check both cast the page object to LinearLayout, so the root of
     * viewpager_grid_item has to be a LinearLayout.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (LinearLayout) object;
    }

    /**
     * Callbacks the adapter needs from its host. This adapter calls only the position, record id,
     * grid-selection and clickability methods.
     */
    public interface HelperInterface {
        public int getPagesCurrentPosition();

        public int getCurrentRecordRefId();

        public void setCurrentPagesFromGridFragment(int position);

        public Boolean isRecordPageClickable();

        public void viewDicom();

        public void viewVideo();

        public int getDrawerHeight();

        public int getToolBarHeight();
    }
}
