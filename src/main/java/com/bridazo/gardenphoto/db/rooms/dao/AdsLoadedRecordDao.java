/*
 * Room DAO for the per-placement record of fallback networks already tried. Insert replaces a row
 * on a key conflict, the lookup needs both sub ad id and placement to match, and delete clears one
 * placement's rows.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord;

/**
 * The fallback networks already tried for a placement.
 */
@Dao
public interface AdsLoadedRecordDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insertRoomAdsLoaded(AdsLoadedRecord adsLoadedRecord);

        @Query("SELECT * FROM AdsLoadedRecord WHERE id = :id AND placementName = :placementName")
        public AdsLoadedRecord getRoomAdsLoaded(String id, String placementName);

        @Query("DELETE FROM AdsLoadedRecord WHERE placementName = :placementName")
        public void deleteRoomAdsLoaded(String placementName);
}
