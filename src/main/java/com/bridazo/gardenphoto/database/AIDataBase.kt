/*
 * Declares the Room database: ten entity tables at schema version 1, with type converters taken
 * from SnapAIApp.Companion. Its four abstract accessors hand callers the objects that reach those
 * tables, and Room builds the concrete subclass behind them.
 */
package com.bridazo.gardenphoto.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.onesignal.outcomes.data.OSOutcomeEventsFactory
import com.bridazo.gardenphoto.SnapAIApp
import com.bridazo.gardenphoto.database.dao.SkuDao_Impl
import com.bridazo.gardenphoto.database.dao.StyleRecordsDao_Impl
import com.bridazo.gardenphoto.database.table.AdsAppSettingsData
import com.bridazo.gardenphoto.database.table.OrderRecords
import com.bridazo.gardenphoto.database.table.SKUData
import com.bridazo.gardenphoto.database.table.TagsHomeTable
import com.bridazo.gardenphoto.databinding.ImageViewBinding
import com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord
import com.bridazo.gardenphoto.db.rooms.AdsMainData
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.db.rooms.RoomTags
import com.bridazo.gardenphoto.db.rooms.SecondAdsPlacementData
import com.bridazo.gardenphoto.model.Items

/**
 * exportSchema = false means Room writes no schema JSON file for this version, so a later schema
 * change has no exported baseline to compare against.
 */
@Database(version = 1, exportSchema = false, entities = [TagsHomeTable::class, AdsAppSettingsData::class, AdsMainData::class,
    AdsLoadedRecord::class, SecondAdsPlacementData::class, RoomPromotionAds::class, RoomTags::class, SKUData::class, OrderRecords::class,Items::class])
@TypeConverters(value = [SnapAIApp.Companion::class])
abstract class AIDataBase : RoomDatabase() {
    /**
     * The SkuDao_Impl given here is meant to be the one built with the RoomDatabase constructor,
     * since only that one can run getData.
     */
    abstract fun tableSkuDao(): SkuDao_Impl
    abstract fun adsAppSettingsDao(): OSOutcomeEventsFactory
    abstract fun orderRecordsDao(): ImageViewBinding
    abstract fun styleRecordsDao(): StyleRecordsDao_Impl

}
