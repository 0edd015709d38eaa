/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteQuery: the query a cursor
 * factory binds, handing on to the platform's android.database.sqlite.SQLiteQuery.
 */
package net.sqlcipher.database;

public class SQLiteQuery extends SQLiteProgram {

    SQLiteQuery(android.database.sqlite.SQLiteQuery query) {
        super(query);
    }
}
