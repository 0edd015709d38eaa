package com.hh.rnhealthhub.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.Wait;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UniversalImageViewTest {
    private ThemedReactContext context;
    private UniversalImageViewManager images;

    /** The "UniversalImageView" component as the RN host gets it, for a signed-in doctor with the app's image key. */
    @Before
    public void imageViewAsTheHostMakesIt() {
        Jobs.signIn();
        EncryptionHandler.setImageDbAccessKey("8080");
        ShadowBitmapFactory.setAllowInvalidImageData(false); // bytes that are no image give no bitmap, as on a device
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy(); // one made by an earlier test, on its own cache folder
        }
        ReactApplicationContext react = Jobs.reactContext();
        context = new ThemedReactContext(react, react.getCurrentActivity());
        RecordImagesCache.initUniversalImageCache(context); // the cache folder, as the screens showing images set it up
        for (ReactPackage reactPackage : ((MainApplication) react.getApplicationContext()).createAdditionalReactPackages()) {
            if (reactPackage instanceof UniversalImageViewPackage) {
                images = (UniversalImageViewManager) reactPackage.createViewManagers(react).get(0);
            }
        }
    }

    /**
     * Profile images (option 14) through the encrypted disk cache: a PNG on the device and an encrypted page preview
     * from the app's cache folder show as themselves; a missing file shows the placeholder.
     */
    @Test
    public void imagesShowThroughTheEncryptedCache() throws Exception {
        File png = new File(context.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid(40, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PageBo page = new PageBo();
        page.setRecordId(7);
        page.setReferenceId(3);
        RecordImagesCache.createPreviewInCacheFolder(solid(50, 20), page);

        assertEquals(new RectF(0, 0, 40, 30), picture(show("file://" + png.getAbsolutePath())));
        assertEquals(new RectF(0, 0, 50, 20), picture(show("file://" + RecordImagesCache.getLocalCachedRecordPagePath(page))));
        Drawable missing = show("file://" + png.getAbsolutePath() + ".missing");
        assertEquals(R.drawable.empty_profile, shadowOf(missing).getCreatedFromResId());
    }

    /** A plain database whose copy into the encrypted one fails stays marked unencrypted, so the copy is tried again. */
    @Test
    public void aFailedDatabaseCopyIsNotMarkedEncrypted() {
        context.openOrCreateDatabase("plain.db", Context.MODE_PRIVATE, null).close();
        EncryptionHandler.checkAndEncryptDatabase(context, "plain.db", "secret"); // no sqlcipher_export on the JVM
        assertEquals(EncryptionHandler.ENCRYPTION_STATE_DEFAULT, EncryptionHandler.getEncryptionState(context));
    }

    private static Bitmap solid(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /**
     * JS shows an image: the view is made and given its "options" prop (by its setter: the host's prop updater needs
     * Fresco's logger, which isn't on this class path); what it shows once loading has ended.
     */
    private Drawable show(String src) {
        UniversalImageView view = images.createView(context, null, null, null);
        images.setData(view, JavaOnlyMap.of("src", src, "optionType", 14));
        Drawable loading = view.getDrawable();
        Wait.until(() -> view.getDrawable() != loading);
        return view.getDrawable();
    }

    /** The bounds of the picture a loaded image shows (the placeholder isn't one: the cast fails). */
    private static RectF picture(Drawable shown) {
        return ReflectionHelpers.getField((RoundedBitmapDisplayer.RoundedDrawable) shown, "mBitmapRect");
    }
}
