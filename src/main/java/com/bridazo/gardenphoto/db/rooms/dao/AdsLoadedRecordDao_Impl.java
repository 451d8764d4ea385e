/*
 * Implements the DAO over one RoomDatabase, with two statements built once in the constructor: an
 * insert-or-replace adapter and a reusable delete by placement. Each write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached. The read binds a pooled
 * RoomSQLiteQuery, copies the first row into a new AdsLoadedRecord, and then closes the cursor and
 * releases the query in finally.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the AdsLoadedRecord table: the fallback networks already tried, by sub ad id and
 * placement, cleared a placement at a time.
 */
public final class AdsLoadedRecordDao_Impl implements AdsLoadedRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsLoadedRecord> __insertionAdapterOfAdsLoadedRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomAdsLoaded;

  public AdsLoadedRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsLoadedRecord = new EntityInsertionAdapter<AdsLoadedRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsLoadedRecord` (`id`,`adsId`,`adsName`,`placementName`) VALUES (?,?,?,?)";
      }

      // Bind indexes 1 to 4 follow the SQL column list: id, adsId, adsName, placementName.
      // Changing one without the other writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, AdsLoadedRecord value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAdsId());
        stmt.bindString(3, value.getAdsName());
        stmt.bindString(4, value.getPlacementName());
      }
    };
    // One compiled DELETE is shared and reused, so every acquire must be paired with release, as
    // deleteRoomAdsLoaded does in its finally block.
    this.__preparedStmtOfDeleteRoomAdsLoaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AdsLoadedRecord WHERE placementName = ?";
      }
    };
  }

  @Override
  public void insertRoomAdsLoaded(final AdsLoadedRecord adsLoadedRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsLoadedRecord.insert(adsLoadedRecord);
      // Without this call endTransaction rolls back, so an insert that throws leaves the table as
      // it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdsLoadedRecord getRoomAdsLoaded(final String id, final String placementName) {
    final String _sql = "SELECT * FROM AdsLoadedRecord WHERE id = ? AND placementName = ?";
    // Takes a pooled query with two argument slots; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, id);
    _statement.bindString(2, placementName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row yields null, which checkAdsIsFailed in ConstantData reads as not yet
      // failed.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final AdsLoadedRecord _result = new AdsLoadedRecord();
      // Columns are found by name, so the mapping does not depend on the order of SELECT *; a
      // missing column throws IllegalArgumentException.
      _result.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _result.setAdsId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "adsId")));
      _result.setAdsName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "adsName")));
      _result.setPlacementName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "placementName")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRoomAdsLoaded(final String placementName) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released only after it ends, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomAdsLoaded.acquire();
    _stmt.bindString(1, placementName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomAdsLoaded.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
