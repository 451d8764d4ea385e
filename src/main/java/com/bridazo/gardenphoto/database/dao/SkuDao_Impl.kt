/*
 * Holds four untyped fields whose meaning depends on which constructor ran. The layout constructor
 * stores a root layout and three child views for view binding. The database constructor stores the
 * Room database, SKUData insert and update adapters, and the SnapAIApp converters. getData reads
 * the first SKUData row and rebuilds it, parsing the details JSON through SkuDetailsListTypeToken.
 * getData works only on an instance from the database constructor, and getRoot only on one from
 * the layout constructor, because each casts __db to that constructor's type.
 */
package com.bridazo.gardenphoto.database.dao

import android.database.Cursor
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.viewbinding.ViewBinding

import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.bridazo.gardenphoto.SnapAIApp
import com.bridazo.gardenphoto.database.SkuDetailsListTypeToken
import com.bridazo.gardenphoto.database.rooms.SkuDetailsData
import com.bridazo.gardenphoto.database.table.SKUData

import java.util.ArrayList

// Serves both as a view binding (layout constructor) and as the SKUData DAO (database constructor).
class SkuDao_Impl : ViewBinding {
  /**
   * __db holds a RoomDatabase or a RelativeLayout, depending on the constructor.
   */
  @JvmField
  val __db: Any

  @JvmField
  val __insertionAdapterOfSKUData: Any

  @JvmField
  val __converters: Any

  @JvmField
  val __updateAdapterOfSKUData: Any

  constructor(layout: RelativeLayout, imageView: AppCompatImageView, cardView: MaterialCardView, textView: TextView) {
    this.__db = layout
    this.__insertionAdapterOfSKUData = imageView
    this.__converters = cardView
    this.__updateAdapterOfSKUData = textView
  }

  constructor(__db: RoomDatabase) {
    this.__converters = SnapAIApp.Companion
    this.__db = __db
    // classId 0 selects the SKUData branch in both shared adapters.
    this.__insertionAdapterOfSKUData = SharedInsertionAdapter(this, __db, 0)
    this.__updateAdapterOfSKUData = SharedUpdateAdapter(this, __db, 0)
    SharedDeleteAllStatement(this, __db, 0)
  }

  fun getData(): SKUData? {
    val _sql: String = "SELECT * FROM SKUData"
    // The query has no placeholders, so zero arguments are acquired.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val database = __db as RoomDatabase
    // This is Room's guard against running this blocking query from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction()
    // The query runs with no cursor copy and no cancellation signal.
    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
    try {
      // All six indices are looked up before reading. A missing column throws
      // IllegalArgumentException, and the finally block still cleans up.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image")
      val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfEnableSku: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSku")
      val _cursorIndexOfDetails: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "details")
      val _result: SKUData?
      if (_cursor.moveToFirst()) {
        _result = SKUData()
        _result.id = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
        _result.image = if (_cursor.isNull(_cursorIndexOfImage)) null else _cursor.getString(_cursorIndexOfImage)
        _result.title = if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle)
        _result.description = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
        _result.enableSku = _cursor.getInt(_cursorIndexOfEnableSku)
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetails)
        }
        val listType = SkuDetailsListTypeToken().type
        // A NULL details column makes `_tmp!!` throw NullPointerException. Otherwise Gson parses
        // the JSON array; for example, "[]" gives an empty list.
        val details: ArrayList<SkuDetailsData> = Gson().fromJson(_tmp!!, listType)
        _result.details = details
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs even when parsing throws, closing the cursor and returning the statement to Room's
      // shared pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * getRoot casts __db to RelativeLayout, so on an instance built from a RoomDatabase it throws
   * ClassCastException.
   */
  override fun getRoot(): View {
    return __db as RelativeLayout
  }
}
