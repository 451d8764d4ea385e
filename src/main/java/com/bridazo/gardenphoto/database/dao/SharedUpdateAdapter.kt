/*
 * Builds UPDATE OR ABORT statements for three entity types, picked by classId. createQuery gives
 * the SQL, and bind fills the SET values and then one more value for the WHERE clause. Room's
 * EntityDeletionOrUpdateAdapter compiles the query once and binds each entity. Because of this,
 * the WHERE placeholder is always the last index, one past the column count. The key column
 * differs by type: id for SKUData, purchaseTime for OrderRecords, test for Items. OR ABORT makes a
 * constraint violation stop the statement and raise an error.
 */
package com.bridazo.gardenphoto.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.bridazo.gardenphoto.database.table.OrderRecords
import com.bridazo.gardenphoto.database.table.SKUData
import com.bridazo.gardenphoto.model.Items

// classId selects the entity: 0 SKUData, 1 OrderRecords, otherwise Items.
class SharedUpdateAdapter(@JvmField val owner: Any, database: RoomDatabase, @JvmField val classId: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Each query holds its SET placeholders first and the WHERE placeholder last, matching the
     * order bind fills them.
     */
    public override fun createQuery(): String {
        return when (classId) {
            // There are six SET placeholders plus the WHERE id, seven in all.
            0 -> "UPDATE OR ABORT `SKUData` SET `id` = ?,`image` = ?,`title` = ?,`description` = ?,`enableSku` = ?,`details` = ? WHERE `id` = ?"
            // Rows are matched on purchaseTime, so every stored row with that purchaseTime
            // receives these values.
            1 -> "UPDATE OR ABORT `OrderRecords` SET `productId` = ?,`purchaseToken` = ?,`type` = ?,`validity` = ?,`purchaseTime` = ? WHERE `purchaseTime` = ?"
            else -> "UPDATE OR ABORT `Items` SET `test` = ?,`Id` = ?,`project` = ?,`name` = ?,`key` = ?,`config` = ?,`version` = ?,`priority` = ?,`_v` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `test` = ?"
        }
    }

    /**
     * The entity is cast by classId. Here 1 means OrderRecords, not AdsAppSettingsData as in
     * SharedInsertionAdapter.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (classId) {
            0 -> {
                val value = entity as SKUData
                if (value.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.id!!)
                }
                if (value.image == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.image!!)
                }
                if (value.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.title!!)
                }
                if (value.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.description!!)
                }
                statement.bindLong(5, value.enableSku.toLong())
                // details is force-unwrapped as in the insertion adapter, so a null list throws
                // before the update runs.
                val _tmp: String? = Gson().toJson(value.details!!)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                // Index 7 binds id again as the WHERE key. A null id binds NULL, and `id = NULL`
                // matches no row in SQL, so nothing is updated.
                if (value.id == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.id!!)
                }
            }
            1 -> {
                val value = entity as OrderRecords
                if (value.productId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.productId!!)
                }
                if (value.purchaseToken == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.purchaseToken!!)
                }
                if (value.type == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.type!!)
                }
                statement.bindLong(4, value.validity.toLong())
                statement.bindLong(5, value.purchaseTime.toLong())
                // Index 6 is the WHERE key and gets the same value as index 5. For example,
                // purchaseTime 42 runs SET purchaseTime = 42 WHERE purchaseTime = 42, so this path
                // cannot change a row's purchaseTime.
                statement.bindLong(6, value.purchaseTime.toLong())
            }
            else -> {
                val value = entity as Items
                // test is bound as is here, with no nullif, so a test of 0 matches only rows whose
                // test is literally 0.
                statement.bindLong(1, value.test.toLong())
                if (value.id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.id!!)
                }
                if (value.project == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.project!!)
                }
                if (value.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.name!!)
                }
                if (value.key == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.key!!)
                }
                val _tmp: String? = Gson().toJson(value.config!!)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                if (value.version == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.version!!)
                }
                if (value.priority == null) {
                    statement.bindNull(8)
                } else {
                    // priority is bound as a double, matching the insertion adapter.
                    statement.bindDouble(8, value.priority!!)
                }
                if (value._v == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, value._v!!.toLong())
                }
                if (value.createdAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.createdAt!!)
                }
                if (value.updatedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.updatedAt!!)
                }
                // Index 12 is the WHERE key and holds the same test as index 1. The key is kept,
                // and for test 7 only rows with test 7 change.
                statement.bindLong(12, value.test.toLong())
            }
        }
    }
}
