/*
 * Adapts a SQLCipher program to the androidx SupportSQLiteProgram interface so code written
 * against the androidx API can bind parameters on an SQLCipher database. Each bind, clear and
 * close call is forwarded unchanged to the wrapped program, with the same index and value, and
 * nothing is checked or converted along the way.
 */
package com.hh.rnhealthhub.data.db.sqlcipherHelper;

import androidx.sqlite.db.SupportSQLiteProgram;

import net.sqlcipher.database.SQLiteProgram;

/**
 * An implementation of {@link SupportSQLiteProgram} that wraps an
 * {@link SQLiteProgram} of the net.sqlcipher.database package
 */
class SqlCipherProgram implements SupportSQLiteProgram {

    /**
     * Also held by the statement subclass under its own typed field, so both wrappers act on one
     * object and closing here closes the statement too.
     */
    private final SQLiteProgram program;

    SqlCipherProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void clearBindings() {
        program.clearBindings();
    }

    @Override
    public void close() {
        program.close();
    }
}
