/*
 * Shows a captured photo so the user can adjust a polygon of corner points over it, then hands the
 * points to the presenter for saving. onCreateView creates and attaches the presenter before
 * inflating and binding views. onActivityCreated then loads the image from the "image_uri"
 * argument once the frame is laid out, scales it to the frame, and asks the presenter for initial
 * corner points. The save menu action passes the displayed bitmap, the polygon points and the
 * image view's size to the presenter, which calls back through the IRecordScannerView methods.
 * Back presses hand the uri to the presenter, and onDestroyView detaches it.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.view;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.PolygonView;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.RecordScannerActivity;
import com.hh.rnhealthhub.features.self_digitization.scanner.presenter.IRecordScannerPresenter;
import com.hh.rnhealthhub.features.self_digitization.scanner.presenter.RecordScannerPresenterImpl;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public class RecordScannerFragment extends Fragment implements IRecordScannerView,
    RecordScannerActivity.BackPressHandler {

  /**
   * A new presenter is created on every onCreateView and detached in onDestroyView.
   */
  private IRecordScannerPresenter presenter;
  private ImageView sourceImageView;
  private FrameLayout sourceFrame;
  private PolygonView polygonView;
  /**
   * Only one dialog is referenced at a time; showLoadingView dismisses the previous one before
   * replacing it.
   */
  private FullScreenLoadingDialog loadingDialog;

  public static RecordScannerFragment newInstance() {
    return new RecordScannerFragment();
  }

  private void initPresenter() {
    presenter = new RecordScannerPresenterImpl();
    presenter.onAttach(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The presenter must exist before onActivityCreated runs loadCameraImage, whose posted task
    // uses it.
    initPresenter();
    View view = inflater.inflate(R.layout.record_scanner_layout, container, false);
    bindViews(view);
    return view;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, filter_menu and its save action are never added to the toolbar.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.filter_menu, menu);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadCameraImage();
  }

  @Override
  public void handleBackButtonPress() {
    // Asks the presenter to delete the camera image uri when the host reports a back press.
    presenter.deleteUri(getImageUri());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save:
        // The bitmap saved is the scaled one shown on screen, not the original file, so the points
        // and the view size sent with it are in display scale.
        Map<Integer, PointF> points = polygonView.getPoints();
        Debug.print("scan points = " + Arrays.asList(points));
        Bitmap bitmap = ((BitmapDrawable) sourceImageView.getDrawable()).getBitmap();
        presenter.saveBitmap(getActivity(), bitmap, points, sourceImageView.getWidth(),
            sourceImageView.getHeight());
        // This case breaks instead of returning true, so the item still goes on to
        // super.onOptionsItemSelected.
        break;

      case android.R.id.home:
        // Routes the toolbar up arrow through the same back handling as the hardware back key.
        getActivity().onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached together with the view; if the view is created again, a fresh
    // presenter is attached.
    presenter.onDetach();
  }

  private void loadCameraImage() {
    // Without a bound frame there is nothing to measure or draw into.
    if (sourceFrame == null) {
      return;
    }

    // Posting defers the work until after the frame's layout pass, so sourceFrame has its measured
    // size when the bitmap is scaled to fit.
    sourceFrame.post(new Runnable() {
      @Override
      public void run() {
        Uri imageUri = getImageUri();
        // The uri is stored before decoding, so the presenter has it even if decoding fails and
        // the screen backs out.
        presenter.setUri(imageUri);
        try {
          Debug.print("camera uri = " + imageUri);
          InputStream is = getActivity().getContentResolver().openInputStream(imageUri);
          Bitmap bitmap;
          try {
            // decodeStream returns null for data it cannot decode, and openInputStream may return
            // null, which the close guard allows for.
            bitmap = BitmapFactory.decodeStream(is, null, null);
          } finally {
            if (is != null) {
              try {
                is.close();
              } catch (IOException closeError) {
                Debug.printException(closeError);
              }
            }
          }
          String message;
          if (bitmap == null) {
            message = "camera bitmap is NULL";
          } else {
            Debug.print("camera bitmap width = " + bitmap.getWidth());
            Debug.print("camera bitmap height = " + bitmap.getHeight());
            message = "camera bitmap ByteCount = " + bitmap.getByteCount();
          }

          Debug.print(message);
          // An undecodable image leaves the screen through a back press instead of showing an
          // empty crop view.
          if (bitmap == null) {
            getActivity().onBackPressed();
            return;
          }
          // CENTER keeps the aspect ratio: a 3000x4000 photo in a 1080x1440 frame scales by 0.36
          // to 1080x1440, while a 4000x3000 photo scales by 0.27 to 1080x810.
          Bitmap scaledBitmap = scaleBitmapToFit(bitmap, sourceFrame.getWidth(), sourceFrame.getHeight());
          // createBitmap can return the source itself when no scaling is needed, so the original
          // is recycled only when a new bitmap was made.
          if (scaledBitmap != bitmap) {
            bitmap.recycle();
          }
          sourceImageView.setImageBitmap(scaledBitmap);
          // Must run after setImageBitmap, because it reads the bitmap back from the image view.
          showDetectedEdges();
        } catch (FileNotFoundException e) {
          Debug.printException(e);
          getActivity().onBackPressed();
        }
      }
    });
  }

  private Uri getImageUri() {
    // The caller must set an arguments bundle holding "image_uri" as a Parcelable Uri; newInstance
    // adds none.
    return getArguments().getParcelable("image_uri");
  }

  private Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
    Matrix matrix = new Matrix();
    matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0,
        width, height), Matrix.ScaleToFit.CENTER);
    // Only the matrix's scale shapes the result: the translation from CENTER does not shift it,
    // and filter true smooths the scaled pixels.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  private void showDetectedEdges() {
    // Reads back the scaled bitmap, so the detected points are in displayed-bitmap pixels.
    Bitmap bitmap = ((BitmapDrawable) sourceImageView.getDrawable()).getBitmap();
    Map<Integer, PointF> pointFMap;
    if (Tools.isSOFileExists(getActivity()))
      pointFMap = presenter.getEdgePoints(bitmap);
    else
      pointFMap = presenter.getOutlinePoints(bitmap);

    // Both detectors return points keyed by integer from the same scaled bitmap, which setPoints
    // takes as is.
    polygonView.setPoints(pointFMap);
    polygonView.setVisibility(View.VISIBLE);
    // The polygon view is the bitmap size plus padding on each side and is centred in the frame;
    // for example, a 1080x810 bitmap with 16 px padding gives 1112x842.
    int padding = (int) getResources().getDimension(R.dimen.scanPadding);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        bitmap.getWidth() + 2 * padding, bitmap.getHeight() + 2 * padding);
    layoutParams.gravity = Gravity.CENTER;
    polygonView.setLayoutParams(layoutParams);
  }

  private void bindViews(View view) {
    sourceImageView = (ImageView) view.findViewById(R.id.sourceImageView);
    sourceFrame = (FrameLayout) view.findViewById(R.id.sourceFrame);
    polygonView = (PolygonView) view.findViewById(R.id.polygonView);
  }

  @Override
  public PolygonView getOrderingView() {
    return polygonView;
  }

  @Override
  public ContentResolver getRecordContentResolver() {
    // Resolves through the application context rather than through the activity.
    return getRecordContext().getContentResolver();
  }

  @Override
  public void showInvalidPointsMessage() {
    Tools.showToast(getActivity(), getResources().getString(R.string.points_invalid));
  }

  @Override
  public Context getRecordContext() {
    return getActivity().getApplicationContext();
  }

  /**
   * Requires the host activity to be a RecordScannerActivity, or the cast fails.
   */
  @Override
  public void openAddRecordScreen() {
    ((RecordScannerActivity) getActivity()).openShuffleActivity();
  }

  /**
   * Synchronized on the fragment, so show and hide calls from different threads cannot interleave
   * their checks of loadingDialog.
   */
  @Override
  public synchronized void showLoadingView() {
    // Dismissing any dialog still showing before creating a new one keeps repeated calls from
    // stacking dialogs.
    if (loadingDialog != null)
      loadingDialog.dismiss();
    loadingDialog = null;
    loadingDialog = new FullScreenLoadingDialog(getActivity());
    loadingDialog.show();
  }

  @Override
  public synchronized void hideLoadingView() {
    // The reference is kept after dismissal; the next showLoadingView dismisses it again before
    // replacing it.
    if (loadingDialog != null)
      loadingDialog.dismiss();
  }
}
