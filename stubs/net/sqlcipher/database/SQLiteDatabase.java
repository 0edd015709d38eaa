/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase
 * (net.zetetic:android-database-sqlcipher). Its native library only loads on Android devices, so
 * this hands every call on to the platform's android.database.sqlite.SQLiteDatabase: the
 * password is not applied and the file is plain SQLite (no encryption on the JVM). The hooks still
 * run before and after the point where the key would be set.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.util.Pair;

import net.sqlcipher.Cursor;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    /**
     * Builds the cursors of rawQueryWithFactory. A query that names no factory gets a plain
     * SQLiteCursor.
     */
    public interface CursorFactory {
        Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query);
    }

    final android.database.sqlite.SQLiteDatabase platform;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase platform) {
        this.platform = platform;
    }

    /**
     * Nothing to load: the platform's SQLite is already there.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * The password and factory are ignored. SQLCipher keys the file with the password and uses the
     * factory as the default for queries that name none. Here the file opens as plain SQLite, and
     * such queries get a plain SQLiteCursor.
     */
    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory, SQLiteDatabaseHook hook) {
        // The password and factory are ignored here too. Only the hook runs, through keyed.
        SQLiteDatabase database = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        keyed(database, hook);
        return database;
    }

    /**
     * Runs the hook around the point where SQLCipher would set the key.
     */
    static void keyed(SQLiteDatabase database, SQLiteDatabaseHook hook) {
        if (hook != null) {
            // SQLCipher sets the key between these two calls; here postKey follows preKey
            // directly, on an unkeyed file.
            hook.preKey(database);
            hook.postKey(database);
        }
    }

    public Cursor rawQueryWithFactory(final CursorFactory cursorFactory, String sql, String[] selectionArgs, String editTable) {
        android.database.sqlite.SQLiteDatabase.CursorFactory platformFactory = (db, driver, table, query) -> {
            SQLiteCursorDriver masterQuery = new SQLiteCursorDriver(driver);
            SQLiteQuery cipherQuery = new SQLiteQuery(query);
            return cursorFactory != null
                    ? cursorFactory.newCursor(this, masterQuery, table, cipherQuery)
                    : new SQLiteCursor(this, masterQuery, table, cipherQuery);
        };
        return (Cursor) platform.rawQueryWithFactory(platformFactory, sql, selectionArgs, editTable);
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return new SQLiteStatement(platform.compileStatement(sql));
    }

    public void execSQL(String sql) throws SQLException {
        platform.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        platform.execSQL(sql, bindArgs);
    }

    public void rawExecSQL(String sql) {
        platform.execSQL(sql);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
        return platform.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }

    public void beginTransaction() {
        platform.beginTransaction();
    }

    public void beginTransactionNonExclusive() {
        platform.beginTransactionNonExclusive();
    }

    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        platform.beginTransactionWithListener(transactionListener);
    }

    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        platform.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    public void endTransaction() {
        platform.endTransaction();
    }

    public void setTransactionSuccessful() {
        platform.setTransactionSuccessful();
    }

    public boolean inTransaction() {
        return platform.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return platform.isDbLockedByCurrentThread();
    }

    public boolean yieldIfContendedSafely() {
        return platform.yieldIfContendedSafely();
    }

    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return platform.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    public int getVersion() {
        return platform.getVersion();
    }

    public void setVersion(int version) {
        platform.setVersion(version);
    }

    public long getMaximumSize() {
        return platform.getMaximumSize();
    }

    public long setMaximumSize(long numBytes) {
        return platform.setMaximumSize(numBytes);
    }

    public long getPageSize() {
        return platform.getPageSize();
    }

    public void setPageSize(long numBytes) {
        platform.setPageSize(numBytes);
    }

    public boolean isReadOnly() {
        return platform.isReadOnly();
    }

    public boolean isOpen() {
        return platform.isOpen();
    }

    public boolean needUpgrade(int newVersion) {
        return platform.needUpgrade(newVersion);
    }

    public final String getPath() {
        return platform.getPath();
    }

    public void setLocale(Locale locale) {
        platform.setLocale(locale);
    }

    public void setMaxSqlCacheSize(int cacheSize) {
        platform.setMaxSqlCacheSize(cacheSize);
    }

    public void setForeignKeyConstraintsEnabled(boolean enable) {
        platform.setForeignKeyConstraintsEnabled(enable);
    }

    public boolean enableWriteAheadLogging() {
        return platform.enableWriteAheadLogging();
    }

    public void disableWriteAheadLogging() {
        platform.disableWriteAheadLogging();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return platform.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDbs() {
        return platform.getAttachedDbs();
    }

    public boolean isDatabaseIntegrityOk() {
        return platform.isDatabaseIntegrityOk();
    }

    public void close() {
        platform.close();
    }
}
