package com.bridazo.gardenphoto.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Shared statement: classId 0 deletes all records, any other value deletes by type
public final class OrderRecordsDeleteStatement extends SharedSQLiteStatement {
    public final int classId;

    public OrderRecordsDeleteStatement(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Only the nonzero form has a placeholder, so callers bind the type at index 1 for it and
        // bind nothing when classId is 0.
        if(this.classId != 0) {
            return "DELETE FROM OrderRecords where type=?";
        }
        return "DELETE FROM OrderRecords ";
    }
}
