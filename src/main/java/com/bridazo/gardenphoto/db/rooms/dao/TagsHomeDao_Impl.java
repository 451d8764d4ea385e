/*
 * Implements TagsHomeDao over one RoomDatabase. insert runs the insert-or-replace adapter inside a
 * transaction. getData runs a query that takes no arguments and copies each row into a new
 * TagsHomeTable in cursor order. Column indexes are resolved once, and the cursor and pooled query
 * are released in finally.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.db.rooms.TagsHomeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the TagsHomeTable table: a replace-on-conflict insert and a read of all rows in
 * position order.
 */
public final class TagsHomeDao_Impl implements TagsHomeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagsHomeTable> __insertionAdapterOfTagsHomeTable;

  public TagsHomeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagsHomeTable = new EntityInsertionAdapter<TagsHomeTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TagsHomeTable` (`id`,`title`,`position`,`discoverPosition`,`filter`) VALUES (?,?,?,?,?)";
      }

      // position and discoverPosition are bound as integers, the rest as strings, matching the
      // column list order in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, TagsHomeTable value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindLong(3, value.getPosition());
        stmt.bindLong(4, value.getDiscoverPosition());
        stmt.bindString(5, value.getFilter());
      }
    };
  }

  @Override
  public void insert(final TagsHomeTable tagsHomeTable) {
    __db.assertNotSuspendingTransaction();
    // Committed only if the insert returns; an exception is rolled back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagsHomeTable.insert(tagsHomeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TagsHomeTable> getData() {
    // Rows with equal position come back in an order SQLite chooses; the list keeps exactly the
    // cursor order.
    final String _sql = "SELECT * FROM TagsHomeTable ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so a missing column throws IllegalArgumentException
      // before the loop starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDiscoverPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "discoverPosition");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      // An empty table yields an empty list, never null.
      final List<TagsHomeTable> _result = new ArrayList<TagsHomeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagsHomeTable _item = new TagsHomeTable();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setDiscoverPosition(_cursor.getInt(_cursorIndexOfDiscoverPosition));
        _item.setFilter(_cursor.getString(_cursorIndexOfFilter));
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
