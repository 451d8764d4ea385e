/*
 * Implements StyleRecordsDao over Room for the Items table. An insertion adapter writes Items rows
 * with INSERT OR REPLACE, a shared statement clears the whole table, and getData reads every row
 * back into new Items objects. The config property passes through one Converters instance both
 * ways: it becomes a string on write and is parsed back on read. bind fills placeholders by
 * position, so its order must match the INSERT column list, while getData finds columns by name
 * and does not depend on SELECT * column order.
 */
package com.bridazo.gardenphoto.database.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.bridazo.gardenphoto.database.Converters
import com.bridazo.gardenphoto.model.Items

class StyleRecordsDao_Impl(private val __db: RoomDatabase) : StyleRecordsDao {
  private val __insertionAdapterOfItems: EntityInsertionAdapter<Items>

  /**
   * One converter instance serves both the bind path and the getData path.
   */
  private val __converters: Converters = Converters()

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfItems = object : EntityInsertionAdapter<Items>(__db) {
      // The first placeholder is wrapped in nullif(?, 0), so a test value of 0 is stored as NULL
      // while 5 is stored as 5. OR REPLACE replaces a row that conflicts on a unique column
      // instead of failing the insert.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Items` (`test`,`Id`,`project`,`name`,`key`,`config`,`version`,`priority`,`_v`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Fills the 11 placeholders in the INSERT's column order, binding SQL NULL for each null
      // property. Swapping two indices would write values into the wrong columns without any
      // error.
      public override fun bind(statement: SupportSQLiteStatement, value: Items) {
        statement.bindLong(1, value.test.toLong())
        if (value.id == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.id!!)
        }
        if (value.project == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.project!!)
        }
        if (value.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.name!!)
        }
        if (value.key == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.key!!)
        }
        // The null check applies to the converted string, so a converter result of null also
        // stores NULL.
        val _tmp: String? = __converters.fromItemDetails(value.config)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        if (value.version == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.version!!)
        }
        if (value.priority == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, value.priority!!)
        }
        if (value._v == null) {
          statement.bindNull(9)
        } else {
          // _v is widened to Long because SupportSQLiteStatement binds integers only as long.
          statement.bindLong(9, (value._v!!).toLong())
        }
        if (value.createdAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.createdAt!!)
        }
        if (value.updatedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.updatedAt!!)
        }
      }
    }
    // Compiled once and reused. The SQL has no WHERE clause, so each execution removes every Items
    // row.
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Items"
    }
  }


  /**
   * Runs a blocking query and maps each cursor row to a fresh Items, keeping cursor order. An
   * empty table yields an empty list.
   */
  override fun getData(): ArrayList<Items> {
    val _sql: String = "SELECT * FROM Items"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Room throws here if the calling thread is inside a suspending transaction, because this read
    // is blocking.
    __db.assertNotSuspendingTransaction()
    // false turns off Room's cursor copying, and null passes no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indices are resolved by name once, before the loop. A column missing from the result
      // throws IllegalArgumentException.
      val _cursorIndexOfTest: Int = getColumnIndexOrThrow(_cursor, "test")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "Id")
      val _cursorIndexOfProject: Int = getColumnIndexOrThrow(_cursor, "project")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
      val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
      val _cursorIndexOfV: Int = getColumnIndexOrThrow(_cursor, "_v")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      // Presized to the row count, so no growth is needed while adding.
      val _result: ArrayList<Items> = ArrayList<Items>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: Items = Items()
        _item.test = _cursor.getInt(_cursorIndexOfTest)
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId)
        }
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _item.project = null
        } else {
          _item.project = _cursor.getString(_cursorIndexOfProject)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey)
        }
        val _tmpConfig: String?
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig)
        }
        // _tmpConfig!! throws NullPointerException when the config column is NULL, so every row
        // must hold a config value to be read.
        _item.config = __converters.fromItemDetails(_tmpConfig!!)
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion)
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null
        } else {
          // Read as a double, matching bindDouble on the write side.
          _item.priority = _cursor.getDouble(_cursorIndexOfPriority)
        }
        if (_cursor.isNull(_cursorIndexOfV)) {
          _item._v = null
        } else {
          _item._v = _cursor.getInt(_cursorIndexOfV)
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updatedAt = null
        } else {
          _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
