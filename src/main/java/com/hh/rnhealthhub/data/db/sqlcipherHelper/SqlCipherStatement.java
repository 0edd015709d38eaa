/*
 * Extends the program wrapper so one SQLCipher statement serves both the androidx bind methods and
 * the execute and simple-query methods. The bind methods are inherited and forwarded through the
 * superclass, and the execute methods are forwarded here. The constructor gives the same statement
 * to the superclass, so values bound through either path apply to the next execute call.
 */
package com.hh.rnhealthhub.data.db.sqlcipherHelper;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteStatement;

/**
 * An implementation of {@link SupportSQLiteStatement} that wraps an
 * {@link SQLiteStatement} of the net.sqlcipher.database package
 */
class SqlCipherStatement extends SqlCipherProgram implements SupportSQLiteStatement {

    private final SQLiteStatement statement;

    SqlCipherStatement(SQLiteStatement statement) {
        // Passing the statement up lets the inherited bind and close methods reach the same object
        // this class executes.
        super(statement);
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
