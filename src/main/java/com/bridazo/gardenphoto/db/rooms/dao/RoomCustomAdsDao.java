/*
 * Room data-access interface for the RoomPromotionAds table, whose rows are keyed by ID; Room
 * generates the implementation.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds;

import java.util.List;

/**
 * The app's own promotion ads from the server.
 */
@Dao
public interface RoomCustomAdsDao {
        /**
         * A row whose ID already exists is replaced, not stored twice.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insertRoomAdvertisement(RoomPromotionAds ads);

        @Update
        public void updateRoomAdvertisement(RoomPromotionAds ads);

        /**
         * Clears every promotion ad at once.
         */
        @Query("DELETE FROM RoomPromotionAds")
        public void deleteRoomAdvertisement();

        /**
         * No ORDER BY, so row order is not fixed.
         */
        @Query("Select * from RoomPromotionAds")
        public List<RoomPromotionAds> getRoomAdvertisement();
}
