/*
 * Supplies a Room statement that deletes every row of one table, chosen by classId. Room compiles
 * the SQL from createQuery once and reuses the compiled statement across acquire and release
 * calls.
 */
package com.bridazo.gardenphoto.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

// classId selects the table: 0 SKUData, otherwise Items.
class SharedDeleteAllStatement(@JvmField val owner: Any, database: RoomDatabase, @JvmField val classId: Int) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = when (classId) {
            0 -> "DELETE FROM SKUData"
            else -> "DELETE FROM Items"
        }
        return _query
    }
}
