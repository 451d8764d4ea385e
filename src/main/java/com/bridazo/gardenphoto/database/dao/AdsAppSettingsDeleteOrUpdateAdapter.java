/*
 * Supplies Room with the SQL text and argument binding to delete or update one AdsAppSettingsData
 * row by id. classId chooses the statement, and createQuery and bind switch on the same value, so
 * the bound placeholders match the query produced.
 */
package com.bridazo.gardenphoto.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridazo.gardenphoto.database.table.AdsAppSettingsData;

// Shared adapter: classId 0 deletes, any other value updates
public final class AdsAppSettingsDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<AdsAppSettingsData> {
    public final int classId;

    public AdsAppSettingsDeleteOrUpdateAdapter(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override  // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, AdsAppSettingsData data) {
        // Placeholders follow createQuery's order. For id 5 and data "x", the update binds 5, "x",
        // 5, giving SET id = 5, data = 'x' WHERE id = 5.
        switch(this.classId) {
            case 0: {
                statement.bindLong(1, ((long)data.id));
                return;
            }
            default: {
                statement.bindLong(1, ((long)data.id));
                // A null data value is written as SQL NULL instead of being passed to bindString.
                if(data.data == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, data.data);
                }
                statement.bindLong(3, ((long)data.id));
            }
        }
    }

    @Override  // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        if(this.classId != 0) {
            return "UPDATE OR ABORT `AdsAppSettingsData` SET `id` = ?,`data` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `AdsAppSettingsData` WHERE `id` = ?";
    }
}
