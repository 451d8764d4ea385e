/*
 * Implements AdsMainDataDao over one RoomDatabase. The insert adapter binds five columns inside a
 * transaction. Both getAdsData overloads only bind their arguments and then share query, which
 * maps the first row and closes the cursor and releases the pooled statement in finally. getEnable
 * follows the same cleanup but reads only one column.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.Converters;
import com.bridazo.gardenphoto.db.rooms.AdsMainData;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the AdsMainData table. secondAdsList passes through Converters in both
 * directions; each lookup reads at most one placement.
 */
public final class AdsMainDataDao_Impl implements AdsMainDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsMainData> __insertionAdapterOfAdsMainData;

  /**
   * A single Converters instance serves both the insert binding and the row mapping in query.
   */
  private final Converters __converters = new Converters();

  public AdsMainDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsMainData = new EntityInsertionAdapter<AdsMainData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsMainData` (`adId`,`adName`,`adCount`,`enable`,`secondAdsList`) VALUES (?,?,?,?,?)";
      }

      // Bind indexes follow the SQL column list: adId, adName, adCount, enable, secondAdsList.
      // adCount and enable go in as integers, and the list goes in as one converted string.
      @Override
      public void bind(SupportSQLiteStatement stmt, AdsMainData value) {
        stmt.bindString(1, value.getAdId());
        stmt.bindString(2, value.getAdName());
        stmt.bindLong(3, value.getAdCount());
        stmt.bindLong(4, value.getEnable());
        stmt.bindString(5, __converters.fromSubAdsDetailsList(value.getSecondAdsList()));
      }
    };
  }

  @Override
  public void insertAdsDetails(final AdsMainData adsMainData) {
    __db.assertNotSuspendingTransaction();
    // The replace is committed only if insert returns; an exception rolls it back in
    // endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsMainData.insert(adsMainData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdsMainData getAdsData(final String adName) {
    // This overload ignores the enable flag, so it also returns disabled placements; adsIsActive
    // in ConstantData relies on it and then checks enable itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AdsMainData WHERE adName = ?", 1);
    _statement.bindString(1, adName);
    return query(_statement);
  }

  @Override
  public AdsMainData getAdsData(final String adName, final int enable) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AdsMainData WHERE adName = ? AND enable = ?", 2);
    _statement.bindString(1, adName);
    // enable is bound as a long, so getAdsData(name, 1) matches only rows whose enable is exactly
    // 1; any other stored value makes the lookup return null.
    _statement.bindLong(2, enable);
    return query(_statement);
  }

  private AdsMainData query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching placement returns null; if more than one row matched, only the first would be
      // read.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final AdsMainData _result = new AdsMainData();
      _result.setAdId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "adId")));
      _result.setAdName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "adName")));
      _result.setAdCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "adCount")));
      _result.setEnable(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "enable")));
      // The stored string is turned back into the list here; appAdsId and adsFailToLoads iterate
      // that list in this order, which sets network priority.
      _result.setSecondAdsList(__converters.toSubAdsDetailsList(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "secondAdsList"))));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getEnable(final String adName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT enable FROM AdsMainData WHERE adName = ?", 1);
    _statement.bindString(1, adName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index 0 is the only selected column. The result is null both when no row matches and when
      // the stored enable is NULL, so callers comparing with 1 treat either case as disabled. For
      // example, DownloadImagePreview then hides its banner.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
