/*
 * Declares the Room database: nine entity tables at schema version 2, one abstract accessor per
 * DAO that Room implements, and a lazily built shared instance. Callers go through getInstance,
 * which builds the database on its first call and returns that same object on later calls. The
 * entities' ArrayList fields are stored through Converters.
 */
package com.bridazo.gardenphoto.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData
import com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord
import com.bridazo.gardenphoto.db.rooms.AdsMainData
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.db.rooms.RoomTags
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.db.rooms.SecondAdsPlacementData
import com.bridazo.gardenphoto.db.rooms.TagsHomeTable
import com.bridazo.gardenphoto.db.rooms.dao.AdsAppSettingsDao
import com.bridazo.gardenphoto.db.rooms.dao.AdsLoadedRecordDao
import com.bridazo.gardenphoto.db.rooms.dao.AdsMainDataDao
import com.bridazo.gardenphoto.db.rooms.dao.OrderRecordsDao
import com.bridazo.gardenphoto.db.rooms.dao.RoomCustomAdsDao
import com.bridazo.gardenphoto.db.rooms.dao.RoomTagsDao
import com.bridazo.gardenphoto.db.rooms.dao.SkuDao
import com.bridazo.gardenphoto.db.rooms.dao.TagsHomeDao

/**
 * exportSchema = false means no schema JSON is written at build time. Raising version without a
 * Migration triggers the destructive fallback configured in getInstance.
 */
@Database(
    entities = [TagsHomeTable::class,
        AdsAppSettingsData::class,
        AdsMainData::class,
        AdsLoadedRecord::class,
        SecondAdsPlacementData::class,
        RoomPromotionAds::class,
        RoomTags::class,
        SKUData::class,
        OrderRecords::class], exportSchema = false, version = 2
)
@TypeConverters(Converters::class)
abstract class AppRoomConfig : RoomDatabase() {
    abstract fun tagsHomeDao(): TagsHomeDao
    abstract fun adsAppSettingsDao(): AdsAppSettingsDao
    abstract fun roomCustomAdsDao(): RoomCustomAdsDao
    abstract fun adsMainDataDao(): AdsMainDataDao
    abstract fun adsLoadedRecordDao(): AdsLoadedRecordDao
    abstract fun roomTagsDao(): RoomTagsDao
    abstract fun tableSkuDao(): SkuDao
    abstract fun orderRecordsDao(): OrderRecordsDao

    companion object {
        // The shared instance and database name live as top-level declarations in DATABASE.kt
        @Synchronized
        fun getInstance(context: Context): AppRoomConfig? {
            // @Synchronized makes this null check and the assignment run as one step under the
            // companion's lock, so concurrent first calls build only one database.
            if (appRoomConfig == null) {
                // When the stored version differs and no migration exists,
                // fallbackToDestructiveMigration drops and recreates every table, which loses
                // saved rows such as orders. allowMainThreadQueries stops Room from throwing when
                // DAOs are called on the UI thread.
                appRoomConfig = Room.databaseBuilder(
                    context,
                    AppRoomConfig::class.java,
                    DATABASE
                ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return appRoomConfig
        }
    }
}
