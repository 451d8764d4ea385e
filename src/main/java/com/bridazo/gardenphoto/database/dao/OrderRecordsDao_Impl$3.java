package com.bridazo.gardenphoto.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Shared statement: classId 0 deletes all records, any other value deletes by type
public final class OrderRecordsDao_Impl$3 extends SharedSQLiteStatement {
    public final int $r8$classId;

    public OrderRecordsDao_Impl$3(RoomDatabase database, int classId) {
        super(database);
        this.$r8$classId = classId;
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Only the nonzero form has a placeholder, so callers bind the type at index 1 for it and
        // bind nothing when classId is 0.
        if(this.$r8$classId != 0) {
            return "DELETE FROM OrderRecords where type=?";
        }
        return "DELETE FROM OrderRecords ";
    }
}
