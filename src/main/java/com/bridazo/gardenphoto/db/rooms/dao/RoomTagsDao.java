/*
 * Declares the two Room operations on RoomTags rows: reading all of them sorted by ascending
 * orderTag, and inserting one that replaces any conflicting row.
 */
package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.RoomTags;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface RoomTagsDao {
        @Query("Select * from RoomTags order by orderTag ASC ")
        @NotNull
        public List<RoomTags> getRoomAdsLoaded() ;

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insertRoomAdsLoaded(@NotNull RoomTags roomAdsLoaded);
}
