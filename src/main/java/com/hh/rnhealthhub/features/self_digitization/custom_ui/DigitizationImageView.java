/*
 * Draws and edits one page image and turns those edits into pixels. Load, crop and save requests
 * end in loadAsync or loadBitmap, cropAsync and saveAsync. Their background work runs on one
 * shared single-thread executor, so queued tasks run one after another in submission order, and
 * the async methods report through mainHandler. The edit methods only change fields: the target
 * and drawn angle, flips, zoom, the fractional frame and the paint filter. onDraw rebuilds the
 * display matrix from these on every frame, touch drags convert the frame to view pixels and back,
 * and a crop reuses sourceTransform so the cut pixels line up with the picture.
 */
package com.hh.rnhealthhub.features.self_digitization.custom_ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.crop.CropException;
import com.hh.rnhealthhub.features.self_digitization.crop.CropRequest;
import com.hh.rnhealthhub.features.self_digitization.crop.LoadRequest;
import com.hh.rnhealthhub.features.self_digitization.crop.SaveRequest;
import com.hh.rnhealthhub.features.self_digitization.crop.animation.SimpleValueAnimator;
import com.hh.rnhealthhub.features.self_digitization.crop.animation.SimpleValueAnimatorListener;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.CropCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.LoadCallback;
import com.hh.rnhealthhub.features.self_digitization.crop.callback.SaveCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows one page image with the edits of the digitization editor: rotation (by quarter turns or any
 * angle), mirror flips, brightness (50 is neutral) and a black-and-white or grayscale filter, plus a
 * free crop frame. Rotation and flips work on the view's own transform, brightness and filter on its
 * paint; the image itself is only changed when a cropped bitmap is made. Loads, crops and saves run
 * on a background thread and report on the main thread.
 */
public class DigitizationImageView extends ImageView {

    /**
     * onDraw draws the frame and dimmed overlay only when cropMode is FREE, which is the only
     * value.
     */
    public enum CropMode {FREE}

    /**
     * FIT_CENTER shows the whole image; CENTER_CROP fills the view, as thumbnails do.
     */
    public enum ScaleType {FIT_CENTER, CENTER_CROP}

    /**
     * Each value is the step in degrees that rotateImage adds to mAngle; positive turns clockwise
     * on screen, as Matrix.postRotate does in y-down view coordinates, and ROTATE_M90D turns the
     * other way.
     */
    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * FLIP_LEFT mirrors the shown image left to right, FLIP_RIGHT top to bottom.
     */
    public enum Flip {FLIP_LEFT, FLIP_RIGHT}

    /**
     * Called by rotateImage and rotateByAngle right after mAngle changes, before an animated turn
     * has played; flip and the load methods do not call it.
     */
    public interface OnRotationListener {
        void onImageRotated();
    }

    /**
     * Images are decoded at most this many pixels on their longer side.
     */
    private static final int MAX_DECODE_SIZE = 4096;
    /**
     * The middle of the 0-100 brightness range: at this value the brightness part of the colour
     * matrix adds nothing, and updateColorFilter also divides by it to scale the offset.
     */
    private static final float NEUTRAL_BRIGHTNESS = 50f;
    /**
     * Length in milliseconds of one quarter-turn animation, as ValueAnimator.setDuration takes it.
     */
    private static final long ROTATE_ANIMATION_DURATION = 200;
    /**
     * Static, so all instances share one worker thread; a crop queued right after a load waits
     * until that load's decode has finished.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Posts background results and errors to the main thread, where the view and the callbacks may
     * be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Draws the bitmap; its colour filter holds the brightness and filter edits and is read by
     * cropAsync and getCroppedBitmap when applyFilter is set.
     */
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    /**
     * Rebuilt by updateDisplayMatrix on every draw; maps source pixels to view pixels.
     */
    private final Matrix displayMatrix = new Matrix();
    /**
     * Axis-aligned bounds of the drawn image in view pixels, kept from the last draw; frameInView
     * and the touch code measure the frame against it, and it stays empty until the first draw.
     */
    private final RectF imageRect = new RectF();

    /**
     * The image that is shown and cropped; null until a load finishes.
     */
    private Bitmap bitmap;
    /**
     * Set by loadAsync before the decode starts; loadBitmap does not change it.
     */
    private Uri sourceUri;

    /**
     * Rotation in degrees and zoom on top of the fitted size; flips apply to the source before the
     * rotation.
     */
    private float mAngle;
    /**
     * Multiplies the fit scale in updateDisplayMatrix; only rotateByAngle sets it to anything
     * other than 1.
     */
    private float mScale = 1f;
    private boolean flipX;
    private boolean flipY;
    /**
     * The angle drawn right now; it trails mAngle while a rotation is animated.
     */
    private float drawnAngle;

    /**
     * Slider position, expected in 0-100 by updateColorFilter.
     */
    private float brightness = NEUTRAL_BRIGHTNESS;
    private DigitizationUtils.ImageFilter filter = DigitizationUtils.ImageFilter.NONE;

    /**
     * The crop frame as fractions of the rotated image's bounds, so it survives view size changes.
     */
    private final RectF frame = new RectF(0, 0, 1, 1);
    /**
     * Pixel rect applied by loadBitmap; it stays set for later direct loadBitmap calls until it is
     * replaced.
     */
    private RectF initialFrameRect;

    private CropMode cropMode = CropMode.FREE;
    private ScaleType digitizationScaleType = ScaleType.FIT_CENTER;
    /**
     * When false the frame is not drawn and touches go to ImageView's own handling.
     */
    private boolean cropEnabled = true;
    /**
     * When set, a 6 by 6 grid is drawn over the whole image.
     */
    private boolean rotateGuideEnabled;
    /**
     * When false, rotateImage jumps straight to the new angle.
     */
    private boolean animationEnabled = true;
    private OnRotationListener rotationListener;
    /**
     * The running or most recent rotation animator; a new one is made for each animated turn.
     */
    private SimpleValueAnimator animator;

    /**
     * Format and quality are read when saveAsync is called, so a later change does not affect a
     * save already queued.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = 100;

    /**
     * Touch state: which part of the frame is dragged (0-3 corners TL, TR, BL, BR, 4 the whole
     * frame, -1 none) and where the last event was.
     */
    private int touchTarget = -1;
    private float lastX;
    private float lastY;
    /**
     * Half-width in pixels of the square around each corner that catches a touch; the corner
     * squares drawn in onDraw are smaller.
     */
    private final float handleSize;
    /**
     * Smallest frame side, in pixels, that a drag can produce.
     */
    private final float minFrameSize;

    public DigitizationImageView(Context context) {
        this(context, null);
    }

    public DigitizationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitizationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and turned into pixels: at density 3, handleSize is 72 px and
        // minFrameSize is 144 px.
        float density = getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        minFrameSize = 48 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        // Semi-transparent white for grid lines; overlayPaint is the semi-transparent black laid
        // over the image outside the frame.
        guidePaint.setColor(Color.argb(160, 255, 255, 255));
        guidePaint.setStrokeWidth(density);
        overlayPaint.setColor(Color.argb(140, 0, 0, 0));
    }

    /* ---------------------------------- loading ---------------------------------- */

    public LoadRequest load(Uri sourceUri) {
        // Only builds the request; nothing loads until LoadRequest.execute runs.
        return new LoadRequest(this, sourceUri);
    }

    public LoadRequest load(Bitmap bitmap) {
        return new LoadRequest(this, bitmap);
    }

    /**
     * Must be set before loadBitmap runs, which converts it to fractions against the new image.
     */
    public void setInitialFrameRect(RectF initialFrameRect) {
        this.initialFrameRect = initialFrameRect;
    }

    /**
     * Decodes the image at sourceUri off the main thread and shows it. A failed decode leaves the
     * current image in place and reports onError.
     */
    public void loadAsync(final Uri uri, final LoadCallback callback) {
        // Set before the decode, so getSourceUri returns uri even when decoding fails.
        sourceUri = uri;
        // Taken on the calling thread, so the worker never touches the view itself.
        final ContentResolver resolver = getContext().getContentResolver();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // decode throws for a null or unreadable uri; that path goes to postError and
                    // leaves bitmap untouched.
                    final Bitmap decoded = decode(resolver, uri);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Back on the main thread: loadBitmap swaps the image in and calls
                            // onSuccess.
                            loadBitmap(decoded, callback);
                        }
                    });
                } catch (final Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    /**
     * Shows the bitmap from its natural orientation: rotation, flips and zoom start over, while
     * brightness and filter stay as they are (resetMatrixAndPaint clears those).
     */
    public void loadBitmap(Bitmap loaded, LoadCallback callback) {
        // Stops any turn in progress, so a running animation cannot write an old angle after the
        // reset.
        cancelAnimation();
        bitmap = loaded;
        mAngle = 0;
        drawnAngle = 0;
        mScale = 1f;
        flipX = false;
        flipY = false;
        // Runs after mAngle is reset to 0 and bitmap is replaced, because setFrameFromPixels
        // measures the rect against the new image's bounds at the current angle.
        setFrameFromPixels(initialFrameRect);
        invalidate();
        if (callback != null) {
            // Called on whatever thread called loadBitmap; loadAsync calls it from the main
            // thread.
            callback.onSuccess();
        }
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /**
     * Two passes: the first only reads the size, the second decodes with a sample size that keeps
     * the longer side at MAX_DECODE_SIZE or below.
     */
    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image uri");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the stream
        // is opened a second time because this pass consumes it.
        options.inJustDecodeBounds = true;
        InputStream in = openInput(resolver, uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // Doubles until the sampled longer side fits: for a 10000 x 6000 image, 10000 and then
        // 5000 exceed 4096, 2500 does not, so sample is 4 and the decode is about 2500 x 1500.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = openInput(resolver, uri);
        try {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null rather than throwing when the data is not an image, so
            // this turns that into an error for the callback.
            if (decoded == null) {
                throw new IOException("Unable to decode " + uri);
            }
            return decoded;
        } finally {
            in.close();
        }
    }

    /**
     * A file scheme, or no scheme at all, is read straight from the path; any other scheme, such
     * as content, goes through the resolver, which can return null.
     */
    private static InputStream openInput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Unable to open " + uri);
        }
        return in;
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        // Mode "wt" opens for writing and truncates, so a shorter new image leaves none of the old
        // bytes behind.
        OutputStream out = resolver.openOutputStream(uri, "wt");
        if (out == null) {
            throw new IOException("Unable to open " + uri);
        }
        return out;
    }

    /* ---------------------------------- cropping ---------------------------------- */

    public CropRequest crop(Uri sourceUri) {
        // A null uri crops the bitmap the view shows.
        return new CropRequest(this, sourceUri);
    }

    /**
     * The view's state is taken now; the pixels are made on the background thread.
     */
    public void cropAsync(final Uri uri, boolean applyFilter, final CropCallback callback) {
        // All view state is copied here on the calling thread, so edits made while the crop waits
        // in the queue do not change its result. The colour filter can be shared as is, because
        // updateColorFilter always sets a new object instead of changing the current one.
        final Bitmap shown = bitmap;
        // The centring in this matrix uses the shown bitmap's size, which does not matter to
        // createBitmap; because the frame is in fractions, it also fits a differently sized decode
        // of uri.
        final Matrix transform = sourceTransform(mAngle);
        final RectF cropFrame = new RectF(frame);
        final ColorFilter colorFilter = applyFilter ? imagePaint.getColorFilter() : null;
        final ContentResolver resolver = getContext().getContentResolver();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a uri the image is decoded again here, capped at MAX_DECODE_SIZE just
                    // like a load.
                    Bitmap source = uri == null ? shown : decode(resolver, uri);
                    final Bitmap cropped = cropBitmap(source, transform, cropFrame, colorFilter);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(cropped);
                            }
                        }
                    });
                } catch (Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    /**
     * The shown image rotated, flipped and cut to the crop frame; with applyFilter the brightness
     * and filter are drawn in too.
     */
    public Bitmap getCroppedBitmap(boolean applyFilter) throws CropException {
        // Runs on the calling thread and makes several full-size bitmaps there.
        return cropBitmap(bitmap, sourceTransform(mAngle), new RectF(frame),
                applyFilter ? imagePaint.getColorFilter() : null);
    }

    private static Bitmap cropBitmap(Bitmap source, Matrix transform, RectF cropFrame, ColorFilter colorFilter) throws CropException {
        if (source == null || source.isRecycled()) {
            throw new CropException("No image to crop");
        }
        try {
            // The whole source is rotated and flipped first, with bilinear filtering; the result
            // is sized to the transformed bounds, which is what the frame fractions refer to.
            Bitmap transformed = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), transform, true);
            int width = transformed.getWidth();
            int height = transformed.getHeight();
            // Fractions become pixels: for a 1000 x 800 transformed image and frame (0.1, 0.2,
            // 0.5, 0.9), the cut is left 100, top 160, right 500, bottom 720, so 400 x 560.
            // Clamping keeps right at or after left and bottom at or after top.
            int left = clamp(Math.round(cropFrame.left * width), 0, width);
            int top = clamp(Math.round(cropFrame.top * height), 0, height);
            int right = clamp(Math.round(cropFrame.right * width), left, width);
            int bottom = clamp(Math.round(cropFrame.bottom * height), top, height);
            // After rounding, a frame too thin to cover a pixel gives zero width or height, which
            // createBitmap rejects.
            if (right - left <= 0 || bottom - top <= 0) {
                throw new CropException("Crop frame is empty");
            }
            Bitmap cropped = Bitmap.createBitmap(transformed, left, top, right - left, bottom - top);
            if (colorFilter == null) {
                return cropped;
            }
            // A colour filter only acts when drawing, so the cut is drawn once through a filtering
            // paint into a new ARGB_8888 bitmap.
            Bitmap filtered = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(colorFilter);
            new Canvas(filtered).drawBitmap(cropped, 0, 0, paint);
            return filtered;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            // Bad sizes and running out of memory both reach the caller as a CropException;
            // valueOf also copes with a null message.
            throw new CropException(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Limits value to the range from min to max; when min is larger than max, min wins.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /* ---------------------------------- saving ---------------------------------- */

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(this, bitmap);
    }

    /**
     * Read by saveAsync at call time.
     */
    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    /**
     * Writes the bitmap to saveUri with the current format and quality, replacing what is there.
     */
    public void saveAsync(final Uri saveUri, final Bitmap image, final SaveCallback callback) {
        // Copied now, so a change made after this call does not affect this save.
        final Bitmap.CompressFormat format = compressFormat;
        final int quality = compressQuality;
        final ContentResolver resolver = getContext().getContentResolver();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked on the worker so that a missing uri or image reaches the callback's
                    // onError like any other failure.
                    if (saveUri == null || image == null) {
                        throw new IOException("Nothing to save");
                    }
                    OutputStream out = openOutput(resolver, saveUri);
                    try {
                        // compress returns false rather than throwing when it cannot write, so
                        // this turns that into an error too.
                        if (!image.compress(format, quality, out)) {
                            throw new IOException("Unable to write " + saveUri);
                        }
                    } finally {
                        // Closes the stream whether or not compress succeeded.
                        out.close();
                    }
                    // onSuccess is posted only after the stream has been closed.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(saveUri);
                            }
                        }
                    });
                } catch (Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    /**
     * One error path for all three callback types, chosen by instanceof on the main thread; a null
     * callback matches none of them, so the error is dropped.
     */
    private void postError(final Object callback, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof LoadCallback) {
                    ((LoadCallback) callback).onError(error);
                } else if (callback instanceof CropCallback) {
                    ((CropCallback) callback).onError(error);
                } else if (callback instanceof SaveCallback) {
                    ((SaveCallback) callback).onError(error);
                }
            }
        });
    }

    /* ---------------------------------- edits ---------------------------------- */

    public void rotateImage(RotateDegrees degrees) {
        // Starts from the angle drawn now, so a second tap during a turn continues from where the
        // picture is: at 45 degrees into a 0-to-90 turn, another ROTATE_90D animates from 45 to
        // 180.
        float from = drawnAngle;
        // mAngle keeps adding up and is never brought back into 0-360; four ROTATE_90D steps give
        // 360.
        mAngle += degrees.getValue();
        // The frame fractions refer to the bounds at the old angle, so the frame goes back to the
        // whole image.
        resetFrame();
        animateRotation(from, mAngle);
        // Fires right away, before the animation has played.
        notifyRotated();
    }

    /**
     * Turns the image by angle degrees more and zooms it by scale (1 is the fitted size).
     */
    public void rotateByAngle(float angle, float scale) {
        // Cancelling first keeps a running quarter-turn from overwriting drawnAngle later.
        cancelAnimation();
        mAngle += angle;
        drawnAngle = mAngle;
        // Replaces the zoom rather than multiplying it.
        mScale = scale;
        resetFrame();
        invalidate();
        notifyRotated();
    }

    /**
     * A mirror of the shown image is a mirror of the source with the rotation turned the other way.
     */
    public void flip(Flip flip) {
        cancelAnimation();
        if (flip == Flip.FLIP_LEFT) {
            flipX = !flipX;
        } else {
            flipY = !flipY;
        }
        // For example, at 90 degrees FLIP_LEFT sets flipX and the angle to -90, and the screen
        // shows the old picture mirrored left to right. notifyRotated is not called, even though
        // the angle changes.
        mAngle = -mAngle;
        drawnAngle = mAngle;
        resetFrame();
        invalidate();
    }

    /**
     * The target angle, which during an animation is ahead of what is drawn; it can be any sum of
     * steps, such as 450.
     */
    public float getmAngle() {
        return mAngle;
    }

    public float getmScale() {
        return mScale;
    }

    /**
     * Only the paint changes; the bitmap's pixels stay as they are.
     */
    public void brightness(float progress) {
        brightness = progress;
        updateColorFilter();
    }

    public void setFilter(DigitizationUtils.ImageFilter imageFilter) {
        // null counts as no filter.
        filter = imageFilter == null ? DigitizationUtils.ImageFilter.NONE : imageFilter;
        updateColorFilter();
    }

    /**
     * Back to the untouched image: no rotation, flip, zoom, brightness change or filter, whole frame.
     */
    public void resetMatrixAndPaint() {
        cancelAnimation();
        mAngle = 0;
        drawnAngle = 0;
        mScale = 1f;
        flipX = false;
        flipY = false;
        brightness = NEUTRAL_BRIGHTNESS;
        filter = DigitizationUtils.ImageFilter.NONE;
        imagePaint.setColorFilter(null);
        // The frame goes back to the whole image as well.
        resetFrame();
        invalidate();
    }

    /**
     * Brightness 0-100 shifts every channel by up to 128 either way; grayscale drops the colour and
     * black-and-white turns each pixel black or white by its luminance.
     */
    private void updateColorFilter() {
        // An exact float compare: only a slider value of exactly 50 counts as neutral. With no
        // filter as well, the paint gets no colour filter at all.
        boolean neutral = brightness == NEUTRAL_BRIGHTNESS;
        if (neutral && filter == DigitizationUtils.ImageFilter.NONE) {
            imagePaint.setColorFilter(null);
        } else {
            // Maps 0-100 onto -128 to 128: 75 gives (75 - 50) / 50 * 128 = 64, added to red, green
            // and blue while alpha is untouched.
            float offset = (brightness - NEUTRAL_BRIGHTNESS) / NEUTRAL_BRIGHTNESS * 128f;
            ColorMatrix matrix = new ColorMatrix(new float[]{
                    1, 0, 0, 0, offset,
                    0, 1, 0, 0, offset,
                    0, 0, 1, 0, offset,
                    0, 0, 0, 1, 0});
            // postConcat applies the gray step after brightness, so brightness shifts the grey
            // level instead of being undone.
            if (filter == DigitizationUtils.ImageFilter.GRAY_SCALE) {
                ColorMatrix gray = new ColorMatrix();
                gray.setSaturation(0);
                matrix.postConcat(gray);
            } else if (filter == DigitizationUtils.ImageFilter.BW) {
                // Each channel becomes 100 times the luminance plus a shift of -128 * 100 + 128 =
                // -12672, clipped to 0-255. Luminance 127 gives 28 and 129 gives 228, so only
                // luminance between about 126.7 and 129.3 comes out grey; anything below is black
                // and anything above is white.
                float k = 100f;
                float r = 0.299f * k;
                float g = 0.587f * k;
                float b = 0.114f * k;
                float shift = -128f * k + 128f;
                matrix.postConcat(new ColorMatrix(new float[]{
                        r, g, b, 0, shift,
                        r, g, b, 0, shift,
                        r, g, b, 0, shift,
                        0, 0, 0, 1, 0}));
            }
            // A new filter object every time, which lets cropAsync keep the one it captured.
            imagePaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        invalidate();
    }

    private void notifyRotated() {
        if (rotationListener != null) {
            rotationListener.onImageRotated();
        }
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void onRotationListener(OnRotationListener listener) {
        this.rotationListener = listener;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        invalidate();
    }

    /**
     * Also turns frame dragging on or off.
     */
    public void setCropEnabled(boolean enabled) {
        this.cropEnabled = enabled;
        invalidate();
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public void setRotateGuideEnabled(boolean enabled) {
        this.rotateGuideEnabled = enabled;
        invalidate();
    }

    /**
     * Takes effect on the next draw, in updateDisplayMatrix.
     */
    public void setDigitizationScaleType(ScaleType scaleType) {
        this.digitizationScaleType = scaleType;
        invalidate();
    }

    /**
     * Puts the frame at rect, given in pixels of the rotated image; null frames the whole image.
     */
    public void resetFrameRect(RectF rect) {
        setFrameFromPixels(rect);
        invalidate();
    }

    private void resetFrame() {
        frame.set(0, 0, 1, 1);
    }

    /**
     * Divides pixel positions by the size of the image's bounds at the current angle and clamps
     * them to 0-1: for a 2000 x 1000 image at angle 0, (200, 100, 1000, 900) becomes (0.1, 0.1,
     * 0.5, 0.9). With no bitmap, or with a rect that is empty after clamping, the frame covers the
     * whole image.
     */
    private void setFrameFromPixels(RectF rect) {
        if (rect == null || bitmap == null) {
            resetFrame();
            return;
        }
        RectF bounds = transformedBounds(mAngle);
        float width = bounds.width();
        float height = bounds.height();
        frame.set(Math.max(0, rect.left / width), Math.max(0, rect.top / height),
                Math.min(1, rect.right / width), Math.min(1, rect.bottom / height));
        if (frame.width() <= 0 || frame.height() <= 0) {
            resetFrame();
        }
    }

    /* ---------------------------------- animation ---------------------------------- */

    private void animateRotation(final float from, final float to) {
        // Stops any running turn before building a new one; the caller captured from before
        // cancelAnimation moves drawnAngle.
        cancelAnimation();
        if (!animationEnabled) {
            drawnAngle = to;
            invalidate();
            return;
        }
        animator = new RotationAnimator();
        animator.addAnimatorListener(new SimpleValueAnimatorListener() {
            @Override
            public void onAnimationStarted() {
                // Undoes the jump to mAngle that cancelAnimation made, so the first frame starts
                // at from.
                drawnAngle = from;
            }

            @Override
            public void onAnimationUpdated(float scaleFactor) {
                // Linear in the reported fraction: halfway through a turn from 0 to 90 draws 45.
                drawnAngle = from + (to - from) * scaleFactor;
                invalidate();
            }

            @Override
            public void onAnimationFinished() {
                // Puts the last frame exactly on target, even if the final update fell short.
                drawnAngle = to;
                invalidate();
            }
        });
        animator.startAnimation(ROTATE_ANIMATION_DURATION);
    }

    /**
     * Snaps the drawn angle to the target whether or not an animation was running; callers then
     * change mAngle and drawnAngle as they need.
     */
    private void cancelAnimation() {
        if (animator != null && animator.isAnimationStarted()) {
            animator.cancelAnimation();
        }
        // Comes after cancel, so it overrides the finished callback that cancelling can fire with
        // the old target.
        drawnAngle = mAngle;
    }

    /**
     * SimpleValueAnimator on the platform animator; it reports the fraction done, 0 to 1.
     */
    private static class RotationAnimator implements SimpleValueAnimator {
        /**
         * Runs from 0 to 1, so listeners get a fraction and scale it themselves.
         */
        private final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        private SimpleValueAnimatorListener listener;

        @Override
        public void startAnimation(long duration) {
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }

        @Override
        public void cancelAnimation() {
            valueAnimator.cancel();
        }

        @Override
        public void addAnimatorListener(final SimpleValueAnimatorListener animatorListener) {
            listener = animatorListener;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    listener.onAnimationUpdated(animation.getAnimatedFraction());
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationFinished();
                }
            });
        }

        @Override
        public boolean isAnimationStarted() {
            return valueAnimator.isStarted();
        }
    }

    /* ---------------------------------- drawing ---------------------------------- */

    /**
     * Flips, then rotation, about the source's centre. Bitmap.createBitmap places the result at the
     * origin by itself.
     */
    private Matrix sourceTransform(float angle) {
        // Without a bitmap, the centring step is left out.
        Matrix matrix = new Matrix();
        if (bitmap != null) {
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        }
        // Scaling by -1 mirrors about the image's centre, because the image was first moved so
        // that its centre sits at the origin.
        matrix.postScale(flipX ? -1 : 1, flipY ? -1 : 1);
        matrix.postRotate(angle);
        return matrix;
    }

    /**
     * Needs a non-null bitmap; its callers check first. The bounds are axis-aligned and centred on
     * the origin, so at angles that are not multiples of 90 they are larger than the image: a 1000
     * x 500 image at 45 degrees gives about 1061 x 1061.
     */
    private RectF transformedBounds(float angle) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        sourceTransform(angle).mapRect(bounds);
        return bounds;
    }

    private void updateDisplayMatrix() {
        // Uses drawnAngle rather than mAngle, so the fit follows an animated turn frame by frame.
        RectF bounds = transformedBounds(drawnAngle);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scaleX = viewWidth / bounds.width();
        float scaleY = viewHeight / bounds.height();
        // For example, a 1080 x 1920 area and 4000 x 3000 bounds give 0.27 and 0.64. FIT_CENTER
        // takes 0.27, showing 1080 x 810; CENTER_CROP takes 0.64, showing 2560 x 1920, which
        // spills over the sides.
        float fit = digitizationScaleType == ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float scale = fit * mScale;
        displayMatrix.set(sourceTransform(drawnAngle));
        displayMatrix.postScale(scale, scale);
        // The transformed image is centred on the origin, so this single translate puts its centre
        // in the middle of the padded area.
        displayMatrix.postTranslate(getPaddingLeft() + viewWidth / 2f, getPaddingTop() + viewHeight / 2f);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // imageRect ends up as the bounding box in view pixels, the same box the frame fractions
        // refer to.
        displayMatrix.mapRect(imageRect);
    }

    /**
     * Turns fractions into view pixels against the last drawn imageRect.
     */
    private RectF frameInView() {
        return new RectF(imageRect.left + frame.left * imageRect.width(),
                imageRect.top + frame.top * imageRect.height(),
                imageRect.left + frame.right * imageRect.width(),
                imageRect.top + frame.bottom * imageRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before a load or before layout; imageRect is then left as it was, so
        // touches stay off until a real draw.
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The matrix is rebuilt on every draw, so changes to size, padding, scale type or angle
        // all show after the next invalidate.
        updateDisplayMatrix();
        canvas.drawBitmap(bitmap, displayMatrix, imagePaint);

        if (rotateGuideEnabled) {
            drawGrid(canvas, imageRect, 6);
        }
        if (cropEnabled && cropMode == CropMode.FREE) {
            RectF cropFrame = frameInView();
            // Four strips dim the image outside the frame: full width above and below it, then the
            // pieces to its left and right, so no area is dimmed twice.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropFrame.top, overlayPaint);
            canvas.drawRect(imageRect.left, cropFrame.bottom, imageRect.right, imageRect.bottom, overlayPaint);
            canvas.drawRect(imageRect.left, cropFrame.top, cropFrame.left, cropFrame.bottom, overlayPaint);
            canvas.drawRect(cropFrame.right, cropFrame.top, imageRect.right, cropFrame.bottom, overlayPaint);
            canvas.drawRect(cropFrame, framePaint);
            drawGrid(canvas, cropFrame, 3);
            // The corner squares are handleSize / 2 wide (6 dp on each side of the corner at 24
            // dp), while findTouchTarget accepts touches a full handleSize to either side, so the
            // catch area is four times the drawn width.
            float half = handleSize / 4;
            canvas.drawRect(cropFrame.left - half, cropFrame.top - half, cropFrame.left + half, cropFrame.top + half, framePaint);
            canvas.drawRect(cropFrame.right - half, cropFrame.top - half, cropFrame.right + half, cropFrame.top + half, framePaint);
            canvas.drawRect(cropFrame.left - half, cropFrame.bottom - half, cropFrame.left + half, cropFrame.bottom + half, framePaint);
            canvas.drawRect(cropFrame.right - half, cropFrame.bottom - half, cropFrame.right + half, cropFrame.bottom + half, framePaint);
        }
    }

    /**
     * Draws parts - 1 lines each way: 3 gives the two thirds lines, 6 gives five.
     */
    private void drawGrid(Canvas canvas, RectF rect, int parts) {
        for (int i = 1; i < parts; i++) {
            float x = rect.left + rect.width() * i / parts;
            float y = rect.top + rect.height() * i / parts;
            canvas.drawLine(x, rect.top, x, rect.bottom, guidePaint);
            canvas.drawLine(rect.left, y, rect.right, y, guidePaint);
        }
    }

    /* ---------------------------------- touch ---------------------------------- */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // imageRect is empty until the first draw; until then touches go to ImageView, just as
        // they do with cropping disabled.
        if (!cropEnabled || bitmap == null || imageRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN only when it lands on the frame lets every other touch pass
                // to the parent.
                touchTarget = findTouchTarget(x, y);
                lastX = x;
                lastY = y;
                if (touchTarget >= 0 && getParent() != null) {
                    // Keeps a surrounding pager from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchTarget >= 0;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget >= 0) {
                    // Moves by the change since the last event rather than since the down, so
                    // clamping at an edge does not build up drift.
                    moveFrame(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return touchTarget >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The parent is released on every up or cancel, whether or not a drag took place.
                boolean handled = touchTarget >= 0;
                touchTarget = -1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return handled;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Corners are tested first, in the order TL, TR, BL, BR, so on a small frame whose catch
     * squares overlap, the earlier corner wins. A touch up to handleSize outside a corner still
     * grabs it, and the inside of the frame gives 4.
     */
    private int findTouchTarget(float x, float y) {
        RectF cropFrame = frameInView();
        float[][] corners = {{cropFrame.left, cropFrame.top}, {cropFrame.right, cropFrame.top},
                {cropFrame.left, cropFrame.bottom}, {cropFrame.right, cropFrame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= handleSize && Math.abs(y - corners[i][1]) <= handleSize) {
                return i;
            }
        }
        return cropFrame.contains(x, y) ? 4 : -1;
    }

    /**
     * Moves the dragged corner, or the whole frame, keeping it inside the image and no smaller than
     * minFrameSize (or the image, if that is smaller).
     */
    private void moveFrame(float dx, float dy) {
        // Works in view pixels and converts back to fractions at the end.
        RectF f = frameInView();
        float minWidth = Math.min(minFrameSize, imageRect.width());
        float minHeight = Math.min(minFrameSize, imageRect.height());
        switch (touchTarget) {
            case 0:
                // Example at density 3 (minWidth 144): with f.left 100, f.right 400 and dx 200,
                // left becomes min(300, 256) = 256, and it is then kept at or after
                // imageRect.left.
                f.left = Math.max(imageRect.left, Math.min(f.left + dx, f.right - minWidth));
                f.top = Math.max(imageRect.top, Math.min(f.top + dy, f.bottom - minHeight));
                break;
            case 1:
                f.right = Math.min(imageRect.right, Math.max(f.right + dx, f.left + minWidth));
                f.top = Math.max(imageRect.top, Math.min(f.top + dy, f.bottom - minHeight));
                break;
            case 2:
                f.left = Math.max(imageRect.left, Math.min(f.left + dx, f.right - minWidth));
                f.bottom = Math.min(imageRect.bottom, Math.max(f.bottom + dy, f.top + minHeight));
                break;
            case 3:
                f.right = Math.min(imageRect.right, Math.max(f.right + dx, f.left + minWidth));
                f.bottom = Math.min(imageRect.bottom, Math.max(f.bottom + dy, f.top + minHeight));
                break;
            default:
                // The offset is clamped so that no edge leaves the image: with f.right 950,
                // imageRect.right 1000 and dx 80, moveX is 50.
                float moveX = Math.max(imageRect.left - f.left, Math.min(dx, imageRect.right - f.right));
                float moveY = Math.max(imageRect.top - f.top, Math.min(dy, imageRect.bottom - f.bottom));
                f.offset(moveX, moveY);
                break;
        }
        // Stored as fractions of the drawn bounds, which keeps the frame valid when the view is
        // resized.
        frame.set((f.left - imageRect.left) / imageRect.width(), (f.top - imageRect.top) / imageRect.height(),
                (f.right - imageRect.left) / imageRect.width(), (f.bottom - imageRect.top) / imageRect.height());
    }
}
