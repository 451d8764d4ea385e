/*
 * Room DAO for ad placements keyed by name. Insert replaces on conflict, and getAdsData returns
 * one placement, optionally only when its enable flag equals the given value. getEnable reads just
 * that flag and gives null when no placement has that name.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.AdsMainData;

/**
 * The ad placements, each by its name, with the networks that serve it.
 */
@Dao
public interface AdsMainDataDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insertAdsDetails(AdsMainData adsMainData);

        @Query("SELECT * FROM AdsMainData WHERE adName = :adName")
        public AdsMainData getAdsData(String adName);

        @Query("SELECT * FROM AdsMainData WHERE adName = :adName AND enable = :enable")
        public AdsMainData getAdsData(String adName, int enable);

        @Query("SELECT enable FROM AdsMainData WHERE adName = :adName")
        public Integer getEnable(String adName);
}
