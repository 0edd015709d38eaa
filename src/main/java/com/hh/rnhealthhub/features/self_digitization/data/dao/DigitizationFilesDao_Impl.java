/*
 * Maps DigitizationFilesBo objects to and from the DIGITIZATION_FILES table through one
 * RoomDatabase, as the concrete form of the abstract DigitizationFilesDao. The constructor builds,
 * once, the row insert and update adapters and four fixed SQL statements; each write method
 * acquires its statement, binds arguments, runs it inside a transaction and releases it. Each read
 * takes a pooled query, walks the cursor and copies the six columns into new objects. Writes that
 * use a path find rows by exact FILE_PATH equality, while reads match FILE_PATH or FILE_ALBUM_KEY
 * with LIKE and sort by FILE_INDEX. The two updatePositions overloads run the base class's logic
 * inside a single transaction.
 */
package com.hh.rnhealthhub.features.self_digitization.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DigitizationFilesDao_Impl extends DigitizationFilesDao {
  /**
   * The single database that every statement, query and transaction in this class runs against;
   * each adapter and shared statement below is bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row with INSERT OR REPLACE, so an object whose values collide with an existing
   * key or unique constraint replaces that row instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<DigitizationFilesBo> __insertionAdapterOfDigitizationFilesBo;

  /**
   * Rewrites every column of the row whose Id equals the object's Id; the Id is bound twice, once
   * as the new value and once as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<DigitizationFilesBo> __updateAdapterOfDigitizationFilesBo;

  /**
   * Shared statements are compiled lazily and reused: a caller acquires one, binds its arguments,
   * runs it and must release it so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePathonName;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePositionOnPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUri;

  public DigitizationFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigitizationFilesBo = new EntityInsertionAdapter<DigitizationFilesBo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DigitizationFilesBo value) {
        // Slots 1 to 6 follow the column order written in createQuery, so reordering either side
        // without the other writes values into the wrong columns. A null field is bound as SQL
        // NULL, never skipped.
        if (value.getFileIndex() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed Integer is unwrapped and widened to a long for binding; the null check above
          // keeps intValue from throwing.
          stmt.bindLong(1, value.getFileIndex().intValue());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileCreatedOn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileCreatedOn());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getFileAlbumKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileAlbumKey());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }

      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `DIGITIZATION_FILES` (`FILE_INDEX`,`FILE_NAME`,`FILE_CREATED_ON`,`FILE_PATH`,`FILE_ALBUM_KEY`,`Id`) VALUES (?,?,?,?,?,?)";
        return _query;
      }
    };
    this.__updateAdapterOfDigitizationFilesBo = new EntityDeletionOrUpdateAdapter<DigitizationFilesBo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DigitizationFilesBo value) {
        if (value.getFileIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFileIndex().intValue());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileCreatedOn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileCreatedOn());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getFileAlbumKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileAlbumKey());
        }
        // Slot 6 supplies the new Id and slot 7 selects the row. When Id is null, WHERE Id = NULL
        // is never true in SQL, so the update touches no row at all.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's unique constraint,
        // SQLite deletes that other row so this one can be written.
        final String _query = "UPDATE OR REPLACE `DIGITIZATION_FILES` SET `FILE_INDEX` = ?,`FILE_NAME` = ?,`FILE_CREATED_ON` = ?,`FILE_PATH` = ?,`FILE_ALBUM_KEY` = ?,`Id` = ? WHERE `Id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePathonName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose path equals the old path exactly is renamed; = does no wildcard
        // matching, unlike the LIKE used by the read methods.
        final String _query = "UPDATE DIGITIZATION_FILES SET FILE_PATH= ? WHERE FILE_PATH = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePositionOnPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the same FILE_INDEX on every row carrying this exact path, so rows sharing a path
        // all move to the same position.
        final String _query = "UPDATE DIGITIZATION_FILES SET FILE_INDEX = ? WHERE FILE_PATH = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties the whole table.
        final String _query = "DELETE FROM DIGITIZATION_FILES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIGITIZATION_FILES WHERE FILE_PATH = ?";
        return _query;
      }
    };
  }

  /**
   * All mapped columns are Integer, String or Long, so the list of type converters this class
   * needs is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateFileUri(final String afterFileUri, final String beforeFileName) {
    // Guards against being called from inside a suspending transaction before any statement is
    // taken from the pool.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePathonName.acquire();
    int _argIndex = 1;
    // As in DigitizationFilesDao: the new path (first parameter) goes to slot 1 (SET) and the old
    // path to slot 2 (WHERE).
    if (afterFileUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, afterFileUri);
    }
    _argIndex = 2;
    if (beforeFileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beforeFileName);
    }
    // Arguments are bound before the transaction opens and only the execute runs inside it. If
    // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when the update
      // fails.
      __preparedStmtOfUpdateFilePathonName.release(_stmt);
    }
  }

  @Override
  public void updatePosition(final int index, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePositionOnPath.acquire();
    int _argIndex = 1;
    // The int position is bound as a long, which always holds it; nothing checks the value, so
    // negative positions are stored as given.
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    // A null path binds NULL, and FILE_PATH = NULL is never true, so no row changes.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePositionOnPath.release(_stmt);
    }
  }

  @Override
  public void deleteAllEntries() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntries.acquire();
    __db.beginTransaction();
    try {
      // The delete commits only if it completes; any exception leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntries.release(_stmt);
    }
  }

  /**
   * bucketKey must equal FILE_PATH exactly, so only that path's rows are removed. A null key
   * removes none.
   */
  @Override
  public void deleteUri(final String bucketKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUri.acquire();
    int _argIndex = 1;
    if (bucketKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bucketKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUri.release(_stmt);
    }
  }

  @Override
  List<DigitizationFilesBo> getAllFiles() {
    // Highest FILE_INDEX comes first. SQLite orders NULL below every value, so rows without an
    // index end up last in this descending list.
    final String _sql = "SELECT * FROM DIGITIZATION_FILES ORDER BY FILE_INDEX DESC";
    // A pooled query with zero bound arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal; the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result throws here rather than reading the wrong field.
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_INDEX");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfFileCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_CREATED_ON");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfFileAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_ALBUM_KEY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized from the row count so the list does not regrow; an empty table gives an empty list,
      // not null.
      final List<DigitizationFilesBo> _result = new ArrayList<DigitizationFilesBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DigitizationFilesBo _item;
        _item = new DigitizationFilesBo();
        final Integer _tmpFileIndex;
        // Each column is checked for NULL first because the primitive cursor getters cannot return
        // null; this keeps a stored NULL as null in the boxed field.
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null;
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex);
        }
        _item.setFileIndex(_tmpFileIndex);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileCreatedOn;
        if (_cursor.isNull(_cursorIndexOfFileCreatedOn)) {
          _tmpFileCreatedOn = null;
        } else {
          _tmpFileCreatedOn = _cursor.getString(_cursorIndexOfFileCreatedOn);
        }
        _item.setFileCreatedOn(_tmpFileCreatedOn);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileAlbumKey;
        if (_cursor.isNull(_cursorIndexOfFileAlbumKey)) {
          _tmpFileAlbumKey = null;
        } else {
          _tmpFileAlbumKey = _cursor.getString(_cursorIndexOfFileAlbumKey);
        }
        _item.setFileAlbumKey(_tmpFileAlbumKey);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DigitizationFilesBo getFileBO(final String bucketKey) {
    // LIKE treats % and _ in bucketKey as wildcards and, by SQLite's default, ignores ASCII letter
    // case. For example 'IMG_1.jpg' also matches 'imgx1.JPG', a path that deleteUri's = would
    // leave alone. With several matches, LIMIT 1 without ORDER BY does not fix which row comes
    // back.
    final String _sql = "SELECT * FROM DIGITIZATION_FILES WHERE FILE_PATH LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL; LIKE NULL is never true, so the query finds nothing and the method
    // returns null.
    if (bucketKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bucketKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_INDEX");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfFileCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_CREATED_ON");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfFileAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_ALBUM_KEY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DigitizationFilesBo _result;
      // Only the first row is read. An empty result gives null, so a caller must check before
      // using the object.
      if(_cursor.moveToFirst()) {
        _result = new DigitizationFilesBo();
        final Integer _tmpFileIndex;
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null;
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex);
        }
        _result.setFileIndex(_tmpFileIndex);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileCreatedOn;
        if (_cursor.isNull(_cursorIndexOfFileCreatedOn)) {
          _tmpFileCreatedOn = null;
        } else {
          _tmpFileCreatedOn = _cursor.getString(_cursorIndexOfFileCreatedOn);
        }
        _result.setFileCreatedOn(_tmpFileCreatedOn);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpFileAlbumKey;
        if (_cursor.isNull(_cursorIndexOfFileAlbumKey)) {
          _tmpFileAlbumKey = null;
        } else {
          _tmpFileAlbumKey = _cursor.getString(_cursorIndexOfFileAlbumKey);
        }
        _result.setFileAlbumKey(_tmpFileAlbumKey);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertData(final DigitizationFilesBo digitizationFilesBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds this object into the compiled INSERT OR REPLACE and executes it; the new
      // row id it produces is not returned to the caller.
      __insertionAdapterOfDigitizationFilesBo.insert(digitizationFilesBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  List<DigitizationFilesBo> getFilesByAlbumKey(final String albumKey) {
    // Same LIKE matching as getFileBO, but on the album key; the rows run from lowest FILE_INDEX
    // up, the reverse of getAllFiles, with NULL indexes first.
    final String _sql = "SELECT * FROM DIGITIZATION_FILES WHERE FILE_ALBUM_KEY LIKE ? ORDER BY FILE_INDEX ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_INDEX");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfFileCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_CREATED_ON");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfFileAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_ALBUM_KEY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<DigitizationFilesBo> _result = new ArrayList<DigitizationFilesBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DigitizationFilesBo _item;
        _item = new DigitizationFilesBo();
        final Integer _tmpFileIndex;
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null;
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex);
        }
        _item.setFileIndex(_tmpFileIndex);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileCreatedOn;
        if (_cursor.isNull(_cursorIndexOfFileCreatedOn)) {
          _tmpFileCreatedOn = null;
        } else {
          _tmpFileCreatedOn = _cursor.getString(_cursorIndexOfFileCreatedOn);
        }
        _item.setFileCreatedOn(_tmpFileCreatedOn);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileAlbumKey;
        if (_cursor.isNull(_cursorIndexOfFileAlbumKey)) {
          _tmpFileAlbumKey = null;
        } else {
          _tmpFileAlbumKey = _cursor.getString(_cursorIndexOfFileAlbumKey);
        }
        _item.setFileAlbumKey(_tmpFileAlbumKey);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DigitizationFilesBo> getFilesGreaterThanPos(final int fileIndex,
      final String fileAlbumKey) {
    // The comparison is inclusive: with fileIndex 3 and indexes 2, 3 and 5 in the album, rows 3
    // and 5 come back in that order. Rows whose FILE_INDEX is NULL never match, since NULL >= 3 is
    // not true.
    final String _sql = "SELECT * FROM DIGITIZATION_FILES WHERE FILE_INDEX >= ? AND FILE_ALBUM_KEY LIKE ? ORDER BY FILE_INDEX ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileIndex);
    _argIndex = 2;
    if (fileAlbumKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileAlbumKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_INDEX");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfFileCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_CREATED_ON");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfFileAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_ALBUM_KEY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<DigitizationFilesBo> _result = new ArrayList<DigitizationFilesBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DigitizationFilesBo _item;
        _item = new DigitizationFilesBo();
        final Integer _tmpFileIndex;
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null;
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex);
        }
        _item.setFileIndex(_tmpFileIndex);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileCreatedOn;
        if (_cursor.isNull(_cursorIndexOfFileCreatedOn)) {
          _tmpFileCreatedOn = null;
        } else {
          _tmpFileCreatedOn = _cursor.getString(_cursorIndexOfFileCreatedOn);
        }
        _item.setFileCreatedOn(_tmpFileCreatedOn);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileAlbumKey;
        if (_cursor.isNull(_cursorIndexOfFileAlbumKey)) {
          _tmpFileAlbumKey = null;
        } else {
          _tmpFileAlbumKey = _cursor.getString(_cursorIndexOfFileAlbumKey);
        }
        _item.setFileAlbumKey(_tmpFileAlbumKey);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DigitizationFilesBo digitizationFilesBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object. The count of changed rows is discarded, so an
      // object whose Id matches no row returns without any sign that nothing changed.
      __updateAdapterOfDigitizationFilesBo.handle(digitizationFilesBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePositions(final LinkedList<DigitizationFilesBo> digitizationFilesBOs) {
    // The base implementation runs wholly inside this transaction, so an exception from it skips
    // setTransactionSuccessful and endTransaction rolls back every change the batch made.
    __db.beginTransaction();
    try {
      super.updatePositions(digitizationFilesBOs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePositions(final DigitizationFilesBo... digitizationFilesBOs) {
    // The varargs overload wraps its base method in the same single transaction as the LinkedList
    // version.
    __db.beginTransaction();
    try {
      super.updatePositions(digitizationFilesBOs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
