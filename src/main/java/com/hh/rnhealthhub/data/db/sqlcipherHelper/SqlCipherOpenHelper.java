/*
 * Opens an SQLCipher-encrypted database for Room through the SupportSQLiteOpenHelper interface.
 * The outer class holds the passphrase and gives it to the inner OpenHelper on each
 * getWritableDatabase or getReadableDatabase call. OpenHelper owns the connection and forwards
 * every lifecycle event to Room's callback. The callbacks and both getters pass the connection
 * through OpenHelper.wrap, so Room sees one SqlCipherDatabase per connection.
 */
package com.hh.rnhealthhub.data.db.sqlcipherHelper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * An implementation of {@link SupportSQLiteOpenHelper} over the SQLiteOpenHelper of the
 * net.sqlcipher.database package. Room's callback sees each connection through one
 * {@link SqlCipherDatabase}.
 */
class SqlCipherOpenHelper implements SupportSQLiteOpenHelper {

    private final OpenHelper delegate;
    private final char[] passphrase;

    SqlCipherOpenHelper(Context context, String name, Callback callback, char[] passphrase, final String postKeySql) {
        // SQLCipher's native libraries must be loaded before any database is opened, so this runs
        // before the delegate is built.
        SQLiteDatabase.loadLibs(context);
        // The array reference is kept, not copied, and is passed again on every open.
        this.passphrase = passphrase;
        SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteDatabase database) {
            }

            @Override
            public void postKey(SQLiteDatabase database) {
                // A null postKeySql runs nothing; otherwise the statement runs on each connection
                // this helper opens, once its key has been set.
                if (postKeySql != null) {
                    database.rawExecSQL(postKeySql);
                }
            }
        };
        delegate = new OpenHelper(context, name, callback, hook);
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // The getters use the same synchronized cache as the callbacks, so while the connection is
        // unchanged this returns the same wrapper that onOpen received.
        return delegate.wrap(delegate.getWritableDatabase(passphrase));
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.wrap(delegate.getReadableDatabase(passphrase));
    }

    @Override
    public void close() {
        delegate.close();
    }

    /**
     * Hands each SQLCipher open-helper event on to Room's callback.
     */
    static class OpenHelper extends SQLiteOpenHelper {

        private final Callback callback;
        /**
         * The last wrapper handed out; it is replaced only when a different connection arrives.
         */
        private SqlCipherDatabase wrapped;

        OpenHelper(Context context, String name, Callback callback, SQLiteDatabaseHook hook) {
            // callback.version is Room's schema version; the superclass compares it with the
            // stored version to choose between onCreate, onUpgrade and onDowngrade.
            super(context, name, null, callback.version, hook);
            this.callback = callback;
        }

        synchronized SqlCipherDatabase wrap(SQLiteDatabase database) {
            if (wrapped == null || !wrapped.wraps(database)) {
                wrapped = new SqlCipherDatabase(database);
            }
            return wrapped;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
