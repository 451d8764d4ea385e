/*
 * Room DAO for stored purchases. Insert replaces a row with the same key, getData() lists every
 * order, and getData(type) lists only those whose type column equals the argument.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.OrderRecords;

import java.util.List;

/**
 * The purchases made or restored in the store.
 */
@Dao
public interface OrderRecordsDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insert(OrderRecords orderRecords);

        @Query("SELECT * FROM OrderRecords")
        public List<OrderRecords> getData();

        @Query("SELECT * FROM OrderRecords WHERE type = :type")
        public List<OrderRecords> getData(String type);
}
