/*
 * Implements RoomCustomAdsDao on top of Room: each write runs inside its own database transaction,
 * and the read walks a cursor into new RoomPromotionAds objects. The constructor builds three
 * reusable statements tied to the same RoomDatabase: an insert that replaces conflicting rows, an
 * update matched on ID, and a delete that empties the RoomPromotionAds table. Writes bind the
 * fourteen columns in one fixed order, and the read maps the same fourteen columns back by name. A
 * column added to the entity must therefore be added to the SQL text, to both bind methods and to
 * the cursor mapping. All calls are blocking.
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

import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomCustomAdsDao_Impl implements RoomCustomAdsDao {
  /**
   * Database shared by all three prepared statements; each write opens its transaction on it and
   * the read runs its query through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomPromotionAds> __insertionAdapterOfRoomPromotionAds;

  private final EntityDeletionOrUpdateAdapter<RoomPromotionAds> __updateAdapterOfRoomPromotionAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomAdvertisement;

  public RoomCustomAdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomPromotionAds = new EntityInsertionAdapter<RoomPromotionAds>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a key or unique
        // column and then insert this one, so a clashing insert overwrites instead of failing. The
        // column order here fixes the parameter numbers 1 to 14 used in bind below.
        return "INSERT OR REPLACE INTO `RoomPromotionAds` (`ID`,`ADDDESCD`,`ADDTITLE`,`CUSTOMMULTI`,`BANNER`,`COLOR`,`DATE`,`DESIGNPAGE`,`DOWNLOAD`,`ENABLE`,`ICON`,`INSTALL`,`RATING`,`REVIEW`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomPromotionAds value) {
        // Each nullable string follows this pattern: a null getter result is bound as SQL NULL and
        // anything else as text, at the position of its column in createQuery. Example: ID "a"
        // with a null ADDTITLE binds position 1 to "a" and position 3 to NULL.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getADDDESCD() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getADDDESCD());
        }
        if (value.getADDTITLE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getADDTITLE());
        }
        if (value.getCUSTOMMULTI() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCUSTOMMULTI());
        }
        if (value.getBANNER() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBANNER());
        }
        if (value.getCOLOR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCOLOR());
        }
        if (value.getDATE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDATE());
        }
        if (value.getDESIGNPAGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDESIGNPAGE());
        }
        if (value.getDOWNLOAD() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDOWNLOAD());
        }
        // ENABLE is the only column bound as an integer, and it has no null branch; it pairs with
        // getInt in getRoomAdvertisement.
        stmt.bindLong(10, value.getENABLE());
        if (value.getICON() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getICON());
        }
        if (value.getINSTALL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getINSTALL());
        }
        if (value.getRATING() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRATING());
        }
        if (value.getREVIEW() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getREVIEW());
        }
      }
    };
    this.__updateAdapterOfRoomPromotionAds = new EntityDeletionOrUpdateAdapter<RoomPromotionAds>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint clash instead
        // of replacing rows. The WHERE clause adds a fifteenth parameter, so this rewrites every
        // column, ID included, of the row whose ID matches.
        return "UPDATE OR ABORT `RoomPromotionAds` SET `ID` = ?,`ADDDESCD` = ?,`ADDTITLE` = ?,`CUSTOMMULTI` = ?,`BANNER` = ?,`COLOR` = ?,`DATE` = ?,`DESIGNPAGE` = ?,`DOWNLOAD` = ?,`ENABLE` = ?,`ICON` = ?,`INSTALL` = ?,`RATING` = ?,`REVIEW` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomPromotionAds value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getADDDESCD() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getADDDESCD());
        }
        if (value.getADDTITLE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getADDTITLE());
        }
        if (value.getCUSTOMMULTI() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCUSTOMMULTI());
        }
        if (value.getBANNER() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBANNER());
        }
        if (value.getCOLOR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCOLOR());
        }
        if (value.getDATE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDATE());
        }
        if (value.getDESIGNPAGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDESIGNPAGE());
        }
        if (value.getDOWNLOAD() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDOWNLOAD());
        }
        stmt.bindLong(10, value.getENABLE());
        if (value.getICON() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getICON());
        }
        if (value.getINSTALL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getINSTALL());
        }
        if (value.getRATING() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRATING());
        }
        if (value.getREVIEW() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getREVIEW());
        }
        // Parameter 15 feeds the WHERE clause with the same ID that parameter 1 writes, so the key
        // value stays unchanged. A null ID binds NULL here, and because NULL = NULL is not true in
        // SQL, the update then matches no row.
        if (value.getID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getID());
        }
      }
    };
    this.__preparedStmtOfDeleteRoomAdvertisement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: running this removes every row of RoomPromotionAds.
        final String _query = "Delete from RoomPromotionAds";
        return _query;
      }
    };
  }

  @Override
  public void insertRoomAdvertisement(final RoomPromotionAds ads) {
    // Fails fast when called inside a suspending transaction, which this blocking method cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomPromotionAds.insert(ads);
      // Reached only after the insert returns; if insert throws, this line is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomAdvertisement(final RoomPromotionAds ads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity and returns the count of changed rows, which
      // is dropped here. An ad whose ID is not stored changes nothing and raises no error.
      __updateAdapterOfRoomPromotionAds.handle(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRoomAdvertisement() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement before the transaction opens, so
    // repeated calls reuse one statement instead of compiling it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomAdvertisement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the statement goes back even when the delete
      // throws.
      __preparedStmtOfDeleteRoomAdvertisement.release(_stmt);
    }
  }

  @Override
  public List<RoomPromotionAds> getRoomAdvertisement() {
    final String _sql = "Select * from RoomPromotionAds";
    // Takes a pooled query object for this SQL with zero bind arguments; it is handed back in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread; false asks for no copy of the cursor, and null gives
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * still maps
      // correctly if the table's column order differs. A missing column throws here rather than
      // midway through a row.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfADDDESCD = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDDESCD");
      final int _cursorIndexOfADDTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDTITLE");
      final int _cursorIndexOfCUSTOMMULTI = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMMULTI");
      final int _cursorIndexOfBANNER = CursorUtil.getColumnIndexOrThrow(_cursor, "BANNER");
      final int _cursorIndexOfCOLOR = CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
      final int _cursorIndexOfDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfDESIGNPAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "DESIGNPAGE");
      final int _cursorIndexOfDOWNLOAD = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD");
      final int _cursorIndexOfENABLE = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE");
      final int _cursorIndexOfICON = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfINSTALL = CursorUtil.getColumnIndexOrThrow(_cursor, "INSTALL");
      final int _cursorIndexOfRATING = CursorUtil.getColumnIndexOrThrow(_cursor, "RATING");
      final int _cursorIndexOfREVIEW = CursorUtil.getColumnIndexOrThrow(_cursor, "REVIEW");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<RoomPromotionAds> _result = new ArrayList<RoomPromotionAds>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomPromotionAds _item;
        _item = new RoomPromotionAds();
        final String _tmpID;
        // A NULL column is kept as null rather than read with getString; the same check repeats
        // for each text column below.
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        _item.setID(_tmpID);
        final String _tmpADDDESCD;
        if (_cursor.isNull(_cursorIndexOfADDDESCD)) {
          _tmpADDDESCD = null;
        } else {
          _tmpADDDESCD = _cursor.getString(_cursorIndexOfADDDESCD);
        }
        _item.setADDDESCD(_tmpADDDESCD);
        final String _tmpADDTITLE;
        if (_cursor.isNull(_cursorIndexOfADDTITLE)) {
          _tmpADDTITLE = null;
        } else {
          _tmpADDTITLE = _cursor.getString(_cursorIndexOfADDTITLE);
        }
        _item.setADDTITLE(_tmpADDTITLE);
        final String _tmpCUSTOMMULTI;
        if (_cursor.isNull(_cursorIndexOfCUSTOMMULTI)) {
          _tmpCUSTOMMULTI = null;
        } else {
          _tmpCUSTOMMULTI = _cursor.getString(_cursorIndexOfCUSTOMMULTI);
        }
        _item.setCUSTOMMULTI(_tmpCUSTOMMULTI);
        final String _tmpBANNER;
        if (_cursor.isNull(_cursorIndexOfBANNER)) {
          _tmpBANNER = null;
        } else {
          _tmpBANNER = _cursor.getString(_cursorIndexOfBANNER);
        }
        _item.setBANNER(_tmpBANNER);
        final String _tmpCOLOR;
        if (_cursor.isNull(_cursorIndexOfCOLOR)) {
          _tmpCOLOR = null;
        } else {
          _tmpCOLOR = _cursor.getString(_cursorIndexOfCOLOR);
        }
        _item.setCOLOR(_tmpCOLOR);
        final String _tmpDATE;
        if (_cursor.isNull(_cursorIndexOfDATE)) {
          _tmpDATE = null;
        } else {
          _tmpDATE = _cursor.getString(_cursorIndexOfDATE);
        }
        _item.setDATE(_tmpDATE);
        final String _tmpDESIGNPAGE;
        if (_cursor.isNull(_cursorIndexOfDESIGNPAGE)) {
          _tmpDESIGNPAGE = null;
        } else {
          _tmpDESIGNPAGE = _cursor.getString(_cursorIndexOfDESIGNPAGE);
        }
        _item.setDESIGNPAGE(_tmpDESIGNPAGE);
        final String _tmpDOWNLOAD;
        if (_cursor.isNull(_cursorIndexOfDOWNLOAD)) {
          _tmpDOWNLOAD = null;
        } else {
          _tmpDOWNLOAD = _cursor.getString(_cursorIndexOfDOWNLOAD);
        }
        _item.setDOWNLOAD(_tmpDOWNLOAD);
        // ENABLE is read with getInt and no null check, mirroring the bindLong in both bind
        // methods.
        _item.setENABLE(_cursor.getInt(_cursorIndexOfENABLE));
        final String _tmpICON;
        if (_cursor.isNull(_cursorIndexOfICON)) {
          _tmpICON = null;
        } else {
          _tmpICON = _cursor.getString(_cursorIndexOfICON);
        }
        _item.setICON(_tmpICON);
        final String _tmpINSTALL;
        if (_cursor.isNull(_cursorIndexOfINSTALL)) {
          _tmpINSTALL = null;
        } else {
          _tmpINSTALL = _cursor.getString(_cursorIndexOfINSTALL);
        }
        _item.setINSTALL(_tmpINSTALL);
        final String _tmpRATING;
        if (_cursor.isNull(_cursorIndexOfRATING)) {
          _tmpRATING = null;
        } else {
          _tmpRATING = _cursor.getString(_cursorIndexOfRATING);
        }
        _item.setRATING(_tmpRATING);
        final String _tmpREVIEW;
        if (_cursor.isNull(_cursorIndexOfREVIEW)) {
          _tmpREVIEW = null;
        } else {
          _tmpREVIEW = _cursor.getString(_cursorIndexOfREVIEW);
        }
        _item.setREVIEW(_tmpREVIEW);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
