/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteStatement: hands on to the
 * platform's android.database.sqlite.SQLiteStatement.
 */
package net.sqlcipher.database;

public class SQLiteStatement extends SQLiteProgram {

    private final android.database.sqlite.SQLiteStatement statement;

    /**
     * Wraps an already compiled platform statement; SQLCipher's own compiles SQL on its database.
     */
    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public void execute() {
        statement.execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
