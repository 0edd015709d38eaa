package com.hh.rnhealthhub.data.db.sqlcipherHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens Room's database through SQLCipher, keyed with the given passphrase. postKeySql (for
 * example "PRAGMA cipher_migrate;") runs right after the key is set on each connection, before
 * Room sees the database.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final char[] passphrase;
    private final String postKeySql;

    public SafeHelperFactory(char[] passphrase, String postKeySql) {
        this.passphrase = passphrase;
        this.postKeySql = postKeySql;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SqlCipherOpenHelper(configuration.context, configuration.name, configuration.callback,
                passphrase, postKeySql);
    }
}
