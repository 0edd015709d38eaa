package com.hh.rnhealthhub.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Host stand-in for the device's media store (authority "media"): it knows the files a test put on the
 * device, images under the images table and every file under the files table, with the columns asked for
 * (_data, _id; the files table honours a mime_type filter).
 */
public class DeviceMedia extends ContentProvider {
    private static List<String> paths;

    /** The device's media store, holding these files. */
    public static void holding(String... files) {
        paths = Arrays.asList(files);
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean images = uri.getPath().contains("/images/");
        String pdfOnly = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : null;
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            boolean pdf = path.endsWith(".pdf");
            if (images ? pdf : ("application/pdf".equals(pdfOnly) && !pdf)) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = MediaStore.MediaColumns.DATA.equals(projection[c]) ? path : Integer.valueOf(i + 1);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
