/*
 * Room database implementation that hands out four lazily built DAO objects, defines ten tables,
 * and connects them to Room's open, create, migrate and validate lifecycle. Each DAO accessor
 * builds its object once under a lock on this database and caches it in a volatile field, so later
 * calls skip the lock. createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite
 * open helper factory. That delegate creates the tables on a fresh file, drops them on destructive
 * migration, checks every table against an expected schema on open, and forwards lifecycle events
 * to registered callbacks. clearAllTables empties all ten tables in one transaction and then
 * compacts the file.
 */
package com.bridazo.gardenphoto.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.onesignal.outcomes.data.OSOutcomeEventsFactory;
import com.bridazo.gardenphoto.crop.CropImage;
import com.bridazo.gardenphoto.database.dao.RoomTagsDao_Impl;
import com.bridazo.gardenphoto.database.dao.SkuDao_Impl;
import com.bridazo.gardenphoto.database.dao.StyleRecordsDao_Impl;
import com.bridazo.gardenphoto.databinding.ImageViewBinding;
import com.bridazo.gardenphoto.utility.RSA;
import com.bridazo.gardenphoto.utility.UtilityKt;
import com.squareup.picasso.Request$1;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The volatile DAO fields below are shared state read without a lock by the accessors, so they
 * must stay volatile for the double-checked initialization to publish fully built objects to other
 * threads.
 */
public final class AIDataBase_Impl extends AIDataBase {
    /**
     * Cached result of adsAppSettingsDao; null until that method first runs, and never reset
     * afterwards in this class.
     */
    public volatile OSOutcomeEventsFactory _adsAppSettingsDao;
    /**
     * Cached result of orderRecordsDao, filled on its first call.
     */
    public volatile ImageViewBinding _orderRecordsDao;
    /**
     * Cached result of tableSkuDao; the field and method names differ, so trace it by type.
     */
    public volatile SkuDao_Impl _skuDao;
    /**
     * Cached result of styleRecordsDao, filled on its first call.
     */
    public volatile StyleRecordsDao_Impl _styleRecordsDao;

    /**
     * Returns the one OSOutcomeEventsFactory bound to this database, building it on first use with
     * double-checked locking: a lock-free read of the volatile field serves every call after the
     * first, and the lock only guards the one-time construction.
     */
    @Override // com.bridazo.gardenphoto.database.AIDataBase
    public final OSOutcomeEventsFactory adsAppSettingsDao() {
        OSOutcomeEventsFactory factory;
        // Fast path: once set, the field is never set back to null here, so no lock is needed.
        if (this._adsAppSettingsDao != null) {
            return this._adsAppSettingsDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the object
            // between the first check and acquiring the lock; without this, two instances could be
            // created and callers could hold different objects.
            if (this._adsAppSettingsDao == null) {
                this._adsAppSettingsDao = new OSOutcomeEventsFactory(this);
            }
            // Read inside the lock so the value returned is the one this thread or the winning
            // thread stored.
            factory = this._adsAppSettingsDao;
        }
        return factory;
    }

    /**
     * Tells Room which type converter classes each listed class requires; all nine classes map to
     * an empty list, so Room has no converters to supply for any of them.
     */
    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RSA.class, Collections.emptyList());
        hashMap.put(OSOutcomeEventsFactory.class, Collections.emptyList());
        hashMap.put(UtilityKt.class, Collections.emptyList());
        hashMap.put(Request$1.class, Collections.emptyList());
        hashMap.put(CropImage.class, Collections.emptyList());
        hashMap.put(RoomTagsDao_Impl.class, Collections.emptyList());
        hashMap.put(SkuDao_Impl.class, Collections.emptyList());
        hashMap.put(ImageViewBinding.class, Collections.emptyList());
        hashMap.put(StyleRecordsDao_Impl.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Same lazy, double-checked pattern as adsAppSettingsDao, caching an ImageViewBinding built
     * with this database in _orderRecordsDao.
     */
    @Override // com.bridazo.gardenphoto.database.AIDataBase
    public final ImageViewBinding orderRecordsDao() {
        ImageViewBinding imageViewBinding;
        if (this._orderRecordsDao != null) {
            return this._orderRecordsDao;
        }
        synchronized (this) {
            // The second check under the lock keeps concurrent first calls from building two
            // instances.
            if (this._orderRecordsDao == null) {
                this._orderRecordsDao = new ImageViewBinding(this);
            }
            imageViewBinding = this._orderRecordsDao;
        }
        return imageViewBinding;
    }

    /**
     * Same pattern, caching a StyleRecordsDao_Impl built with this database in _styleRecordsDao.
     */
    @Override // com.bridazo.gardenphoto.database.AIDataBase
    public final StyleRecordsDao_Impl styleRecordsDao() {
        StyleRecordsDao_Impl styleRecordsDao_Impl;
        if (this._styleRecordsDao != null) {
            return this._styleRecordsDao;
        }
        synchronized (this) {
            if (this._styleRecordsDao == null) {
                this._styleRecordsDao = new StyleRecordsDao_Impl(this);
            }
            styleRecordsDao_Impl = this._styleRecordsDao;
        }
        return styleRecordsDao_Impl;
    }

    /**
     * Same pattern, caching a SkuDao_Impl in _skuDao.
     */
    @Override // com.bridazo.gardenphoto.database.AIDataBase
    public final SkuDao_Impl tableSkuDao() {
        SkuDao_Impl skuDao_Impl;
        if (this._skuDao != null) {
            return this._skuDao;
        }
        synchronized (this) {
            if (this._skuDao == null) {
                this._skuDao = new SkuDao_Impl(this);
            }
            skuDao_Impl = this._skuDao;
        }
        return skuDao_Impl;
    }

    /**
     * Deletes every row from all ten tables as one transaction, then checkpoints the write-ahead
     * log and runs VACUUM to shrink the file; tables and schema stay in place.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless the builder
        // allowed main-thread queries, since the work below is blocking disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Begun through the RoomDatabase methods rather than on the raw database, so Room's
            // own transaction bookkeeping, including invalidation tracking of the cleared tables,
            // takes part.
            super.beginTransaction();
            // Delete order does not matter here because the schema declares no foreign keys
            // between these tables.
            writableDatabase.execSQL("DELETE FROM `TagsHomeTable`");
            writableDatabase.execSQL("DELETE FROM `AdsAppSettingsData`");
            writableDatabase.execSQL("DELETE FROM `AdsMainData`");
            writableDatabase.execSQL("DELETE FROM `AdsLoadedRecord`");
            writableDatabase.execSQL("DELETE FROM `SecondAdsPlacementData`");
            writableDatabase.execSQL("DELETE FROM `RoomPromotionAds`");
            writableDatabase.execSQL("DELETE FROM `RoomTags`");
            writableDatabase.execSQL("DELETE FROM `SKUData`");
            writableDatabase.execSQL("DELETE FROM `OrderRecords`");
            writableDatabase.execSQL("DELETE FROM `Items`");
            // Only reached if every DELETE succeeded; if one throws, endTransaction in the finally
            // block rolls all ten back, so the tables are not left partly cleared.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, closing the transaction opened above.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file so VACUUM below can
            // reclaim the freed pages; the cursor is closed at once because its rows are not
            // needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer transaction, endTransaction leaves it open and compaction is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that notifies observers when these ten tables change; the two empty maps
     * mean no shadow tables and no views are tracked. The names must match the CREATE statements
     * exactly, or changes to a table would go unreported.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "TagsHomeTable", "AdsAppSettingsData", "AdsMainData", "AdsLoadedRecord", "SecondAdsPlacementData", "RoomPromotionAds", "RoomTags", "SKUData", "OrderRecords", "Items");
    }

    /**
     * Builds the low-level SQLite open helper for the configured file, with a RoomOpenHelper as
     * its callback so Room can create, validate or migrate the schema each time the file opens.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper compares the two hash strings
        // passed after the delegate with the hash stored in room_master_table to detect a schema
        // change, so the first must stay identical to the value inserted in createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stored first so Room's query paths and the callbacks below can use this database
                // from here on.
                AIDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Set up before callbacks run so any change a callback makes is already tracked.
                AIDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                // mCallbacks is null when no callback was added on the builder; otherwise each
                // callback is told in list order.
                List list = AIDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AIDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Runs only on a fresh database file; IF NOT EXISTS keeps a statement from failing if
            // its table is already present.
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TagsHomeTable` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `discoverPosition` INTEGER NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AdsAppSettingsData` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AdsMainData` (`adId` TEXT NOT NULL, `adName` TEXT NOT NULL, `adCount` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `secondAdsList` TEXT NOT NULL, PRIMARY KEY(`adId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AdsLoadedRecord` (`id` TEXT NOT NULL, `adsId` TEXT NOT NULL, `adsName` TEXT NOT NULL, `placementName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SecondAdsPlacementData` (`subAdsId` TEXT NOT NULL, `adKeyword` TEXT NOT NULL, `tag` TEXT NOT NULL, `adPlacementId` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`subAdsId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `RoomPromotionAds` (`ID` TEXT NOT NULL, `ADDDESCD` TEXT NOT NULL, `ADDTITLE` TEXT NOT NULL, `CUSTOMMULTI` TEXT NOT NULL, `BANNER` TEXT NOT NULL, `COLOR` TEXT NOT NULL, `DATE` TEXT NOT NULL, `DESIGNPAGE` TEXT NOT NULL, `DOWNLOAD` TEXT NOT NULL, `ENABLE` INTEGER NOT NULL, `ICON` TEXT NOT NULL, `INSTALL` TEXT NOT NULL, `RATING` TEXT NOT NULL, `REVIEW` TEXT NOT NULL, PRIMARY KEY(`ID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `RoomTags` (`id` TEXT NOT NULL, `attr` TEXT NOT NULL, `ids` TEXT NOT NULL, `orderTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SKUData` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `enableSku` INTEGER NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // OrderRecords is keyed by purchaseTime alone, so two rows with the same
                // purchaseTime, for example both 1000, collide even when their productId values
                // differ.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `OrderRecords` (`productId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `type` TEXT NOT NULL, `validity` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`purchaseTime`))");
                // Items is the only table with nullable columns. Its key test is AUTOINCREMENT, so
                // a row inserted without one gets the next id and ids are not reused: after rows 1
                // to 3, with row 3 deleted, the next insert still gets 4.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Items` (`test` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `project` TEXT, `name` TEXT, `key` TEXT, `config` TEXT, `version` TEXT, `priority` REAL, `_v` INTEGER, `createdAt` TEXT, `updatedAt` TEXT)");
                // room_master_table holds a single row, id 42, carrying the schema identity hash
                // that RoomOpenHelper reads back on later opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bd847ad0cf030d1f3153e16593088f9')");
            }

            // Used when Room performs a destructive migration: every table is dropped and
            // registered callbacks are told through onDestructiveMigration, after which Room
            // recreates the tables through createAllTables.
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TagsHomeTable`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AdsAppSettingsData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AdsMainData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AdsLoadedRecord`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SecondAdsPlacementData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `RoomPromotionAds`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `RoomTags`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SKUData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `OrderRecords`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Items`");
                List list = AIDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AIDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Called after the tables exist on a fresh file, forwarding the event to each
            // registered callback.
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = AIDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AIDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Left empty; the schema declares no FTS tables, so there are no sync triggers to
            // recreate after a migration.
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Room's helper drops its FTS sync triggers before migration SQL runs; with no FTS
            // tables here, it finds none to drop.
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Compares each expected table with what TableInfo.read finds in the opened database,
            // in the same order as createAllTables. It returns at the first mismatch with a
            // message holding both descriptions, and reports success only when all ten match.
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(5);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 when not part of it) and default value; the last argument marks the column as
                // defined by the entity.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                hashMap.put("discoverPosition", new TableInfo.Column("discoverPosition", "INTEGER", true, 0, null, 1));
                hashMap.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, 1));
                // Both sets are empty because the expected table has no foreign keys and no
                // indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("TagsHomeTable", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "TagsHomeTable");
                // Example: if an installed TagsHomeTable lacked discoverPosition, the read info
                // would list four columns against five expected, equality fails, and opening stops
                // with this message.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "TagsHomeTable(com.bridazo.gardenphoto.database.table.TagsHomeTable).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("AdsAppSettingsData", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "AdsAppSettingsData");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdsAppSettingsData(com.bridazo.gardenphoto.database.table.AdsAppSettingsData).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("adId", new TableInfo.Column("adId", "TEXT", true, 1, null, 1));
                hashMap3.put("adName", new TableInfo.Column("adName", "TEXT", true, 0, null, 1));
                hashMap3.put("adCount", new TableInfo.Column("adCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                hashMap3.put("secondAdsList", new TableInfo.Column("secondAdsList", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("AdsMainData", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "AdsMainData");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdsMainData(com.bridazo.gardenphoto.database.table.AdsMainData).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap4.put("adsId", new TableInfo.Column("adsId", "TEXT", true, 0, null, 1));
                hashMap4.put("adsName", new TableInfo.Column("adsName", "TEXT", true, 0, null, 1));
                hashMap4.put("placementName", new TableInfo.Column("placementName", "TEXT", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("AdsLoadedRecord", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "AdsLoadedRecord");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdsLoadedRecord(com.bridazo.gardenphoto.database.table.AdsLoadedRecord).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(5);
                hashMap5.put("subAdsId", new TableInfo.Column("subAdsId", "TEXT", true, 1, null, 1));
                hashMap5.put("adKeyword", new TableInfo.Column("adKeyword", "TEXT", true, 0, null, 1));
                hashMap5.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                hashMap5.put("adPlacementId", new TableInfo.Column("adPlacementId", "TEXT", true, 0, null, 1));
                hashMap5.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("SecondAdsPlacementData", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "SecondAdsPlacementData");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "SecondAdsPlacementData(com.bridazo.gardenphoto.database.table.SecondAdsPlacementData).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(14);
                hashMap6.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, 1));
                hashMap6.put("ADDDESCD", new TableInfo.Column("ADDDESCD", "TEXT", true, 0, null, 1));
                hashMap6.put("ADDTITLE", new TableInfo.Column("ADDTITLE", "TEXT", true, 0, null, 1));
                hashMap6.put("CUSTOMMULTI", new TableInfo.Column("CUSTOMMULTI", "TEXT", true, 0, null, 1));
                hashMap6.put("BANNER", new TableInfo.Column("BANNER", "TEXT", true, 0, null, 1));
                hashMap6.put("COLOR", new TableInfo.Column("COLOR", "TEXT", true, 0, null, 1));
                hashMap6.put("DATE", new TableInfo.Column("DATE", "TEXT", true, 0, null, 1));
                hashMap6.put("DESIGNPAGE", new TableInfo.Column("DESIGNPAGE", "TEXT", true, 0, null, 1));
                hashMap6.put("DOWNLOAD", new TableInfo.Column("DOWNLOAD", "TEXT", true, 0, null, 1));
                hashMap6.put("ENABLE", new TableInfo.Column("ENABLE", "INTEGER", true, 0, null, 1));
                hashMap6.put("ICON", new TableInfo.Column("ICON", "TEXT", true, 0, null, 1));
                hashMap6.put("INSTALL", new TableInfo.Column("INSTALL", "TEXT", true, 0, null, 1));
                hashMap6.put("RATING", new TableInfo.Column("RATING", "TEXT", true, 0, null, 1));
                hashMap6.put("REVIEW", new TableInfo.Column("REVIEW", "TEXT", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("RoomPromotionAds", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "RoomPromotionAds");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomPromotionAds(com.bridazo.gardenphoto.database.table.RoomPromotionAds).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap7.put("attr", new TableInfo.Column("attr", "TEXT", true, 0, null, 1));
                hashMap7.put("ids", new TableInfo.Column("ids", "TEXT", true, 0, null, 1));
                hashMap7.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("RoomTags", hashMap7, hashSet13, hashSet14);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "RoomTags");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomTags(com.bridazo.gardenphoto.database.table.RoomTags).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(6);
                hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap8.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap8.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap8.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap8.put("enableSku", new TableInfo.Column("enableSku", "INTEGER", true, 0, null, 1));
                hashMap8.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("SKUData", hashMap8, hashSet15, hashSet16);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "SKUData");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "SKUData(com.bridazo.gardenphoto.database.table.SKUData).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(5);
                // productId has key position 0 here while purchaseTime below has 1, matching the
                // single-column key in the CREATE statement.
                hashMap9.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                hashMap9.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
                hashMap9.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap9.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, 1));
                hashMap9.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 1, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo tableInfo9 = new TableInfo("OrderRecords", hashMap9, hashSet17, hashSet18);
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "OrderRecords");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderRecords(com.bridazo.gardenphoto.database.table.OrderRecords).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(11);
                // Only test passes true for not-null; the other Items columns pass false to match
                // their nullable definitions.
                hashMap10.put("test", new TableInfo.Column("test", "INTEGER", true, 1, null, 1));
                hashMap10.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
                hashMap10.put("project", new TableInfo.Column("project", "TEXT", false, 0, null, 1));
                hashMap10.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap10.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                hashMap10.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
                hashMap10.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                hashMap10.put("priority", new TableInfo.Column("priority", "REAL", false, 0, null, 1));
                hashMap10.put("_v", new TableInfo.Column("_v", "INTEGER", false, 0, null, 1));
                hashMap10.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                hashMap10.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo tableInfo10 = new TableInfo("Items", hashMap10, hashSet19, hashSet20);
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "Items");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "Items(com.bridazo.gardenphoto.model.Items).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // Reached only when every table matched; the null message means there is nothing
                // to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5bd847ad0cf030d1f3153e16593088f9", "d6f5ed72a18528161349f3e05b2d2b2a");
        // The configuration carries the context, file name and roomOpenHelper as callback, so
        // every open of the file runs the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The factory supplied on the Room builder creates the actual helper, so the SQLite
        // implementation can be swapped without changing this class.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * No automatic migrations are declared, so the map argument is not read and an empty list is
     * returned.
     */
    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * No auto-migration specs are required, consistent with the empty auto-migration list above.
     */
    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
