/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteCursorDriver: carries the
 * platform's android.database.sqlite.SQLiteCursorDriver to the cursor built over it.
 */
package net.sqlcipher.database;

public final class SQLiteCursorDriver {

    final android.database.sqlite.SQLiteCursorDriver platform;

    SQLiteCursorDriver(android.database.sqlite.SQLiteCursorDriver platform) {
        this.platform = platform;
    }
}
