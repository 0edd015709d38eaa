package com.hh.rnhealthhub.data.db.sqlcipherHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteCursor;
import net.sqlcipher.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * An implementation of {@link SupportSQLiteDatabase} that wraps a {@link SQLiteDatabase} of the
 * net.sqlcipher.database package. Statements are handed out as {@link SqlCipherStatement}, and a
 * query's arguments are bound through {@link SqlCipherProgram}.
 */
class SqlCipherDatabase implements SupportSQLiteDatabase {

    // Indexed by the SQLiteDatabase.CONFLICT_* values (0 = none ... 5 = replace).
    private static final String[] CONFLICT_VALUES = new String[]{"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * Passed as the selection arguments to rawQueryWithFactory, because the real arguments are
     * bound inside the factory instead.
     */
    private static final String[] NO_ARGS = new String[0];

    private final SQLiteDatabase database;

    SqlCipherDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Compares references, not equality, so it returns true only for the very instance given to
     * the constructor.
     */
    boolean wraps(SQLiteDatabase other) {
        return database == other;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new SQLCipher statement and wraps it for the support interface.
        return new SqlCipherStatement(database.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        database.beginTransactionWithListener(transactionListener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        database.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return database.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return database.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return database.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return database.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return database.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        database.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query) {
        // The string forms are wrapped in SimpleSQLiteQuery, so every query reaches the one
        // factory-based overload below.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery supportQuery) {
        return query(supportQuery, null);
    }

    /**
     * The arguments are bound with their own types when the cursor is built. The cancellation
     * signal is not used: SQLCipher's raw queries take none.
     */
    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {
        // The factory gets the compiled query and binds supportQuery's arguments into it through
        // SqlCipherProgram before the cursor is built. This keeps each argument's own type, such
        // as long, double, blob or null, rather than going through String selection arguments.
        return database.rawQueryWithFactory((db, masterQuery, editTable, query) -> {
            supportQuery.bindTo(new SqlCipherProgram(query));
            return new SQLiteCursor(db, masterQuery, editTable, query);
        }, supportQuery.getSql(), NO_ARGS, null);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        // conflictAlgorithm goes through unchanged as a CONFLICT_* code, and nullColumnHack is
        // passed as null.
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // With a null or empty where clause every row is deleted. For example, delete("T", null,
        // null) runs "DELETE FROM T".
        String sql = "DELETE FROM " + table + (isEmpty(whereClause) ? "" : " WHERE " + whereClause);
        return executeUpdateDelete(sql, whereArgs);
    }

    /**
     * The new values are bound first, in the order of values, then whereArgs.
     */
    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // Empty values would produce "UPDATE T SET " with no columns, so the call is rejected
        // before any SQL is built.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        // conflictAlgorithm is used directly as an index into CONFLICT_VALUES, so it must be 0 to
        // 5. Any other value throws ArrayIndexOutOfBoundsException.
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int whereCount = whereArgs == null ? 0 : whereArgs.length;
        // Example: values {a=1, b=2}, conflict 0, whereClause "id=?" and whereArgs {7} give
        // "UPDATE T SET a=?,b=? WHERE id=?" with bindArgs [1, 2, 7]. The value arguments come
        // first, in keySet order, and the where arguments follow.
        Object[] bindArgs = new Object[values.size() + whereCount];
        int i = 0;
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            // The column name and its value are taken in the same loop pass, so each placeholder
            // lines up with its own value whatever order keySet yields.
            bindArgs[i++] = values.get(column);
        }
        for (int j = 0; j < whereCount; j++) {
            bindArgs[i + j] = whereArgs[j];
        }
        if (!isEmpty(whereClause)) {
            sql.append(" WHERE ").append(whereClause);
        }
        return executeUpdateDelete(sql.toString(), bindArgs);
    }

    /**
     * Compiles the SQL, binds the arguments by position, and returns the number of changed rows.
     * The statement is closed in finally even when binding or execution throws.
     */
    private int executeUpdateDelete(String sql, Object[] bindArgs) {
        SqlCipherStatement statement = new SqlCipherStatement(database.compileStatement(sql));
        try {
            SimpleSQLiteQuery.bind(statement, bindArgs);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        // The bind arguments go straight to SQLCipher's execSQL without passing through
        // SqlCipherProgram.
        database.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return database.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        database.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        database.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return database.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        database.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return database.isDatabaseIntegrityOk();
    }

    @Override
    public void close() {
        // Closes the wrapped database itself. Any later call on this adapter reaches a closed
        // database.
        database.close();
    }
}
