package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData;

/**
 * The app's settings rows, each a text by its id (see the FIELD_ and ID_ constants).
 */
@Dao
public interface AdsAppSettingsDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insertAdsAppSettings(AdsAppSettingsData data);

        @Query("SELECT data FROM AdsAppSettingsData WHERE id = :id")
        public String getAdsAppSettingsID(int id);

        @Query("SELECT data FROM AdsAppSettingsData WHERE id = :id")
        public String getAdsAppSettingsMyData(int id);
}
