package com.bridazo.gardenphoto.db.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridazo.gardenphoto.db.rooms.TagsHomeTable;

import java.util.List;

/**
 * The Home tab's tags, kept for offline use, in their position order.
 */
@Dao
public interface TagsHomeDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public void insert(TagsHomeTable tagsHomeTable);

        @Query("SELECT * FROM TagsHomeTable ORDER BY position ASC")
        public List<TagsHomeTable> getData();
}
