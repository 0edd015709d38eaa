/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteProgram: hands on to the
 * platform's android.database.sqlite.SQLiteProgram.
 */
package net.sqlcipher.database;

public abstract class SQLiteProgram {

    final android.database.sqlite.SQLiteProgram platform;

    /**
     * Takes an already built platform program; SQLCipher's own constructor compiles SQL against
     * its database instead.
     */
    SQLiteProgram(android.database.sqlite.SQLiteProgram platform) {
        this.platform = platform;
    }

    public void bindNull(int index) {
        platform.bindNull(index);
    }

    public void bindLong(int index, long value) {
        platform.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        platform.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        platform.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        platform.bindBlob(index, value);
    }

    public void clearBindings() {
        platform.clearBindings();
    }

    public void close() {
        platform.close();
    }
}
