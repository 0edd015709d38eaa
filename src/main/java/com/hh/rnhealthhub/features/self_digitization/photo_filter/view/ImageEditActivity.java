/*
 * Lets the user edit a set of document page images: a pager shows one FilteredImageFragment per
 * page, a horizontal thumbnail strip mirrors the pages, and tabs swap brightness, rotate and
 * filter panels into one container, with a separate crop mode reached from the rotate panel. The
 * presenter loads the page list and calls back onURISLoaded; it is also the tab and page-change
 * listener, and page changes come back through onViewPagerPageSelected. Each edit goes to the
 * current page's fragment and, when it is on screen, to that page's thumbnail holder. onCreate
 * must attach the presenter and read the intent extras before initViews, because initViews
 * registers the presenter as a listener and setUpPager reads its selected position. Save passes
 * the pager adapter to the presenter, and saveSuccessful ends the activity with RESULT_OK.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.SpacesItemDecoration;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter.DocsItemViewHolder;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter.DocsItemsAdapter;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter.ImageViewPagerAdapter;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.presenter.IPhotoFilterPresenter;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.presenter.PhotoFilterPresenterImpl;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomViewPager;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.drawables.backgrounds.ColorDrawable;
import com.galsavik.hh.doctor.R;

import java.util.LinkedList;

public class ImageEditActivity extends NewAbstractBaseActivity implements IPhotoFilterView, DocsItemsAdapter.ImageSelectedListener, View.OnClickListener {
    private IPhotoFilterPresenter presenter;
    private DocsItemsAdapter docsAdapter;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private RecyclerView recyclerView;
    /**
     * Holds at most one edit panel at a time (showEditView enforces this); isChildShowing and
     * syncPageState read child 0 and rely on initViews having put the brightness panel in first.
     */
    private FrameLayout rightSwipeableViewContainer;
    private ConstraintLayout parentLayout;
    private ImageViewPagerAdapter pagerAdapter;
    /**
     * Panels indexed 0 brightness, 1 rotate, 2 filter, 3 crop; indices 0 to 2 match tab positions,
     * so onTabSelected indexes this array directly with the tab position.
     */
    private View[] editViews = new View[4];
    private TextView titleView;
    private FullScreenLoadingDialog loadingView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Active tool, passed to the page fragment on tab and page changes; it starts at BRIGHTNESS to
     * match tab 0 and the brightness panel shown by initViews.
     */
    private DigitizationCommon.IMAGE_EDIT_TYPE imageEditType = DigitizationCommon.IMAGE_EDIT_TYPE.BRIGHTNESS;
    /**
     * Toolbar elevation held while crop mode shows a flat toolbar, put back by showEditMode.
     */
    private float toolbarElevation;

    /**
     * Also re-run by showEditMode to bring back the title text and the save action after crop mode
     * has blanked the title and hidden the save text.
     */
    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(com.hh.rnhealthhub.R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getString(com.hh.rnhealthhub.R.string.edit));
        TextView rightText = (TextView) toolbar.findViewById(com.hh.rnhealthhub.R.id.toolbar_right_text);
        rightText.setText(getString(com.hh.rnhealthhub.R.string.profile_save));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives the whole adapter so it can reach every page's fragment,
                // not only the current one.
                presenter.handleSave(pagerAdapter);
            }
        });
    }

    private void initViews() {
        setUpToolbar();
        tabLayout = findViewById(com.hh.rnhealthhub.R.id.tabs);
        viewPager = findViewById(com.hh.rnhealthhub.R.id.fragment_pager);
        loadingView = new FullScreenLoadingDialog(this);
        recyclerView = findViewById(com.hh.rnhealthhub.R.id.pages_recycler_view);
        rightSwipeableViewContainer = findViewById(com.hh.rnhealthhub.R.id.editing_view_container);
        tabLayout.addOnTabSelectedListener(presenter);
        viewPager.addOnPageChangeListener(presenter);
        viewPager.setClipToPadding(false);
        // The page margin is in pixels, not dp.
        viewPager.setPageMargin(16);
        tabLayout.getTabAt(0).select();
        // inflateEditViews must come before setUpBrightnessView, which reads editViews[0] and
        // attaches it as the container's first child.
        inflateEditViews();
        setUpBrightnessView();
        parentLayout = findViewById(com.hh.rnhealthhub.R.id.parent_container);
    }

    /**
     * Called only on the first onURISLoaded; it opens on the presenter's selected position, which
     * is the image_pos extra (0 when missing).
     */
    private void setUpPager(LinkedList<DigitizationFilesBo> itemList) {
        pagerAdapter = new ImageViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItemList(itemList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(presenter.getSelectedPosition());
    }

    /**
     * Assumes the container has a child; getChildAt(0) returns null on an empty container, and the
     * call on it would then throw.
     */
    private boolean isChildShowing(@IdRes int id) {
        return rightSwipeableViewContainer.getChildAt(0).getId() == id;
    }

    /**
     * After a page change, the fragment gets the bounds for the active tool, and the brightness
     * slider is moved to that page's stored value when the brightness panel is showing. The
     * listener ignores fromUser, so setProgress also re-applies that value through
     * applyBrightness.
     */
    private void syncPageState(final int position) {
        FilteredImageFragment filteredImageFragment = (FilteredImageFragment) pagerAdapter.getItem(position);
        filteredImageFragment.updateBounds(imageEditType);
        if (rightSwipeableViewContainer.getChildAt(0).getId() == com.hh.rnhealthhub.R.id.brightness_container) {
            SeekBar brightnessSeekbar = rightSwipeableViewContainer.findViewById(com.hh.rnhealthhub.R.id.brightness_seekbar);
            brightnessSeekbar.setProgress(filteredImageFragment.getBrightnessProgress());
        }
    }

    /**
     * Persists the page being left; the null check covers an adapter that has no fragment at that
     * position.
     */
    private void saveItemToTemp(int position) {
        FilteredImageFragment item = (FilteredImageFragment) pagerAdapter.getItem(position);
        if (item != null) {
            item.saveToTemp();
        }
    }

    /**
     * A missing image_pos falls back to page 0.
     */
    private void readIntentExtras() {
        presenter.setSelectedUri((Uri) getIntent().getParcelableExtra("image_uri"));
        presenter.setSelectedPosition(getIntent().getIntExtra("image_pos", 0));
    }

    /**
     * Only the Yes button acts: it deletes the temporary files, reports RESULT_CANCELED and
     * finishes; the other buttons and touching outside just close the dialog.
     */
    private void confirmExit() {
        AlertDialogManager.showAlertDialog(this, new AlertDialogClickListener() {
            @Override
            public void alertDialogNoClicked() {
            }

            @Override
            public void alertDialogOkClicked() {
            }

            @Override
            public void alertDialogOutsideCalled() {
            }

            @Override
            public void alertDialogYesClicked() {
                DigitizationUtils.clearTempFilesFromInternalMemory();
                setResult(RESULT_CANCELED);
                finish();
                System.gc();
            }
        }, AlertDialogManager.ALERT_DIGITIZATION_DISCARD_EDITED_CHANGES);
    }

    /**
     * Leaves crop mode and undoes enterCropMode: paging comes back on, the rotate panel returns
     * because crop is entered from it, its listeners are rebound, the tabs, strip, title and save
     * text reappear, and the page leaves crop display. The toolbar elevation saved on entry is put
     * back.
     */
    private void showEditMode() {
        viewPager.setPagingEnabled(true);
        showEditView(editViews[1]);
        setUpRotateListeners(editViews[1]);
        tabLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.hh.rnhealthhub.R.color.action_bar_color)));
        findViewById(com.hh.rnhealthhub.R.id.toolbar_right_text).setVisibility(View.VISIBLE);
        setUpToolbar();
        int color = getResources().getColor(com.hh.rnhealthhub.R.color.app_bg);
        parentLayout.setBackgroundColor(color);
        FilteredImageFragment imageFragment = applyBackgroundColor(color);
        imageFragment.hideCropBounds();
        imageFragment.setRotateGuideLineEnabled(DigitizationCommon.IMAGE_EDIT_TYPE.ROTATE);
        titleView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            findViewById(com.hh.rnhealthhub.R.id.photo_filter_toolbar).setElevation(toolbarElevation);
    }

    /**
     * Re-showing the panel that is already there is a no-op. Otherwise the old panel is detached
     * first, because a view that still has a parent cannot be added, and it stays in editViews so
     * it can be attached again later.
     */
    private void showEditView(View view) {
        if (rightSwipeableViewContainer.getChildCount() > 0) {
            if (rightSwipeableViewContainer.getChildAt(0).getId() == view.getId()) {
                return;
            }
            rightSwipeableViewContainer.removeViewAt(0);
        }
        rightSwipeableViewContainer.addView(view);
    }

    /**
     * Same pattern as applyFilter and applyRotation: the thumbnail holder is null when that item
     * is scrolled out of the strip and is then skipped, but the full-size fragment is always
     * updated.
     */
    private void applyBrightness(int brightness) {
        int position = viewPager.getCurrentItem();
        FilteredImageFragment imageFragment = (FilteredImageFragment) pagerAdapter.getItem(position);
        DocsItemViewHolder itemViewHolder = (DocsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (itemViewHolder != null) {
            itemViewHolder.setBrightness(brightness);
        }
        imageFragment.setBrightness(brightness);
    }

    private void applyFilter(DigitizationUtils.ImageFilter filter) {
        int position = viewPager.getCurrentItem();
        FilteredImageFragment imageFragment = (FilteredImageFragment) pagerAdapter.getItem(position);
        DocsItemViewHolder itemViewHolder = (DocsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (itemViewHolder != null) {
            itemViewHolder.filter(filter);
        }
        imageFragment.filter(filter);
    }

    private void applyRotation(DigitizationUtils.RotateDirection direction) {
        int position = viewPager.getCurrentItem();
        FilteredImageFragment imageFragment = (FilteredImageFragment) pagerAdapter.getItem(position);
        DocsItemViewHolder itemViewHolder = (DocsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (itemViewHolder != null) {
            itemViewHolder.updateRotation(direction);
        }
        imageFragment.rotate(direction);
    }

    /**
     * The slider's track and thumb are tinted white; this panel is the one shown first.
     */
    private void setUpBrightnessView() {
        View view = editViews[0];
        SeekBar brightnessSeekbar = view.findViewById(com.hh.rnhealthhub.R.id.brightness_seekbar);
        brightnessSeekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        brightnessSeekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        showEditView(view);
        bindBrightnessListener(view);
    }

    /**
     * Anchors the pager's bottom either to the thumbnail strip, with the strip visible, or, for
     * CROP, to the panel container, with the strip GONE so the pager grows into its space.
     */
    private void updateLayoutForType(DigitizationCommon.IMAGE_EDIT_TYPE type) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        int id = recyclerView.getId();
        int visibility = View.VISIBLE;
        if (type == DigitizationCommon.IMAGE_EDIT_TYPE.CROP) {
            id = rightSwipeableViewContainer.getId();
            visibility = View.GONE;
        }
        layoutParams.bottomToTop = id;
        recyclerView.setVisibility(visibility);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Every progress change, including the programmatic one made in syncPageState, goes to the
     * page currently shown.
     */
    private void bindBrightnessListener(View view) {
        SeekBar brightnessSeekbar = view.findViewById(com.hh.rnhealthhub.R.id.brightness_seekbar);
        brightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Clear resets the current page's crop. Done first switches back to edit mode, which hides the
     * crop bounds, and only then asks the fragment to crop.
     */
    private void bindCropListeners(View view) {
        view.findViewById(com.hh.rnhealthhub.R.id.clear_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                ((FilteredImageFragment) pagerAdapter.getItem(position)).resetCrop();
            }
        });
        view.findViewById(com.hh.rnhealthhub.R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                FilteredImageFragment item = (FilteredImageFragment) pagerAdapter.getItem(position);
                showEditMode();
                item.cropImage();
            }
        });
    }

    /**
     * Each button applies one filter to the current page.
     */
    private void bindFilterListeners(View view) {
        view.findViewById(com.hh.rnhealthhub.R.id.none_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(DigitizationUtils.ImageFilter.NONE);
            }
        });
        view.findViewById(com.hh.rnhealthhub.R.id.black_and_white_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(DigitizationUtils.ImageFilter.BW);
            }
        });
        view.findViewById(com.hh.rnhealthhub.R.id.grayscale_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(DigitizationUtils.ImageFilter.GRAY_SCALE);
            }
        });
    }

    /**
     * Rotate left is anticlockwise and rotate right is clockwise; the crop button on this panel is
     * the only entry into crop mode.
     */
    private void setUpRotateListeners(View view) {
        view.findViewById(com.hh.rnhealthhub.R.id.rotate_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRotation(DigitizationUtils.RotateDirection.ROTATE_ANTI_CLOCKWISE);
            }
        });

        view.findViewById(com.hh.rnhealthhub.R.id.rotate_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRotation(DigitizationUtils.RotateDirection.ROTATE_CLOCKWISE);
            }
        });
        view.findViewById(com.hh.rnhealthhub.R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterCropMode();
            }
        });
    }

    /**
     * Returns the current fragment so callers can go on configuring it.
     */
    private FilteredImageFragment applyBackgroundColor(int color) {
        int position = viewPager.getCurrentItem();
        FilteredImageFragment imageFragment = (FilteredImageFragment) pagerAdapter.getItem(position);
        imageFragment.changeBackground(color);
        return imageFragment;
    }

    private FilteredImageFragment currentFragment() {
        return (FilteredImageFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Disables paging, which makes swipes, thumbnail taps (onImageSelected) and
     * onViewPagerPageSelected ignore page changes while cropping. It shows the crop panel on gray,
     * hides the strip, tabs, title and save text, and routes the navigation icon to onBackPressed.
     * There, isCropScreen returns the user to edit mode.
     */
    private void enterCropMode() {
        viewPager.setPagingEnabled(false);
        showEditView(editViews[3]);
        bindCropListeners(editViews[3]);
        int color = getResources().getColor(com.hh.rnhealthhub.R.color.gray2);
        parentLayout.setBackgroundColor(color);
        recyclerView.setVisibility(View.GONE);
        FilteredImageFragment imageFragment = applyBackgroundColor(color);
        imageFragment.setRotateGuideLineEnabled(DigitizationCommon.IMAGE_EDIT_TYPE.CROP);
        imageFragment.showCropBounds();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        getSupportActionBar().setTitle("");
        findViewById(com.hh.rnhealthhub.R.id.toolbar_right_text).setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View photoFilterToolbar = findViewById(com.hh.rnhealthhub.R.id.photo_filter_toolbar);
            // The current elevation is kept so showEditMode can restore it after the flat crop
            // toolbar.
            toolbarElevation = photoFilterToolbar.getElevation();
            photoFilterToolbar.setElevation(0);
        }
        tabLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.INVISIBLE);
    }

    /**
     * The activity is the strip's selection listener, so a thumbnail tap comes back through
     * onImageSelected; items are spaced by the margin_8 dimension.
     */
    private void setUpThumbnails() {
        docsAdapter = new DocsItemsAdapter(getLayoutInflater(), this);
        RecyclerView.ItemDecoration space = new SpacesItemDecoration((int) getResources().getDimension(com.hh.rnhealthhub.R.dimen.margin_8));
        recyclerView.addItemDecoration(space);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(docsAdapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Inflated with no parent so showEditView can attach them later and swap them freely.
     */
    private void inflateEditViews() {
        LayoutInflater inflater = getLayoutInflater();
        editViews[0] = inflater.inflate(com.hh.rnhealthhub.R.layout.sd_brightness_layout, null);
        editViews[1] = inflater.inflate(com.hh.rnhealthhub.R.layout.sd_rotate_layout, null);
        editViews[2] = inflater.inflate(com.hh.rnhealthhub.R.layout.sd_filter_layout, null);
        editViews[3] = inflater.inflate(com.hh.rnhealthhub.R.layout.sd_crop_layout, null);
    }

    /**
     * Checks isShowing first, so repeated calls do nothing.
     */
    @Override
    public void hideLoading() {
        if (loadingView.isShowing())
            loadingView.dismiss();
    }

    /**
     * Never calls super: back either leaves crop mode or asks for confirmation, so the activity
     * only closes through the dialog's Yes.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment().isCropScreen()) {
            showEditMode();
        } else {
            confirmExit();
        }
    }

    /**
     * Any view that uses the activity as its click listener asks for confirmation to discard the
     * changes.
     */
    @Override
    public void onClick(View v) {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.hh.rnhealthhub.R.layout.photo_filter_activity_2);
        presenter = new PhotoFilterPresenterImpl();
        presenter.onAttach(this);
        readIntentExtras();
        initViews();
        presenter.loadUris();
    }

    /**
     * Clears the shared filter map and the crop directory once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        DigitizationUtils.clearFilterMap();
        DigitizationUtils.clearCropDir();
    }

    /**
     * Thumbnail taps are ignored in crop mode, where paging is off.
     */
    @Override
    public void onImageSelected(int position) {
        if (viewPager.isPagingEnabled())
            viewPager.setCurrentItem(position);
    }

    /**
     * Returns true for every item, so this screen consumes all menu selections, not only home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Re-enables paging. When the chosen panel is already showing, it returns before the fragment
     * and layout are touched. Otherwise it sets the tool type, shows and binds the panel, then
     * tells the current fragment and anchors the layout.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setPagingEnabled(true);
        View view = editViews[position];
        if (isChildShowing(view.getId()))
            return;
        switch (position) {
            case 0:
                imageEditType = DigitizationCommon.IMAGE_EDIT_TYPE.BRIGHTNESS;
                showEditView(view);
                bindBrightnessListener(view);
                break;
            case 1:
                imageEditType = DigitizationCommon.IMAGE_EDIT_TYPE.ROTATE;
                showEditView(view);
                setUpRotateListeners(view);
                break;
            case 2:
                imageEditType = DigitizationCommon.IMAGE_EDIT_TYPE.FILTER;
                showEditView(view);
                bindFilterListeners(view);
                break;
        }
        FilteredImageFragment imageFragment = (FilteredImageFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        imageFragment.setCurrentView(imageEditType);
        updateLayoutForType(imageEditType);
    }

    /**
     * The first call builds the strip and the pager; later calls only replace their lists.
     */
    @Override
    public void onURISLoaded(LinkedList<DigitizationFilesBo> itemList) {
        if (docsAdapter == null) {
            setUpThumbnails();
        }
        if (pagerAdapter == null) {
            setUpPager(itemList);
        } else
            pagerAdapter.setItemList(itemList);
        // Keeps every page's fragment alive; with 5 pages the limit is 5. An empty list gives 0,
        // which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(itemList.size());
        docsAdapter.setUriList(itemList, presenter.getSelectedUri());
    }

    @Override
    public void onUriLoadError() {
        finish();
    }

    /**
     * Ignored while paging is off.
     */
    @Override
    public void onViewPagerPageSelected(int position) {
        if (viewPager != null && viewPager.isPagingEnabled()) {
            // The previous position must be read before the presenter is updated. For example,
            // moving from page 2 to page 3 gives changeSelection(3, 2, uri of page 3), then the
            // selected position becomes 3, and page 2 is saved to temp last.
            int prevItemPosition = presenter.getSelectedPosition();
            presenter.setSelectedUri(Uri.parse(pagerAdapter.getFileItem(position).getFilePath()));
            docsAdapter.changeSelection(position, presenter.getSelectedPosition(), String.valueOf(presenter.getSelectedUri()));
            presenter.setSelectedPosition(position);
            linearLayoutManager.scrollToPosition(position);
            syncPageState(position);
            saveItemToTemp(prevItemPosition);
        }
    }

    /**
     * The presenter reports a finished save; the caller receives RESULT_OK.
     */
    @Override
    public void saveSuccessful() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        if (!loadingView.isShowing())
            loadingView.show();
    }

    /**
     * Records the new URI as selected, updates the adapter's item for that URI, and shows the
     * cropped image on the visible thumbnail of the current page.
     */
    public void updateDocThumbnail(Uri uri) {
        presenter.setSelectedUri(uri);
        docsAdapter.updateItemForUri(uri);
        int position = viewPager.getCurrentItem();
        DocsItemViewHolder itemViewHolder = (DocsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (itemViewHolder != null) {
            itemViewHolder.setCroppedImage(uri);
        }
    }

}
