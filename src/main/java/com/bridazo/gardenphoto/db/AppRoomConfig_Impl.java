/*
 * Builds and runs the app's SQLite database through Room: nine tables at schema version 2, with
 * eight DAO accessors on top. createOpenHelper wraps a delegate in a RoomOpenHelper that creates,
 * drops, opens and validates those tables, and passes it to the configured SQLite factory.
 * createInvalidationTracker lists the same nine tables so observers are told when they change, and
 * clearAllTables empties all of them in one transaction. Each DAO is created lazily on first
 * request and shares this database instance. The table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a schema
 * change has to touch all five in step.
 */
package com.bridazo.gardenphoto.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bridazo.gardenphoto.db.rooms.dao.AdsAppSettingsDao;
import com.bridazo.gardenphoto.db.rooms.dao.AdsAppSettingsDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.AdsLoadedRecordDao;
import com.bridazo.gardenphoto.db.rooms.dao.AdsLoadedRecordDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.AdsMainDataDao;
import com.bridazo.gardenphoto.db.rooms.dao.AdsMainDataDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.OrderRecordsDao;
import com.bridazo.gardenphoto.db.rooms.dao.OrderRecordsDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.RoomCustomAdsDao;
import com.bridazo.gardenphoto.db.rooms.dao.RoomCustomAdsDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.RoomTagsDao;
import com.bridazo.gardenphoto.db.rooms.dao.RoomTagsDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.SkuDao;
import com.bridazo.gardenphoto.db.rooms.dao.SkuDao_Impl;
import com.bridazo.gardenphoto.db.rooms.dao.TagsHomeDao;
import com.bridazo.gardenphoto.db.rooms.dao.TagsHomeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract AppRoomConfig; callers reach the tables only through the DAO
 * accessors below, and every DAO receives this instance so its queries share one connection pool
 * and one invalidation tracker.
 */
public final class AppRoomConfig_Impl extends AppRoomConfig {
  /**
   * The eight DAO fields start null and are filled once by their accessors. volatile lets a thread
   * that reads a non-null value without taking the lock also see the fully constructed DAO.
   */
  private volatile TagsHomeDao _tagsHomeDao;

  private volatile AdsAppSettingsDao _adsAppSettingsDao;

  private volatile AdsMainDataDao _adsMainDataDao;

  private volatile AdsLoadedRecordDao _adsLoadedRecordDao;

  private volatile RoomCustomAdsDao _roomCustomAdsDao;

  private volatile RoomTagsDao _roomTagsDao;

  private volatile SkuDao _skuDao;

  private volatile OrderRecordsDao _orderRecordsDao;

  /**
   * Called once while the database is set up, with the builder's configuration; it returns the
   * helper the base class uses for every read and write.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. When a file holds an older version, RoomOpenHelper runs the
    // configuration's migrations, framed by onPreMigrate, onValidateSchema and onPostMigrate, or
    // uses dropAllTables plus createAllTables where destructive fallback is allowed. The two
    // strings after the delegate are the identity hash it expects in room_master_table and a
    // legacy hash it accepts in its place.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. The IF NOT EXISTS clauses make a repeated run
      // harmless. Every column is NOT NULL, so no entity field mapped here can be stored as null,
      // and flag-like fields such as enable are kept as INTEGER.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagsHomeTable` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `discoverPosition` INTEGER NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsAppSettingsData` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsMainData` (`adId` TEXT NOT NULL, `adName` TEXT NOT NULL, `adCount` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `secondAdsList` TEXT NOT NULL, PRIMARY KEY(`adId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsLoadedRecord` (`id` TEXT NOT NULL, `adsId` TEXT NOT NULL, `adsName` TEXT NOT NULL, `placementName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecondAdsPlacementData` (`subAdsId` TEXT NOT NULL, `adKeyword` TEXT NOT NULL, `tag` TEXT NOT NULL, `adPlacementId` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`subAdsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomPromotionAds` (`ID` TEXT NOT NULL, `ADDDESCD` TEXT NOT NULL, `ADDTITLE` TEXT NOT NULL, `CUSTOMMULTI` TEXT NOT NULL, `BANNER` TEXT NOT NULL, `COLOR` TEXT NOT NULL, `DATE` TEXT NOT NULL, `DESIGNPAGE` TEXT NOT NULL, `DOWNLOAD` TEXT NOT NULL, `ENABLE` INTEGER NOT NULL, `ICON` TEXT NOT NULL, `INSTALL` TEXT NOT NULL, `RATING` TEXT NOT NULL, `REVIEW` TEXT NOT NULL, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomTags` (`id` TEXT NOT NULL, `attr` TEXT NOT NULL, `ids` TEXT NOT NULL, `orderTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SKUData` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `enableSku` INTEGER NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // OrderRecords is keyed on purchaseTime rather than productId or purchaseToken. Two orders
        // with the same purchaseTime value therefore compete for one row, and whether the second
        // replaces or fails depends on the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderRecords` (`productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `type` TEXT NOT NULL, `validity` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`purchaseTime`))");
        // room_master_table holds one row, id 42, with the schema identity hash. On later opens
        // RoomOpenHelper reads this row back and compares it with the expected hash to detect a
        // schema that differs without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eed4a420c7ade75e0bd4ea100ef549e9')");
      }

      // Used for destructive recreation. No foreign keys are declared (see the empty sets in
      // onValidateSchema), so the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TagsHomeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AdsAppSettingsData`");
        _db.execSQL("DROP TABLE IF EXISTS `AdsMainData`");
        _db.execSQL("DROP TABLE IF EXISTS `AdsLoadedRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `SecondAdsPlacementData`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomPromotionAds`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomTags`");
        _db.execSQL("DROP TABLE IF EXISTS `SKUData`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderRecords`");
        // mCallbacks is null when no callbacks were added on the builder. The indexed loop visits
        // each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks see the empty tables already in
      // place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the invalidation tracker is prepared on this connection.
        // The user callbacks run last, so they see a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search content-sync triggers before migrations alter tables, so a
      // migration is not blocked by triggers on tables it rewrites.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing. The migrated schema is checked in onValidateSchema, which RoomOpenHelper
      // calls before this method.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTagsHomeTable = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type affinity, notNull, primary-key position, default value
        // and origin. Position 1 marks the first and only key column, 0 marks a non-key column,
        // and null means no SQL default is expected.
        _columnsTagsHomeTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsHomeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsHomeTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsHomeTable.put("discoverPosition", new TableInfo.Column("discoverPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsHomeTable.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must also have none on this table. An
        // extra index added by a migration would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagsHomeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagsHomeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagsHomeTable = new TableInfo("TagsHomeTable", _columnsTagsHomeTable, _foreignKeysTagsHomeTable, _indicesTagsHomeTable);
        final TableInfo _existingTagsHomeTable = TableInfo.read(_db, "TagsHomeTable");
        // TableInfo.equals compares the table name, columns, foreign keys and indices, so a
        // changed type, nullability or key position on any one column is enough to reject the
        // table.
        if (! _infoTagsHomeTable.equals(_existingTagsHomeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TagsHomeTable(com.bridazo.gardenphoto.db.rooms.TagsHomeTable).\n"
                  + " Expected:\n" + _infoTagsHomeTable + "\n"
                  + " Found:\n" + _existingTagsHomeTable);
        }
        // AdsAppSettingsData's only key column is an INTEGER, so SQLite treats id as its rowid.
        final HashMap<String, TableInfo.Column> _columnsAdsAppSettingsData = new HashMap<String, TableInfo.Column>(2);
        _columnsAdsAppSettingsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsAppSettingsData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsAppSettingsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsAppSettingsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsAppSettingsData = new TableInfo("AdsAppSettingsData", _columnsAdsAppSettingsData, _foreignKeysAdsAppSettingsData, _indicesAdsAppSettingsData);
        final TableInfo _existingAdsAppSettingsData = TableInfo.read(_db, "AdsAppSettingsData");
        if (! _infoAdsAppSettingsData.equals(_existingAdsAppSettingsData)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsAppSettingsData(com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData).\n"
                  + " Expected:\n" + _infoAdsAppSettingsData + "\n"
                  + " Found:\n" + _existingAdsAppSettingsData);
        }
        // AdsMainData stores secondAdsList in a single TEXT column, so the list is packed into
        // text by a type converter or by the caller before it reaches this table.
        final HashMap<String, TableInfo.Column> _columnsAdsMainData = new HashMap<String, TableInfo.Column>(5);
        _columnsAdsMainData.put("adId", new TableInfo.Column("adId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsMainData.put("adName", new TableInfo.Column("adName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsMainData.put("adCount", new TableInfo.Column("adCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsMainData.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsMainData.put("secondAdsList", new TableInfo.Column("secondAdsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsMainData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsMainData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsMainData = new TableInfo("AdsMainData", _columnsAdsMainData, _foreignKeysAdsMainData, _indicesAdsMainData);
        final TableInfo _existingAdsMainData = TableInfo.read(_db, "AdsMainData");
        if (! _infoAdsMainData.equals(_existingAdsMainData)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsMainData(com.bridazo.gardenphoto.db.rooms.AdsMainData).\n"
                  + " Expected:\n" + _infoAdsMainData + "\n"
                  + " Found:\n" + _existingAdsMainData);
        }
        // AdsLoadedRecord, like the other text-keyed tables, has no rowid alias. Its id value must
        // be supplied on every insert because NOT NULL forbids null.
        final HashMap<String, TableInfo.Column> _columnsAdsLoadedRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsAdsLoadedRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedRecord.put("adsId", new TableInfo.Column("adsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedRecord.put("adsName", new TableInfo.Column("adsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedRecord.put("placementName", new TableInfo.Column("placementName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsLoadedRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsLoadedRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsLoadedRecord = new TableInfo("AdsLoadedRecord", _columnsAdsLoadedRecord, _foreignKeysAdsLoadedRecord, _indicesAdsLoadedRecord);
        final TableInfo _existingAdsLoadedRecord = TableInfo.read(_db, "AdsLoadedRecord");
        if (! _infoAdsLoadedRecord.equals(_existingAdsLoadedRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsLoadedRecord(com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord).\n"
                  + " Expected:\n" + _infoAdsLoadedRecord + "\n"
                  + " Found:\n" + _existingAdsLoadedRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsSecondAdsPlacementData = new HashMap<String, TableInfo.Column>(5);
        _columnsSecondAdsPlacementData.put("subAdsId", new TableInfo.Column("subAdsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondAdsPlacementData.put("adKeyword", new TableInfo.Column("adKeyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondAdsPlacementData.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondAdsPlacementData.put("adPlacementId", new TableInfo.Column("adPlacementId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondAdsPlacementData.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecondAdsPlacementData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecondAdsPlacementData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecondAdsPlacementData = new TableInfo("SecondAdsPlacementData", _columnsSecondAdsPlacementData, _foreignKeysSecondAdsPlacementData, _indicesSecondAdsPlacementData);
        final TableInfo _existingSecondAdsPlacementData = TableInfo.read(_db, "SecondAdsPlacementData");
        if (! _infoSecondAdsPlacementData.equals(_existingSecondAdsPlacementData)) {
          return new RoomOpenHelper.ValidationResult(false, "SecondAdsPlacementData(com.bridazo.gardenphoto.db.rooms.SecondAdsPlacementData).\n"
                  + " Expected:\n" + _infoSecondAdsPlacementData + "\n"
                  + " Found:\n" + _existingSecondAdsPlacementData);
        }
        // The 14 is only the map's initial capacity. The upper-case names must match the file
        // exactly, because column lookup in the comparison is by name.
        final HashMap<String, TableInfo.Column> _columnsRoomPromotionAds = new HashMap<String, TableInfo.Column>(14);
        _columnsRoomPromotionAds.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("ADDDESCD", new TableInfo.Column("ADDDESCD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("ADDTITLE", new TableInfo.Column("ADDTITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("CUSTOMMULTI", new TableInfo.Column("CUSTOMMULTI", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("BANNER", new TableInfo.Column("BANNER", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("COLOR", new TableInfo.Column("COLOR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("DATE", new TableInfo.Column("DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("DESIGNPAGE", new TableInfo.Column("DESIGNPAGE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("DOWNLOAD", new TableInfo.Column("DOWNLOAD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("ENABLE", new TableInfo.Column("ENABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("ICON", new TableInfo.Column("ICON", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("INSTALL", new TableInfo.Column("INSTALL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("RATING", new TableInfo.Column("RATING", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPromotionAds.put("REVIEW", new TableInfo.Column("REVIEW", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomPromotionAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomPromotionAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomPromotionAds = new TableInfo("RoomPromotionAds", _columnsRoomPromotionAds, _foreignKeysRoomPromotionAds, _indicesRoomPromotionAds);
        final TableInfo _existingRoomPromotionAds = TableInfo.read(_db, "RoomPromotionAds");
        if (! _infoRoomPromotionAds.equals(_existingRoomPromotionAds)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomPromotionAds(com.bridazo.gardenphoto.db.rooms.RoomPromotionAds).\n"
                  + " Expected:\n" + _infoRoomPromotionAds + "\n"
                  + " Found:\n" + _existingRoomPromotionAds);
        }
        // RoomTags holds ids as TEXT. orderTag is the only numeric column besides none, and it is
        // stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRoomTags = new HashMap<String, TableInfo.Column>(4);
        _columnsRoomTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTags.put("attr", new TableInfo.Column("attr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTags.put("ids", new TableInfo.Column("ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTags.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTags = new TableInfo("RoomTags", _columnsRoomTags, _foreignKeysRoomTags, _indicesRoomTags);
        final TableInfo _existingRoomTags = TableInfo.read(_db, "RoomTags");
        if (! _infoRoomTags.equals(_existingRoomTags)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomTags(com.bridazo.gardenphoto.db.rooms.RoomTags).\n"
                  + " Expected:\n" + _infoRoomTags + "\n"
                  + " Found:\n" + _existingRoomTags);
        }
        // SKUData keeps enableSku as INTEGER, the same way the ads tables keep their enable flags.
        final HashMap<String, TableInfo.Column> _columnsSKUData = new HashMap<String, TableInfo.Column>(6);
        _columnsSKUData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSKUData.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSKUData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSKUData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSKUData.put("enableSku", new TableInfo.Column("enableSku", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSKUData.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSKUData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSKUData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSKUData = new TableInfo("SKUData", _columnsSKUData, _foreignKeysSKUData, _indicesSKUData);
        final TableInfo _existingSKUData = TableInfo.read(_db, "SKUData");
        if (! _infoSKUData.equals(_existingSKUData)) {
          return new RoomOpenHelper.ValidationResult(false, "SKUData(com.bridazo.gardenphoto.db.rooms.SKUData).\n"
                  + " Expected:\n" + _infoSKUData + "\n"
                  + " Found:\n" + _existingSKUData);
        }
        // For OrderRecords the map order differs from the key order. productId comes first but has
        // position 0, while purchaseTime, added last, has position 1, because the primary-key
        // position is independent of where a column sits.
        final HashMap<String, TableInfo.Column> _columnsOrderRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderRecords.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderRecords.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderRecords = new TableInfo("OrderRecords", _columnsOrderRecords, _foreignKeysOrderRecords, _indicesOrderRecords);
        final TableInfo _existingOrderRecords = TableInfo.read(_db, "OrderRecords");
        if (! _infoOrderRecords.equals(_existingOrderRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderRecords(com.bridazo.gardenphoto.db.rooms.OrderRecords).\n"
                  + " Expected:\n" + _infoOrderRecords + "\n"
                  + " Found:\n" + _existingOrderRecords);
        }
        // Reached only when all nine tables match. A true result with a null message lets the open
        // or migration go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eed4a420c7ade75e0bd4ea100ef549e9", "ef9668cae2e038cfcecf5aab5a9ac005");
    // Passes the builder's name and the callback built above. A null name gives an in-memory
    // database that is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder decides which SQLite implementation backs the helper. This
    // method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The shadow-table and view maps are empty because no full-text tables or views are declared.
   * Only the nine names passed here can notify observers, so a table left out of this list would
   * never trigger observed queries on it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TagsHomeTable","AdsAppSettingsData","AdsMainData","AdsLoadedRecord","SecondAdsPlacementData","RoomPromotionAds","RoomTags","SKUData","OrderRecords");
  }

  /**
   * Deletes every row but keeps the schema. Callers on the main thread get an exception from
   * assertNotMainThread unless main-thread queries were allowed on the builder.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes share one transaction, so a failure in any of them rolls back all nine. The
    // finally block still ends the transaction and runs the clean-up steps.
    try {
      // Going through super.beginTransaction, rather than the raw database, lets the invalidation
      // tracker sync, so observers of the nine tables are notified once the deletes commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TagsHomeTable`");
      _db.execSQL("DELETE FROM `AdsAppSettingsData`");
      _db.execSQL("DELETE FROM `AdsMainData`");
      _db.execSQL("DELETE FROM `AdsLoadedRecord`");
      _db.execSQL("DELETE FROM `SecondAdsPlacementData`");
      _db.execSQL("DELETE FROM `RoomPromotionAds`");
      _db.execSQL("DELETE FROM `RoomTags`");
      _db.execSQL("DELETE FROM `SKUData`");
      _db.execSQL("DELETE FROM `OrderRecords`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead-log pages back into the main file, and closing the
      // returned cursor releases it at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller wrapped clearAllTables in an outer
      // transaction, endTransaction only closes the inner level, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked null test returns the cached DAO cheaply, and the check
   * is repeated under the lock so two racing threads never build two instances. The seven
   * accessors below follow the same pattern, each with its own field.
   */
  @Override
  public TagsHomeDao tagsHomeDao() {
    if (_tagsHomeDao != null) {
      return _tagsHomeDao;
    } else {
      synchronized(this) {
        if(_tagsHomeDao == null) {
          _tagsHomeDao = new TagsHomeDao_Impl(this);
        }
        return _tagsHomeDao;
      }
    }
  }

  /**
   * Returns a single AdsAppSettingsDao_Impl bound to this database for the database's lifetime.
   */
  @Override
  public AdsAppSettingsDao adsAppSettingsDao() {
    if (_adsAppSettingsDao != null) {
      return _adsAppSettingsDao;
    } else {
      synchronized(this) {
        if(_adsAppSettingsDao == null) {
          _adsAppSettingsDao = new AdsAppSettingsDao_Impl(this);
        }
        return _adsAppSettingsDao;
      }
    }
  }

  @Override
  public AdsMainDataDao adsMainDataDao() {
    if (_adsMainDataDao != null) {
      return _adsMainDataDao;
    } else {
      synchronized(this) {
        if(_adsMainDataDao == null) {
          _adsMainDataDao = new AdsMainDataDao_Impl(this);
        }
        return _adsMainDataDao;
      }
    }
  }

  @Override
  public AdsLoadedRecordDao adsLoadedRecordDao() {
    if (_adsLoadedRecordDao != null) {
      return _adsLoadedRecordDao;
    } else {
      synchronized(this) {
        if(_adsLoadedRecordDao == null) {
          _adsLoadedRecordDao = new AdsLoadedRecordDao_Impl(this);
        }
        return _adsLoadedRecordDao;
      }
    }
  }

  /**
   * RoomCustomAdsDao's implementation is built the same way and shares the same lock on this
   * instance, so first calls to different accessors wait on each other briefly.
   */
  @Override
  public RoomCustomAdsDao roomCustomAdsDao() {
    if (_roomCustomAdsDao != null) {
      return _roomCustomAdsDao;
    } else {
      synchronized(this) {
        if(_roomCustomAdsDao == null) {
          _roomCustomAdsDao = new RoomCustomAdsDao_Impl(this);
        }
        return _roomCustomAdsDao;
      }
    }
  }

  @Override
  public RoomTagsDao roomTagsDao() {
    if (_roomTagsDao != null) {
      return _roomTagsDao;
    } else {
      synchronized(this) {
        if(_roomTagsDao == null) {
          _roomTagsDao = new RoomTagsDao_Impl(this);
        }
        return _roomTagsDao;
      }
    }
  }

  /**
   * The accessor is named tableSkuDao while its field is _skuDao. The name comes from the abstract
   * method it overrides, so renaming it means changing AppRoomConfig as well.
   */
  @Override
  public SkuDao tableSkuDao() {
    if (_skuDao != null) {
      return _skuDao;
    } else {
      synchronized(this) {
        if(_skuDao == null) {
          _skuDao = new SkuDao_Impl(this);
        }
        return _skuDao;
      }
    }
  }

  @Override
  public OrderRecordsDao orderRecordsDao() {
    if (_orderRecordsDao != null) {
      return _orderRecordsDao;
    } else {
      synchronized(this) {
        if(_orderRecordsDao == null) {
          _orderRecordsDao = new OrderRecordsDao_Impl(this);
        }
        return _orderRecordsDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. During setup the
   * base class checks this map against the converters registered on the builder and rejects a
   * configuration that lacks one.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TagsHomeDao.class, TagsHomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsAppSettingsDao.class, AdsAppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsMainDataDao.class, AdsMainDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsLoadedRecordDao.class, AdsLoadedRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomCustomAdsDao.class, RoomCustomAdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomTagsDao.class, RoomTagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDao.class, SkuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderRecordsDao.class, OrderRecordsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The set is empty because no auto-migration needs a spec class. The base class then expects no
   * specs from the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so any upgrade to version 2 must come from migrations added on the
   * builder or from destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
