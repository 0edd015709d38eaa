/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteCursor: the platform's
 * android.database.sqlite.SQLiteCursor over the same driver and query.
 */
package net.sqlcipher.database;

import net.sqlcipher.Cursor;

public class SQLiteCursor extends android.database.sqlite.SQLiteCursor implements Cursor {

    public SQLiteCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(driver.platform, editTable, (android.database.sqlite.SQLiteQuery) query.platform);
    }
}
