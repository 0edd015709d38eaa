/*
 * All the work runs in onCreate, and the activity finishes before anything is drawn. The image is
 * decoded once for its bounds and once with sampling, then cut to a square when asked, scaled
 * down, and written out. An exception from decoding or writing becomes RESULT_ERROR, with the
 * exception as the error extra.
 */
package com.hh.rnhealthhub.newActivity.views.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image of the intent's data Uri without user interaction: the centred square when
 * asked for one, scaled down to the maximum size, written as JPEG to the output Uri. The result is
 * returned at once (see Crop).
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap cropped = crop(request.getData(), request.getBooleanExtra(Crop.EXTRA_SQUARE, false),
                    request.getIntExtra(Crop.EXTRA_MAX_WIDTH, 0), request.getIntExtra(Crop.EXTRA_MAX_HEIGHT, 0));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // The output is always JPEG at quality 90, whatever the format of the source.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap crop(Uri source, boolean square, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // When either limit is 0, as when withMaxSize was never called, the full-size image is
        // decoded and never scaled.
        if (maxWidth > 0 && maxHeight > 0) {
            options.inSampleSize = Tools.calculateInSampleSize(options, maxWidth, maxHeight);
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // The stream is opened again because the bounds pass consumed the first one.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode, and this becomes the RESULT_ERROR
        // cause.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (square) {
            // Example: for 4000x3000 the side is 3000 and the offsets are (500, 0), which keeps
            // the centre.
            int side = Math.min(width, height);
            bitmap = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
            width = side;
            height = side;
        }
        // Example: 3000x3000 with limits 1024x768 gives scale min(0.341, 0.256) = 0.256, so the
        // result is 768x768. The aspect ratio is kept, and a smaller image is never enlarged.
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        return bitmap;
    }
}
