/*
 * Room data-access interface for the SKUData table, read back as one object.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bridazo.gardenphoto.db.rooms.SKUData;

/**
 * The SKU catalogue from the server, one row.
 */
@Dao
public interface SkuDao {
        /**
         * Replaces any row with the same primary key.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insert(SKUData skuData);

        @Update
        public void update(SKUData skuData);

        @Query("DELETE FROM SKUData")
        public void delete();

        /**
         * Room hands back the first row when there are several, and null when the table is empty.
         */
        @Query("SELECT * FROM SKUData")
        public SKUData getData();
}
