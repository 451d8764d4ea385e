/*
 * Implements RoomTagsDao against a RoomDatabase. One insertion statement, created once in the
 * constructor, writes a RoomTags row inside its own transaction. The read maps the RoomTags table
 * back into objects sorted by orderTag. Both methods are blocking calls that refuse to run within
 * a suspending transaction.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.rooms.RoomTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomTagsDao_Impl implements RoomTagsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomTags> __insertionAdapterOfRoomTags;

  public RoomTagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTags = new EntityInsertionAdapter<RoomTags>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a key or unique column before
        // inserting, so repeated inserts overwrite instead of failing. Columns 1 to 4 here set the
        // bind positions.
        return "INSERT OR REPLACE INTO `RoomTags` (`id`,`attr`,`ids`,`orderTag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTags value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAttr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttr());
        }
        if (value.getIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIds());
        }
        // orderTag is bound as an integer with no null branch, and it is the value
        // getRoomAdsLoaded sorts on.
        stmt.bindLong(4, value.getOrderTag());
      }
    };
  }

  @Override
  public void insertRoomAdsLoaded(final RoomTags roomAdsLoaded) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomTags.insert(roomAdsLoaded);
      // If insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomTags> getRoomAdsLoaded() {
    // Rows come back by ascending orderTag: stored values 3, 1, 2 return as 1, 2, 3. SQLite gives
    // no fixed order between rows with equal orderTag.
    final String _sql = "Select * from RoomTags order by orderTag ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
      // An empty table gives an empty list, not null.
      final List<RoomTags> _result = new ArrayList<RoomTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTags _item;
        _item = new RoomTags();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAttr;
        if (_cursor.isNull(_cursorIndexOfAttr)) {
          _tmpAttr = null;
        } else {
          _tmpAttr = _cursor.getString(_cursorIndexOfAttr);
        }
        _item.setAttr(_tmpAttr);
        final String _tmpIds;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmpIds = null;
        } else {
          _tmpIds = _cursor.getString(_cursorIndexOfIds);
        }
        _item.setIds(_tmpIds);
        _item.setOrderTag(_cursor.getInt(_cursorIndexOfOrderTag));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are used by this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
