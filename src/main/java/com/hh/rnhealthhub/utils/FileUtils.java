package com.hh.rnhealthhub.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.EncryptionAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * File, stream and content-URI helpers. Streams passed in are never closed here; callers close
 * them with closeStream. (features.webpnp.FileUtils is a separate class for the web page's file
 * chooser.)
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Closes quietly; null is ignored and a failure is only logged.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Debug.printException(e);
            }
        }
    }

    /**
     * Creates the missing parent directories of the file, so that it can be opened for writing.
     */
    public static void checkAndCreateFilDir(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Same as checkAndCreateFilDir: makes the directory the file is to be written in.
     */
    public static void createDir(File file) {
        checkAndCreateFilDir(file);
    }

    public static boolean isFileExist(String filePath) {
        return StringUtils.isNotEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * Copies in to out, encrypting (EncryptionHandler.MODE_ENCRYPT), decrypting (MODE_DECRYPT) or
     * unchanged (MODE_NONE) with the algorithm's AES key. The whole result is written and flushed
     * when this returns. Encrypting or decrypting without a key throws, so nothing is passed on
     * unconverted.
     */
    public static void convertStream(InputStream in, OutputStream out, int mode, EncryptionAlgorithm algorithm)
            throws IOException, GeneralSecurityException {
        Cipher cipher = null;
        if (mode == EncryptionHandler.MODE_ENCRYPT || mode == EncryptionHandler.MODE_DECRYPT) {
            cipher = EncryptionHandler.getCipher(mode == EncryptionHandler.MODE_ENCRYPT
                    ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, algorithm);
            if (cipher == null) {
                throw new GeneralSecurityException("No key for stream conversion");
            }
        }
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (cipher == null) {
                out.write(buffer, 0, read);
            } else {
                byte[] converted = cipher.update(buffer, 0, read);
                if (converted != null) {
                    out.write(converted);
                }
            }
        }
        if (cipher != null) {
            out.write(cipher.doFinal());
        }
        out.flush();
    }

    public static InputStream getInputStreamFromString(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 1 when the text is a JSON object, 2 when it is a JSON array, 0 for anything else.
     */
    public static int jsonStatus(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                return 1;
            } else if (value instanceof JSONArray) {
                return 2;
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return 0;
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes the content the URI names: a file URI deletes the file, any other goes through the
     * content resolver.
     */
    public static void deleteViaContentProvider(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            deleteFile(new File(uri.getPath()));
        } else {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Deletes the file at the path and its media-store entry, so galleries drop it as well.
     */
    public static void deleteViaContentProvider(Context context, String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
        deleteFile(new File(filePath));
    }

    /**
     * "/a/b/report.final.pdf" gives "report.final".
     */
    public static String getFileNameWithOutExtension(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The file path behind a file URI, a media-store URI or a document from the external-storage,
     * downloads or media providers. Null when the URI names no file on the device.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] parts = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return parts.length > 1 && "primary".equalsIgnoreCase(parts[0])
                        ? Environment.getExternalStorageDirectory() + "/" + parts[1] : null;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.startsWith("raw:")) {
                    return documentId.substring("raw:".length());
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && parts.length > 1) {
                Uri contentUri = "image".equals(parts[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(parts[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                return getDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Like getPath, but gives "" when the URI is null or names no file.
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path == null ? "" : path;
    }

    /**
     * The path of a PDF shared with the app. Content that has no file path of its own (another
     * app's provider) is copied under the app's cache directory, keeping its display name.
     * "" when the content cannot be read.
     */
    public static String getPdfFilePath(Context context, Uri uri) {
        String path = getPath(context, uri);
        if (StringUtils.isNotEmpty(path) && new File(path).canRead()) {
            return path;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            File target = new File(context.getCacheDir(), "shared_pdf" + File.separator + getDisplayName(context, uri));
            checkAndCreateFilDir(target);
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(target);
            convertStream(in, out, EncryptionHandler.MODE_NONE, null);
            return target.getAbsolutePath();
        } catch (Exception e) {
            Debug.printException(e);
            return "";
        } finally {
            closeStream(out);
            closeStream(in);
        }
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new File(uri.getPath()).getName();
    }

    /**
     * Writes the bitmap to the path encrypted with the algorithm, as EncryptionHandler.encryptBitmap
     * does.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath, EncryptionAlgorithm algorithm) {
        return EncryptionHandler.encryptBitmap(bitmap, filePath, algorithm);
    }
}
