/*
 * Manages key material and encryption for the app's local data. It moves a plain SQLCipher
 * database into an encrypted copy, keeps the database password and image key in private shared
 * preferences, and encrypts or decrypts strings, bitmaps, files and streams with an AES cipher
 * built from a given EncryptionAlgorithm's key. Migration progress is stored as integer state
 * codes through Common, so each step in checkAndEncryptDatabase runs only while its state is still
 * at its default. The string helpers hand back their input when ciphering throws. The file helpers
 * log errors and report the outcome as a boolean or not at all.
 */
package com.hh.rnhealthhub.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.EncryptionAlgorithm;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.encryptionHandler.UrlEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptionHandler {
    /**
     * Name of the preferences file that holds the image key. setImageDbAccessKey and
     * getImageDbAccessKey use SHARED_PREF_KEY_IMAGE_DB inside it, and clearAllPrefData clears the
     * whole file.
     */
    public static final String SHARED_PREF_IMAGE_DB_KEY = "SHARED_PREF_IMAGE_DB_KEY";
    private static final String logTag = "EncryptionHandler";
    /**
     * Mode codes passed through to FileUtils.convertStream. writeConvertedFile passes MODE_NONE so
     * that bytes which are already converted are copied without a second transform.
     */
    public static final int MODE_ENCRYPT = 1;
    public static final int MODE_DECRYPT = 2;
    public static final int MODE_NONE = 3;
    /**
     * Preferences file used only by readDbPref and writeDbPref to hold the encrypted database
     * password.
     */
    public static final String SHARED_PREF_NAME_DB_KEY = "DB_PASS_KEYS_PREF";
    public static final String SHARED_PREF_KEY_IMAGE_DB = "SHARED_PREF_KEY_IMAGE_DB";
    /**
     * The database state starts at DEFAULT (100) and moves to DATABASE_ENCRYPTED (102). The auth
     * state starts at AUTH_DETAIL_DEFAULT (104) and moves to AUTH_DETAIL_ENCRYPTED (103). Both are
     * read back with these values as defaults when nothing is stored.
     */
    public static final int ENCRYPTION_STATE_DEFAULT = 100;

    public static final int ENCRYPTION_STATE_DATABASE_ENCRYPTED = 102;
    public static final int ENCRYPTION_STATE_AUTH_DETAIL_ENCRYPTED = 103;
    public static final int ENCRYPTION_STATE_AUTH_DETAIL_DEFAULT = ENCRYPTION_STATE_DEFAULT + 4;//104

    /**
     * Returns a uniform value from 51 to 98 inclusive. nextInt(98 - 51 + 1) = nextInt(48) yields
     * 0..47, and adding 51 shifts that to 51..98. getDbPassWord appends it as a two-digit suffix.
     */
    private static int randomSalt() {
        int startValue = 51;
        int maxValue = 98;
        SecureRandom r = new SecureRandom();
        int randomValue = r.nextInt((maxValue - startValue) + 1) + startValue;

        return randomValue;
    }

    private static String readDbPref(String key, String defaultValue) {
        // Uses the application context, so callers need no Context of their own.
        SharedPreferences sharedPref = HealthHubApplication.getContext().getSharedPreferences(SHARED_PREF_NAME_DB_KEY, Context.MODE_PRIVATE);
        return sharedPref.getString(key, defaultValue);
    }

    private static void writeDbPref(String key, String value) {
        SharedPreferences sharedPref = HealthHubApplication.getContext().getSharedPreferences(SHARED_PREF_NAME_DB_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the readDbPref call right after in getDbPassWord sees
        // the new value.
        editor.commit();
    }

    /**
     * Runs two migrations in order. First, it encrypts the auth details while their state is 104.
     * Then, while the database state is 100 and the file exists, it exports the file to an
     * encrypted temp copy keyed with password and swaps the copy into place. stillPlain is true
     * only from opening the plain file until the swap finishes. If an exception occurs in that
     * window, the state stays at 100 and the next call retries. A missing file, or an exception
     * before that window (for example while opening with the empty key), still records
     * DATABASE_ENCRYPTED.
     */
    public static void checkAndEncryptDatabase(Context context, String databaseName, String password) {
        boolean stillPlain = false;
        try {
            int currentState = EncryptionHandler.getAuthDetailEncryptedState(context);
            Debug.print("Security Update :::  authDetailEncryptedState " + currentState);
            if (currentState == ENCRYPTION_STATE_AUTH_DETAIL_DEFAULT) {
                AuthDetails.encryptAuthDetail(context);
                setAuthDetailEncryptedState(context, ENCRYPTION_STATE_AUTH_DETAIL_ENCRYPTED);
            }

            currentState = EncryptionHandler.getEncryptionState(context);
            Debug.print("Security Update :::   encryptionState " + currentState);
            if (currentState == ENCRYPTION_STATE_DEFAULT) {
                Debug.print("Security Update ::: we are in   ENCRYPTION_STATE_DEFAULT  " + currentState);
                File originalFile = context.getDatabasePath(databaseName);
                if (originalFile.exists()) {
                    Debug.print("Security Update ::: we are in   ENCRYPTION_STATE_DEFAULT  " + currentState + "file exist");
                    File newFile = File.createTempFile("healthhub_enc", ".db", context.getCacheDir());
                    // The empty key opens the file as an unencrypted database. The temp file lives
                    // in the cache directory until it is renamed over the original.
                    SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);
                    stillPlain = true;
                    int version;
                    try {
                        // quotes are doubled so the key stays inside the SQL string literal
                        String escapedPassword = password == null ? null : password.replace("'", "''");
                        // ATTACH with KEY sets up the keyed target, sqlcipher_export copies schema
                        // and data into it, and DETACH releases it before the plain handle is
                        // closed.
                        db.rawExecSQL(String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", newFile.getAbsolutePath(), escapedPassword));
                        db.rawExecSQL("SELECT sqlcipher_export('encrypted')");
                        db.rawExecSQL("DETACH DATABASE encrypted;");
                        Debug.print("Security Update ::: databse sql statement execute done");
                        // The schema version is captured from the plain file while it is open and
                        // written into the copy below, so the encrypted file reports the same
                        // version as the original.
                        version = db.getVersion();
                    } finally {
                        db.close();
                    }

                    // The copy must be reopened with the same password used in ATTACH; setting the
                    // version needs a handle on the encrypted file itself.
                    db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), password, null, SQLiteDatabase.OPEN_READWRITE);
                    db.setVersion(version);
                    db.close();
                    Debug.print("Security Update ::: new daatabse versioning done");
                    // The encrypted copy takes the original path so that later opens by
                    // databaseName find it.
                    originalFile.delete();
                    newFile.renameTo(originalFile);
                    // Reached only when every step above completed without throwing.
                    stillPlain = false;
                    Debug.print("Security Update ::: ENCRYPTION_STATE_DEFAULT  DONE  " + currentState);
                }
            }

        } catch (Exception e) {
            Debug.printException(e);
            Debug.print("Security Update ::: Exception File is already encrypted ");
        } finally {
            if (!stillPlain) {
                setEncryptionState(context, ENCRYPTION_STATE_DATABASE_ENCRYPTED);
            }
        }
    }

    /**
     * Clears the data held by both algorithm singletons and the image-key preferences file, so
     * later encrypt or decrypt calls with those algorithms depend on whatever key they hold next.
     */
    public static void clearAllPrefData() {
        ImageDbEncryptionAlgo.getInstance().clearData();
        UrlEncryptionAlgo.getInstance().clearData();
        Tools.clearSharedPrefByName(HealthHubApplication.getContext(), SHARED_PREF_IMAGE_DB_KEY);
    }

    /**
     * Converts a file in place. convertStreamByMode transforms the whole content in memory. The
     * result is written to a temp file named after the current milliseconds in the cache temp
     * directory, and that file is renamed over the source only when writing succeeded. Returns
     * false for an empty path, a missing file, a null converted stream, or any exception. In those
     * cases the source is left untouched.
     */
    public static boolean convertSourceFile(String filePath, int modes, EncryptionAlgorithm algorithm) {
        boolean isConverted = false;
        if (!StringUtils.isEmpty(filePath)) {

            File chckFile = new File(filePath);
            String newFilePath = Common.getLocalCacheTempDirectoryPath() + "/" + System.currentTimeMillis();
            File newFile = new File(newFilePath);
            FileInputStream fs = null;
            InputStream inputStream = null;

            try {
                if (chckFile.exists()) {

                    FileUtils.checkAndCreateFilDir(newFile);
                    fs = new FileInputStream(chckFile);
                    // convertStreamByMode closes fs itself and returns null if conversion throws,
                    // which keeps isConverted false.
                    inputStream = convertStreamByMode(fs, modes, algorithm);
                    if (inputStream != null) {
                        // writeConvertedFile rethrows failures as RuntimeException, so the catch
                        // below skips setting isConverted and the rename never happens.
                        writeConvertedFile(inputStream, newFilePath, algorithm);
                        isConverted = true;
                    }
                }
            } catch (Exception e) {
                Debug.printException(e);
            } finally {
                try {
                    if (isConverted) {
                        newFile.renameTo(chckFile);
                    }

                    FileUtils.closeStream(fs);
                    FileUtils.closeStream(inputStream);
                } catch (Exception e) {
                    Debug.printException(e);
                }
            }
        }
        return isConverted;
    }

    /**
     * Buffers the entire converted output in memory and returns it as a ByteArrayInputStream, or
     * null if conversion throws. The given input stream is closed in every case, so callers must
     * not read it afterwards.
     */
    public static InputStream convertStreamByMode(InputStream inputStream, int modes, EncryptionAlgorithm algorithm) {
        ByteArrayInputStream outputStreamReader = null;
        ByteArrayOutputStream outputStream = null;

        try {
            outputStream = new ByteArrayOutputStream();
            FileUtils.convertStream(inputStream, outputStream, modes, algorithm);
            outputStreamReader = new ByteArrayInputStream(outputStream.toByteArray());
            // Logs the stream object's default text, not its contents.
            Debug.print(logTag + ":: result" + outputStreamReader);
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            FileUtils.closeStream(outputStream);
            FileUtils.closeStream(inputStream);
        }

        return outputStreamReader;
    }

    /**
     * Streams straight from the source file to the destination file with no in-memory buffer,
     * creating the destination's directories first. It does nothing when the source does not
     * exist. Failures are only logged and nothing is returned.
     */
    public static void copyAndSecureContent(String nonEncFilePath, String endFilePathPath, int modes, EncryptionAlgorithm algorithm) {
        InputStream isIn = null;
        OutputStream os = null;
        try {
            if (FileUtils.isFileExist(nonEncFilePath)) {
                File nonEncFile = new File(nonEncFilePath);
                File encFile = new File(endFilePathPath);
                FileUtils.checkAndCreateFilDir(encFile);
                isIn = new FileInputStream(nonEncFile);
                os = new FileOutputStream(encFile);
                FileUtils.convertStream(isIn, os, modes, algorithm);
            }
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            //do cleanup work
            try {
                FileUtils.closeStream(os);
                FileUtils.closeStream(isIn);
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
    }

    /**
     * Deletes any file already at the path, then copies the converted stream with MODE_NONE so it
     * is not transformed a second time. Exceptions are logged and rethrown unchecked, so
     * convertSourceFile can tell that the write failed.
     */
    private static void writeConvertedFile(InputStream inputStream, String newFilePath, EncryptionAlgorithm algorithm) {
        FileOutputStream newStream = null;

        try {
            boolean isFileExist = FileUtils.isFileExist(newFilePath);
            File newStreamFile = new File(newFilePath);
            if (isFileExist) {
                newStreamFile.delete();
            }

            FileUtils.checkAndCreateFilDir(newStreamFile);
            newStream = new FileOutputStream(newFilePath);

            FileUtils.convertStream(inputStream, newStream, EncryptionHandler.MODE_NONE, algorithm);
        } catch (Exception e) {
            Debug.printException(e);
            throw new RuntimeException(e);
        } finally {
            FileUtils.closeStream(newStream);
        }
    }

    public static String decrypt(String encryptedValue, EncryptionAlgorithm algorithm) {
        if (!StringUtils.isEmpty(encryptedValue) && !encryptedValue.startsWith("http://") && !encryptedValue.startsWith("https://")) {
            try {
                final Cipher cipher = getCipher(Cipher.DECRYPT_MODE, algorithm);
                byte[] bytes = cipher.doFinal(Base64.decode(encryptedValue, Base64.DEFAULT));
                encryptedValue = new String(bytes);
            } catch (Exception ex) {
                Debug.printException(ex);
            }
        }
        return encryptedValue;
    }

    /**
     * A null or empty value is returned as is. Otherwise the text's default-charset bytes are
     * encrypted and Base64-encoded with DEFAULT flags, which can insert line breaks that decrypt's
     * Base64.decode accepts. If ciphering fails, the raw value comes back unchanged.
     */
    public static String encrypt(String rawValue, EncryptionAlgorithm algorithm) {
        if (StringUtils.isEmpty(rawValue)) {
            return rawValue;
        }

        try {
            final Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, algorithm);
            byte[] newPassBytes = cipher.doFinal(rawValue.getBytes());
            rawValue = Base64.encodeToString(newPassBytes, Base64.DEFAULT);
        } catch (Exception ex) {
            Debug.printException(ex);
        }

        return rawValue;
    }

    /**
     * Compresses the bitmap to PNG in memory and encrypts all of those bytes in a single doFinal.
     * Only the ciphertext is written to destFilePath, after creating its directories. Returns true
     * only once the bytes are written and flushed. A null bitmap returns false without touching
     * the file system.
     */
    public static boolean encryptBitmap(Bitmap srcBitmap, String destFilePath, EncryptionAlgorithm algorithm) {
        boolean isSaved = false;

        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fOut = null;
        BufferedOutputStream bos = null;
        if (srcBitmap != null) {
            try {
                File destFile = new File(destFilePath);
                FileUtils.checkAndCreateFilDir(destFile);
                fOut = new FileOutputStream(destFile);
                bos = new BufferedOutputStream(fOut);

                byteArrayOutputStream = new ByteArrayOutputStream();
                srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                final Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, algorithm);

                byte[] newPassBytes = cipher.doFinal(byteArrayOutputStream.toByteArray());
                bos.write(newPassBytes);
                bos.flush();
                isSaved = true;
            } catch (Exception e) {
                Debug.printException(e);
            } finally {
                FileUtils.closeStream(fOut);
                FileUtils.closeStream(bos);
                FileUtils.closeStream(byteArrayOutputStream);
            }
        }

        return isSaved;
    }


    /**
     * The token only gates the call. The key is 32 fresh random bytes, unrelated to the token,
     * encoded with NO_WRAP Base64 into 44 characters (32 bytes need 11 four-character groups).
     * Every call with a non-empty token replaces the stored image key.
     */
    public static void generatePassForImageNDb(JSONObject userDetailsJsonObject) throws JSONException {
        if (userDetailsJsonObject != null && userDetailsJsonObject.has(Common.TOKEN_KEY)) {
            String token = Parse.getJsonValidateString(userDetailsJsonObject, Common.TOKEN_KEY, "");
            if (!StringUtils.isEmpty(token)) {
                byte[] keyBytes = new byte[32];
                new SecureRandom().nextBytes(keyBytes);
                setImageDbAccessKey(Base64.encodeToString(keyBytes, Base64.NO_WRAP));
            }
        }
    }

    /**
     * Falls back to 104 when nothing is stored, so on first run checkAndEncryptDatabase encrypts
     * the auth details.
     */
    public static int getAuthDetailEncryptedState(Context context) {
        return Common.getEncryptionStateFromSharedPref(context, "authDataState", ENCRYPTION_STATE_AUTH_DETAIL_DEFAULT);
    }

    /**
     * Builds a plain "AES" cipher with the provider's default mode and padding. Returns null when
     * the algorithm has no key or the mode is neither ENCRYPT_MODE nor DECRYPT_MODE. The callers
     * here call methods on the result directly, so a null ends up as an exception caught in their
     * catch blocks.
     */
    public static Cipher getCipher(int encryptionMode, EncryptionAlgorithm algorithm) throws
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        final SecretKey secretKey = algorithm.getSecretKey();
        if(secretKey == null){
            return null;
        }

        final Cipher cipher;
        switch (encryptionMode) {
            case Cipher.DECRYPT_MODE:
                // Get a Cipher that uses "AES" algorithm.
                cipher = Cipher.getInstance("AES");
                // Put Cipher into decryption mode.
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                return cipher;
            case Cipher.ENCRYPT_MODE:
                // Get a Cipher that uses "AES" algorithm.
                cipher = Cipher.getInstance("AES");
                // Put Cipher into encryption mode.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                return cipher;
        }
        return null;
    }

    /**
     * On the first call, when no password is stored, it builds a seed from the device ID if
     * permissions are granted, or from the hash of the current-millisecond string otherwise. It
     * appends the current milliseconds and a salt from 51 to 98, encrypts the result with
     * UrlEncryptionAlgo and stores it. Every call then reads the stored value back and decrypts
     * it, so the same password returns across launches as long as the UrlEncryptionAlgo key is
     * unchanged.
     */
    public static String getDbPassWord(Context context) {
        String randomValue = "" + System.currentTimeMillis();
        String key = Common.DB_PASSWORD_KEY;
        if (StringUtils.isEmpty(readDbPref(key, ""))) {
            String imeiMd5 = "";
            if (AppPermissionUtils.hasPermission(context, AppPermissionUtils.PERMISSIONS_REQUIRED)) {
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);// requires Manifest.permission.READ_PHONE_STATE
                if (telephonyManager != null) {
                    // A null device ID becomes the text "null" when concatenated below. If the
                    // TelephonyManager itself is null, the seed stays empty.
                    imeiMd5 = telephonyManager.getDeviceId();
                }
            } else {
                imeiMd5 = "" + randomValue.hashCode();
            }

            randomValue = imeiMd5 + System.currentTimeMillis() + randomSalt();
            randomValue = encrypt(randomValue, UrlEncryptionAlgo.getInstance());
            Debug.print("Db Key is encrypted");
            writeDbPref(key, randomValue);
        }

        // If decryption fails, decrypt returns the stored ciphertext, and that text becomes the
        // password.
        randomValue = readDbPref(key, "");
        try {
            randomValue = decrypt(randomValue, UrlEncryptionAlgo.getInstance());
            Debug.print("Db Key is Decrypted");
        } catch (Exception ignore) {
            Debug.printException(ignore);
        }

        return randomValue;
    }

    /**
     * Falls back to 100 when nothing is stored, which makes checkAndEncryptDatabase attempt the
     * migration.
     */
    public static int getEncryptionState(Context context) {
        return Common.getEncryptionStateFromSharedPref(context, "dbEncryptedState", ENCRYPTION_STATE_DEFAULT);
    }

    /**
     * Returns null when no image key has been stored.
     */
    public static String getImageDbAccessKey() {
        String accessString = null;
        SharedPreferences sharedPref = HealthHubApplication.getContext().getSharedPreferences(SHARED_PREF_IMAGE_DB_KEY, Context.MODE_PRIVATE);
        accessString = sharedPref.getString(SHARED_PREF_KEY_IMAGE_DB, null);
        return accessString;
    }

    /**
     * Returns null at once for a null input. Otherwise it buffers the converted output fully in
     * memory and returns it, or returns null if conversion throws. The input stream is always
     * closed.
     */
    public static InputStream getSecureInputStream(InputStream inputStream, int modes, EncryptionAlgorithm algorithm) {
        if (inputStream == null) {
            return null;
        }

        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            FileUtils.convertStream(inputStream, byteArrayOutputStream, modes, algorithm);
            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            FileUtils.closeStream(byteArrayOutputStream);
            FileUtils.closeStream(inputStream);
        }
        return byteArrayInputStream;
    }

    /**
     * Rewrites the image upright only when AndroidUtils reports a nonzero rotation and the file
     * exists. It decodes at ARGB_8888, rotates with filtering, and saves the result as PNG over
     * the same path through Tools.
     */
    public static void rotateAndSaveImage(String imagePath) {
        if (StringUtils.isNotEmpty(imagePath)) {
            int degreeToRotate = AndroidUtils.getRotateValue(imagePath);
            if (degreeToRotate != 0) {
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    Bitmap srcBitmap = null;
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    srcBitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                    if (srcBitmap != null) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degreeToRotate);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
                        if (rotatedBitmap != null) {
                            Tools.convertBitmapToPng(rotatedBitmap, imagePath, false);
                        }

                        //Recycling old unused bitmap ASAP to save memory
                        if (!srcBitmap.isRecycled()) {
                            srcBitmap.recycle();
                            srcBitmap = null;
                        }

                        if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
                            rotatedBitmap.recycle();
                            rotatedBitmap = null;
                        }

                    }
                }
            }
        }

    }

    public static void setAuthDetailEncryptedState(Context context, int stateValue) {
        Common.updateEncryptionStateInSharedPreference(context, "authDataState", stateValue);
    }

    /**
     * Stores under the same "dbEncryptedState" key that getEncryptionState reads.
     */
    public static void setEncryptionState(Context context, int stateValue) {
        Common.updateEncryptionStateInSharedPreference(context, "dbEncryptedState", stateValue);
    }

    /**
     * commit writes synchronously, so getImageDbAccessKey sees the new key immediately after
     * generatePassForImageNDb returns.
     */
    public static void setImageDbAccessKey(String key) {
        SharedPreferences sp = HealthHubApplication.getContext().getSharedPreferences(SHARED_PREF_IMAGE_DB_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SHARED_PREF_KEY_IMAGE_DB, key);
        editor.commit();

    }
}
