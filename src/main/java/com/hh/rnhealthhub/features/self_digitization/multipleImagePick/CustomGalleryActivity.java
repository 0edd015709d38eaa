/*
 * Shows the device's images in a three-column grid for multiple selection and returns the chosen
 * file paths to the caller. onCreate builds a vertical root holding a custom action bar and a
 * frame that stacks the grid over an empty-screen view, then starts LoadGalleryTask, which runs
 * loadImages off the main thread and passes the result to updateGallery. GalleryAdapter keeps the
 * selection in each CustomGallery and holds this activity as its ListItemCheckListener. Confirming
 * resolves each selected item's path and returns the paths as the selected_image_data extra with
 * RESULT_OK.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.CSS;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.features.self_digitization.ListItemCheckListener;
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.AS;
import com.hh.rnhealthhub.utils.FLM;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.StyleHelper;
import com.hh.rnhealthhub.utils.common.ProgressButton2;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomGalleryActivity extends NewAbstractBaseActivity implements View.OnClickListener, ListItemCheckListener {
    /**
     * Stays 0 when the intent has no extras, and is -1 when the extras lack CATEGORY_ID.
     */
    private int categoryId;
    private ProgressButton2 cancelButton;
    private ProgressButton2 confirmButton;
    private LinearLayout rootLayout;
    private LoadGalleryTask loadTask;
    private UbuntuRegularTextView headerTitle;
    /**
     * Set on the first confirm that has a selection and never cleared, so later confirm taps
     * return early.
     */
    private boolean uploadStarted = false;
    GridView gridView;
    Handler handler;
    GalleryAdapter adapter;
    FullScreenLoadingDialog loadingDialog;
    /**
     * Shares a FrameLayout with gridView; updateGallery decides which of the two is visible.
     */
    private FrameLayout emptyScreenView;

    /**
     * Must run after buildActionBar: rootLayout must already exist, and the grid frame added here
     * lands below the action bar that is already in the vertical root.
     */
    private void init() {
        handler = new Handler();
        gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(AS.getInPixels(5));
        gridView.setHorizontalSpacing(AS.getInPixels(5));
        gridView.setFastScrollEnabled(true);

        adapter = new GalleryAdapter();

        // Selection cap from the caller, 10 when the extra is missing.
        int imageCountCanBeUploaded = getIntent().getIntExtra("image_upload_count_key", 10);
        adapter.setListItemCheckListener(this);
        adapter.setImageCanBeSelectedCount(imageCountCanBeUploaded);
        // Universal Image Loader pauses image loading while the grid scrolls and while it flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(RecordImagesCache.getImageLoader(this), true, true);
        gridView.setOnScrollListener(listener);
        gridView.setAdapter(adapter);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        emptyScreenView = (FrameLayout) mInflater.inflate(R.layout.view_empty_screen, null, false);
        FrameLayout frameLayout = new FrameLayout(this);
        FLM.addInParent(frameLayout, gridView, -1001, -1001);
        FLM.addInParent(frameLayout, emptyScreenView, -1001, -1001);
        LLM.addInParent(rootLayout, frameLayout, -1001, -1001, 1);

    }

    /**
     * A non-empty list replaces the adapter contents and shows the grid and the confirm button; an
     * empty list hides both and shows the device-gallery empty screen.
     */
    private void updateGallery(ArrayList<CustomGallery> data) {

        if (data == null && gridView == null) {
            return;
        }
        if (data.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
            confirmButton.setVisibility(View.VISIBLE);
            EmptyScreenManager.hideEmptyScreenView(emptyScreenView);
        } else {
            gridView.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            EmptyScreenManager.showEmptyScreenView(emptyScreenView, EmptyScreenManager.EmptyScreenType.DEVICE_GALLERY);

        }
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    class LoadGalleryTask extends AsyncTask<Void, Void, ArrayList<CustomGallery>> {
        @Override
        protected ArrayList<CustomGallery> doInBackground(Void... voids) {
            // A task cancelled before it starts skips the MediaStore query and yields null.
            if (!isCancelled()) {
                return loadImages();
            } else {
                return null;
            }

        }

        protected void onPostExecute(java.util.ArrayList<CustomGallery> images) {
            if (images != null) {
                super.onPostExecute(images);
                updateGallery(images);
            }
            // onPause or onDestroy may have nulled loadingDialog and the activity may be
            // finishing, so the dialog is checked before it is closed; a null result still reaches
            // this step.
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.cancel();
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Queries external images newest first by DATE_TAKEN and keeps a row only if its DATA path
     * names an existing non-empty file whose extension Tools.checkForPermittedExt accepts, outside
     * the app cache directory; a zero-byte file, for example, is dropped. An exception is logged
     * and the items gathered so far are returned, and the cursor is closed in finally.
     */
    private ArrayList<CustomGallery> loadImages() {
        ArrayList<CustomGallery> galleryList = new ArrayList<>();
        Cursor imagecursor = null;
        Map<Integer, CustomGallery> imagesMap = new LinkedHashMap<>();
        try {
            String[] largeFileProjection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID};
            String largeFileSort = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
            imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, largeFileProjection, null, null, largeFileSort);
            int image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
            int image_count = imagecursor.getCount();
            for (int i = 0; i < image_count; i++) {
                CustomGallery item = new CustomGallery();
                imagecursor.moveToPosition(i);
                int id = imagecursor.getInt(image_column_index);
                String thumbPath = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // One DATA path serves as both thumbnail and full path; imageId is kept so
                // updateImagePath can look the path up again on confirm.
                item.fullPath = thumbPath;
                item.thumbPath = thumbPath;
                item.imageId = id;
                if (item.thumbPath != null) {
                    File thumbFile = new File(item.thumbPath);
                    if (thumbFile.exists() && thumbFile.length() > 0 && (Tools
                            .checkForPermittedExt(item.fullPath))) {
                        Debug.print("image filePath" + item.fullPath);
                        // Skip images stored in the app's own cache directory
                        if (!item.fullPath.contains("/Android/data/com.hh.healthhub/cache")) {

                            imagesMap.put(id, item);
                            item.hasThumbnail = true;
                            galleryList.add(item);
                        }

                    }
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            closeCursor(imagecursor);
        }
        return galleryList;
    }

    /**
     * Builds the top bar with a title that tracks the selection count and the cancel and confirm
     * buttons, both wired to onClick, then adds it to rootLayout so it sits above the grid.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void buildActionBar() {
        LinearLayout actionBar = new LinearLayout(this);
        actionBar.setBackgroundColor(getResources().getColor(R.color.action_bar_color));
        StyleHelper.setPadding(actionBar, 10, 10, 10, 10);
        // setElevation exists only from API 21, hence the version check.
        if (Tools.hasLollipop()) {
            actionBar.setElevation(Tools.dipToPixels(this, 4));
        }
        ImageView titleIcon = new ImageView(this);
        StyleHelper.setPadding(titleIcon, 7);
        titleIcon.setImageResource(R.drawable.icon_import_ok);

        headerTitle = new UbuntuRegularTextView(this);
        headerTitle.setSingleLine(true);
        headerTitle.setText(getResources().getString(R.string.select_images_for_upload));
        headerTitle.setGravity(Gravity.CENTER_VERTICAL);
        headerTitle.setTextColor(getResources().getColor(R.color.white));
        headerTitle.setEllipsize(TextUtils.TruncateAt.END);
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LLM.addInParent(actionBar, headerTitle, -1001, -1001, 1);

        cancelButton = new ProgressButton2(this, R.drawable.icon_import_cancel);
        StyleHelper.setPadding(cancelButton, 7);
        cancelButton.updateProgressStyle(Color.parseColor("#ffa6a6a6"), CSS.BRAND_COLOR_RED, 3);
        cancelButton.setOnClickListener(this);
        cancelButton.setShowProgress(false);
        LLM.addInParent(actionBar, cancelButton, 40, 40, 0);

        confirmButton = new ProgressButton2(this, R.drawable.icon_import_ok);
        StyleHelper.setPadding(confirmButton, 7);
        confirmButton.updateProgressStyle(Color.parseColor("#ffa6a6a6"), CSS.BRAND_COLOR_BLUE, 3);
        confirmButton.setOnClickListener(this);
        confirmButton.setShowProgress(false);
        LLM.addInParent(actionBar, confirmButton, 40, 40, 0);
        LLM.addInParent(rootLayout, actionBar, -1001, -999, 0);
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no data.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Confirm with nothing selected only turns the header into a prompt; confirm with a selection
     * builds the result once; any other clicked view, here the cancel button, acts like back.
     */
    @Override
    public void onClick(View v) {

        if (v == confirmButton) {

            if (!adapter.isAnySelected()) {
                headerTitle.setText(getResources().getString(R.string.tap_on_picture));
            } else {
                if (uploadStarted) {
                    return;
                }
                uploadStarted = true;

                if (adapter.getData().size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.click_img_folder), Toast.LENGTH_SHORT).show();
                } else {
                    // Each selected item re-queries MediaStore by imageId, and a null path counts
                    // as a failure and is left out; with 3 selected and one unmatched id, 2 paths
                    // are returned and the toast is built from failedCount 1.
                    int failedCount = 0;
                    ArrayList<String> listOfSelectedImages = new ArrayList<>();
                    for (CustomGallery cg : adapter.getData()) {
                        if (cg.isSelected) {
                            cg.updateImagePath(this);
                            String path = cg.imagePath;
                            if (path != null) {
                                listOfSelectedImages.add(path);
                            } else {
                                failedCount++;
                            }
                        }
                    }
                    if (failedCount > 0) {
                        Tools.showToast(CustomGalleryActivity.this, getResources().getString(R.string.uploading_error) + StringUtils.getPluralString(failedCount, "file"));
                    }
                    // RESULT_OK is set even when lookups failed; the list holds only the resolved
                    // paths.
                    Intent data = new Intent();
                    data.putStringArrayListExtra("selected_image_data", listOfSelectedImages);
                    setResult(RESULT_OK, data);
                    finishActivity();
                }

            }

        } else {
            onBackPressed();

        }

    }

    /**
     * loadingDialog is created before the task so onPreExecute can show it, and the views are
     * built before the task's result reaches updateGallery.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Run.once(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Integer.parseInt throws NumberFormatException if the extra is not a number string.
            categoryId = Integer.parseInt(bundle.getString("CATEGORY_ID", "-1"));
        }
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        loadingDialog = new FullScreenLoadingDialog(this);
        buildActionBar();
        init();
        setContentView(rootLayout);
        loadTask = new LoadGalleryTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts a running query and stops onPostExecute from running, which
        // matters because the views it would touch are nulled below.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        gridView = null;
        handler = null;
        if (adapter != null) {
            adapter.clearList();
        }
        adapter = null;
        headerTitle = null;
        cancelButton = null;
        confirmButton = null;
        rootLayout = null;
        emptyScreenView = null;

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Receives a selection count as this activity's ListItemCheckListener and shows it in the
     * header.
     */
    @Override
    public void onListItemCheck(int counter) {
        refreshHeaderTitle(counter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the dialog makes a still-running task skip it; the loaders then switch from the
        // gallery loader back to the universal image cache.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        RecordImagesCache.destroyImageLoader(RecordImagesCache.getGalleryImageLoader(this));
        RecordImagesCache.initUniversalImageCache(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reverse of onPause: destroys the default loader and sets up the gallery loader, so each
        // resume and pause pair switches between the two.
        RecordImagesCache.destroyImageLoader(RecordImagesCache.getImageLoader(this));
        RecordImagesCache.initGalleryAdapter(this);
    }

    public void refreshHeaderTitle(int count) {
        // onDestroy clears headerTitle, hence the check. Count 0 shows the default prompt; count 3
        // picks the process_image_selected plural form for 3 and formats 3 into it.
        if (headerTitle != null) {
            headerTitle.setText(count == 0 ? headerTitle.getResources().getString(R.string.select_images_for_upload) : String.format(getResources().getQuantityString(R.plurals.process_image_selected, count), count));
        }
    }
}
