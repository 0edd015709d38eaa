/*
 * Binds the abstract medical-details DAO to a Room database. insertDetail and deleteAll each run
 * in their own transaction on __db. saveMedicalInfo wraps the inherited parse-delete-insert
 * sequence in one more, so those inner transactions nest inside it and commit together.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.MedicalDetailsBo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalInformationDao_Impl extends MedicalInformationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MedicalDetailsBo> __insertionAdapterOfMedicalDetailsBo;

  // Compiled DELETE reused across calls; acquire and release must pair around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MedicalInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalDetailsBo = new EntityInsertionAdapter<MedicalDetailsBo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MEDICAL_DETAILS` (`MEDICAL_INFORMATION_TYPE`,`MEDICAL_VALUE`,`Id`) VALUES (?,?,?)";
      }

      // Columns bind in the order of the INSERT: 1 type, 2 value, 3 Id; null fields bind SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalDetailsBo value) {
        if (value.getInfoType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInfoType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MEDICAL_DETAILS";
        return _query;
      }
    };
  }

  @Override
  void insertDetail(final MedicalDetailsBo detailsBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicalDetailsBo.insert(detailsBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement is returned for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  void saveMedicalInfo(final String medicalInfoJson) {
    // Any exception escaping the inherited body skips setTransactionSuccessful, so everything it
    // wrote is rolled back when this transaction ends.
    __db.beginTransaction();
    try {
      super.saveMedicalInfo(medicalInfoJson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, since every column maps directly to a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
