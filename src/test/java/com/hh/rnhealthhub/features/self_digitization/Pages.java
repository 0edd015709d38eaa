package com.hh.rnhealthhub.features.self_digitization;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/** Photos made in code, and the pages of the record being digitized (album "temp"). */
final class Pages {
    private Pages() {
    }

    /** A JPEG photo of one colour, as a camera or the gallery would leave it on the device. */
    static String photo(String name, int width, int height, int color) throws IOException {
        File file = new File(ApplicationProvider.getApplicationContext().getExternalFilesDir(null), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Pages already taken: the photos stored in album "temp" as the digitization stores them. */
    static void taken(String... paths) {
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        db.saveAlbum("temp", System.currentTimeMillis());
        for (String path : paths) {
            db.insertFileUri(Uri.fromFile(new File(path)), db.getAlbumByName("temp").getAlbumKey());
        }
    }

    static LinkedList<DigitizationFilesBo> inAlbum() {
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        return db.getAlbumByName("temp") == null ? new LinkedList<>() : db.getFilesForAlbum(db.getAlbumByName("temp").getAlbumKey());
    }
}
