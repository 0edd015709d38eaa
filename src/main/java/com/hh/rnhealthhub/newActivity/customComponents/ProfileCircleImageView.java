/*
 * ImageView that paints its image clipped to a circle with a stroked border. Every image setter
 * turns its input into a bitmap and calls updateShader. updateShader builds a BitmapShader,
 * derives the circle radii from the view size and border width, and has updateMatrix scale and
 * centre the bitmap; onDraw then only draws circles. The ImageView super constructor can call
 * setImageDrawable before these fields exist, so ready and pendingUpdate defer that first shader
 * build until initView. onSizeChanged reruns updateShader so the geometry follows the view's size.
 */
package com.hh.rnhealthhub.newActivity.customComponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.contexts.ApplicationContext;
import com.hh.rnhealthhub.newActivity.task.ProfileImageLoader;

/**
 * Circular image view with a border, used for profile pictures.
 */
public class ProfileCircleImageView extends ImageView {


    private BitmapShader shader;
    private Bitmap bitmap;

    private final ScaleType scaleType;

    private final Bitmap.Config bitmapConfig;
    /**
     * A ColorDrawable has no intrinsic size, so it is rendered into a 2x2 bitmap that the shader
     * then stretches.
     */
    private final int colorBitmapSize = 2;

    /**
     * ready stays false until initView runs. Until then updateShader only sets pendingUpdate, and
     * initView replays that update once.
     */
    private boolean ready,pendingUpdate;

    private int borderColor, bitmapHeight, bitmapWidth;
    private float borderWidth, imageRadius, borderRadius;

    private final RectF drawRect, viewRect;
    private final Matrix shaderMatrix;
    private final Paint fillPaint, borderPaint;

    /**
     * Constructor to initializing the class.
     *
     * @param context application context
     * @param attrs   attribute set
     */
    public ProfileCircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ProfileCircleImageView(final Context context) {
        super(context);
        scaleType = ScaleType.FIT_CENTER;
        bitmapConfig = Bitmap.Config.RGB_565;
        drawRect = new RectF();
        viewRect = new RectF();
        shaderMatrix = new Matrix();
        fillPaint = new Paint();
        borderPaint = new Paint();
        initView();
    }

    /**
     * Constructor to initializing the class.
     *
     * @param context  application context
     * @param attrs    attribute set
     * @param defStyle Default Style
     */
    public ProfileCircleImageView(final Context context, final AttributeSet attrs,
                                  final int defStyle) {
        super(context, attrs, defStyle);
        scaleType = ScaleType.FIT_CENTER;
        bitmapConfig = Bitmap.Config.RGB_565;
        drawRect = new RectF();
        viewRect = new RectF();
        shaderMatrix = new Matrix();
        fillPaint = new Paint();
        borderPaint = new Paint();
        initView();
    }

    private Bitmap toBitmap(final Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn into a new
        // bitmap at its intrinsic size, and running out of memory yields null, so nothing is
        // drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // bitmapConfig is still unassigned while the super constructor runs.
            final Bitmap.Config config = (null == bitmapConfig) ? Bitmap.Config.RGB_565 : bitmapConfig;
            final Bitmap scaledBitmap;
            if (drawable instanceof ColorDrawable) {
                scaledBitmap = Bitmap.createBitmap(colorBitmapSize, colorBitmapSize,
                        config);
            } else {
                scaledBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), config);
            }

            final Canvas canvas = new Canvas(scaledBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return scaledBitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void initView() {
        // Calls the superclass directly because this class does not override setScaleType; drawing
        // uses the shader matrix, not ImageView's scaling.
        super.setScaleType(scaleType);
        borderColor=ContextCompat.getColor(getContext(), R.color.white);
        borderWidth=getResources().getDimension(R.dimen.size_1);
        ready = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    private void updateShader() {
        if (!ready) {
            pendingUpdate = true;
            return;
        }

        // Without a bitmap the paints and radii are left as they were.
        if (null == bitmap) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, this.getWidth(), this.getHeight());

        // Example: for a 100x100 view with a 2px border, borderRadius is 49 and drawRect spans 2
        // to 98 (96 wide), giving imageRadius 48.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);
        drawRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);

        imageRadius = Math.min(drawRect.height() / 2, drawRect.width() / 2);
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        final float scale;
        final float dx;
        final float dy;
        shaderMatrix.set(null);
        // Compares aspect ratios by cross-multiplying, to fill the circle center-crop style.
        // Example: a 200x100 bitmap in a 96x96 drawRect is wider, so scale = 96/100 = 0.96 and dx
        // = (96 - 192) * 0.5 = -48, trimming equal parts from the left and right.
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / bitmapHeight;
            dx = (drawRect.width() - (bitmapWidth * scale)) * 0.5f;
            dy = 0;
        } else {
            scale = drawRect.width() / bitmapWidth;
            dx = 0;
            dy = (drawRect.height() - (bitmapHeight * scale)) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Offsets are cast to whole pixels and shifted by the border width. With dx = -48,
        // (int)(-47.5) is -47, plus 2 gives -45.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // With no drawable, neither the image nor the border is drawn.
        if (null == getDrawable()) {
            return;
        }
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                imageRadius, fillPaint);
        // The stroke is centred on a radius of (side - borderWidth) / 2, so its outer edge lands
        // at half the side. Example: 49 + 1 = 50 in a 100px view. A zero width skips the stroke.
        if (0 != borderWidth) {
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                    borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(final int w,
                                 final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public void setBorderColor(final int borderColor) {
        this.borderColor = borderColor;
        // A colour change leaves the geometry alone, so the paint is updated and redrawn without
        // rebuilding the shader.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
        // Border width changes both radii and the bitmap offset, so the whole shader is rebuilt.
        updateShader();
    }

    @Override
    public void setImageBitmap(final Bitmap bitmaps) {
        super.setImageBitmap(bitmaps);
        bitmap = bitmaps;
        updateShader();
    }

    public void setImageBitmap(final String imageName, final Context mContext) {
        // The URL comes from ApplicationContext.getS3URL. The loader is given the current view
        // size, which is 0x0 if called before layout.
        final ProfileImageLoader loader = new ProfileImageLoader(mContext, this, ApplicationContext.getS3URL(imageName));
        loader.setImageWidth(this.getWidth());
        loader.setImageHeight(this.getHeight());
        loader.execute();


    }

    @Override
    public void setImageDrawable(final Drawable drawables) {
        super.setImageDrawable(drawables);
        // A null drawable clears the bitmap; onDraw then returns early because getDrawable() is
        // null.
        bitmap = (null == drawables) ? null : toBitmap(drawables);
        updateShader();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        // The superclass resolves the resource first, so the bitmap is built from the drawable it
        // produced.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(final Uri uri) {
        super.setImageURI(uri);
        // As with resources, the drawable loaded by the superclass from the URI is converted to
        // the bitmap.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }
}
