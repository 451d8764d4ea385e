/*
 * Implements the DAO over one RoomDatabase. One insert adapter is built in the constructor and
 * reused for every insert. Both getters delegate to one private query, so they return the same
 * value for the same id.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the AdsAppSettingsData table: a replace-on-conflict insert and the data text of
 * one row by its id, or null when there is no such row.
 */
public final class AdsAppSettingsDao_Impl implements AdsAppSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsAppSettingsData> __insertionAdapterOfAdsAppSettingsData;

  public AdsAppSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room compiles this statement on first use and reuses it for later inserts.
    this.__insertionAdapterOfAdsAppSettingsData = new EntityInsertionAdapter<AdsAppSettingsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsAppSettingsData` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsAppSettingsData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getData());
      }
    };
  }

  @Override
  public void insertAdsAppSettings(final AdsAppSettingsData data) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsAppSettingsData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getAdsAppSettingsID(final int id) {
    return getData(id);
  }

  @Override
  public String getAdsAppSettingsMyData(final int id) {
    return getData(id);
  }

  private String getData(final int id) {
    final String _sql = "SELECT data FROM AdsAppSettingsData WHERE id = ?";
    // Takes a query object with one argument slot from Room's pool; the finally block releases it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no row matches, because moveToFirst is false, and when the row's
      // data column is NULL.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      // The finally block runs even after the return above, so the cursor is closed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
