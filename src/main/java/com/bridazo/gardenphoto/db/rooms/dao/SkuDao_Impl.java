/*
 * Implements SkuDao on a RoomDatabase, storing SKUData rows whose details field a Converters
 * instance turns into text on each write and back into an object on read. The constructor prepares
 * an insert that replaces conflicting rows, an update matched on id, and a delete that empties the
 * SKUData table; each write runs in its own transaction. getData reads the table but returns only
 * the first row, or null when there is none. Both bind methods and getData share the one
 * Converters field, so the text that fromSkuDetails writes must be text that fromStringSkuDetails
 * can read.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.Converters;
import com.bridazo.gardenphoto.db.rooms.SKUData;

import java.util.Collections;
import java.util.List;

public final class SkuDao_Impl implements SkuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SKUData> __insertionAdapterOfSKUData;

  private final EntityDeletionOrUpdateAdapter<SKUData> __updateAdapterOfSKUData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Created with the DAO and used by both bind methods and by getData to convert details to and
   * from its stored text.
   */
  private final Converters __converters = new Converters();

  public SkuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSKUData = new EntityInsertionAdapter<SKUData>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict means an insert that clashes on a key or unique column overwrites
        // the existing row. Positions 1 to 6 in bind follow this column list.
        return "INSERT OR REPLACE INTO `SKUData` (`id`,`image`,`title`,`description`,`enableSku`,`details`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SKUData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getEnableSku());
        final String _tmp;
        // The converter runs before any null check, so it receives getDetails() as it is, null
        // included; only a null result from the converter is stored as SQL NULL.
        _tmp = __converters.fromSkuDetails(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__updateAdapterOfSKUData = new EntityDeletionOrUpdateAdapter<SKUData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops and undoes the statement on a constraint clash, and the WHERE
        // clause is bound as parameter 7.
        return "UPDATE OR ABORT `SKUData` SET `id` = ?,`image` = ?,`title` = ?,`description` = ?,`enableSku` = ?,`details` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SKUData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getEnableSku());
        final String _tmp;
        _tmp = __converters.fromSkuDetails(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Parameter 7 repeats id for the WHERE clause. A null id binds NULL, which matches no row
        // because NULL = NULL is not true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every SKUData row is removed.
        final String _query = "DELETE FROM SKUData";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SKUData skuData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSKUData.insert(skuData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SKUData skuData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; an id that is not in the table changes nothing and
      // raises no error.
      __updateAdapterOfSKUData.handle(skuData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and released in finally after endTransaction, so the
    // compiled DELETE is returned even when it throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public SKUData getData() {
    // There is no LIMIT or ORDER BY: every row is fetched, and SQLite decides which row comes
    // first.
    final String _sql = "SELECT * FROM SKUData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEnableSku = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSku");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final SKUData _result;
      // Only the first row is mapped; with an empty table, getData returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new SKUData();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        _result.setEnableSku(_cursor.getInt(_cursorIndexOfEnableSku));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetails);
        }
        // A NULL details column still goes through fromStringSkuDetails as null, so that converter
        // decides what a missing value becomes.
        _result.setDetails(__converters.fromStringSkuDetails(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the Converters this DAO uses come from its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
