/*
 * Implements OrderRecordsDao over one RoomDatabase. The insert adapter writes five columns inside
 * a transaction. Both getData overloads only prepare their pooled query and then share query,
 * which maps every row into a new OrderRecords list. Reads run outside any transaction and always
 * close the cursor and release the query.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.rooms.OrderRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the OrderRecords table: a replace-on-conflict insert, and all orders or those
 * of one type.
 */
public final class OrderRecordsDao_Impl implements OrderRecordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderRecords> __insertionAdapterOfOrderRecords;

  public OrderRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderRecords = new EntityInsertionAdapter<OrderRecords>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderRecords` (`purchaseTime`,`validity`,`productId`,`purchaseToken`,`type`) VALUES (?,?,?,?,?)";
      }

      // purchaseTime and validity are bound as longs, the other three as strings, in the order of
      // the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderRecords value) {
        stmt.bindLong(1, value.getPurchaseTime());
        stmt.bindLong(2, value.getValidity());
        stmt.bindString(3, value.getProductId());
        stmt.bindString(4, value.getPurchaseToken());
        stmt.bindString(5, value.getType());
      }
    };
  }

  @Override
  public void insert(final OrderRecords orderRecords) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if it returns normally; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderRecords.insert(orderRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderRecords> getData() {
    // A query with zero arguments. Because the SQL has no ORDER BY, rows come back in whatever
    // order SQLite yields them.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM OrderRecords", 0));
  }

  @Override
  public List<OrderRecords> getData(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrderRecords WHERE type = ?", 1);
    // Matching is an exact string comparison; an unknown type gives an empty list, not null.
    _statement.bindString(1, type);
    return query(_statement);
  }

  private List<OrderRecords> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop rather than per row; a missing column
      // throws before any row is read.
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // getCount only presizes the list; with no rows the method returns an empty list.
      final List<OrderRecords> _result = new ArrayList<OrderRecords>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final OrderRecords _item = new OrderRecords();
        _item.setPurchaseTime(_cursor.getLong(_cursorIndexOfPurchaseTime));
        _item.setValidity(_cursor.getLong(_cursorIndexOfValidity));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
