/*
 * Writes one of four entity types as an INSERT OR REPLACE row. createQuery picks the SQL text by
 * classId, and bind fills its placeholders from the entity in the same column order. Room's
 * EntityInsertionAdapter compiles the query once and then calls bind for each entity. For any
 * classId, the column list in createQuery and the indices in bind must therefore match in both
 * order and count. A nullable field binds SQL NULL when it is null, and object-valued columns are
 * stored as Gson JSON text. These classId numbers differ from SharedUpdateAdapter's, where 1 means
 * OrderRecords.
 */
package com.bridazo.gardenphoto.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.bridazo.gardenphoto.database.table.AdsAppSettingsData
import com.bridazo.gardenphoto.database.table.OrderRecords
import com.bridazo.gardenphoto.database.table.SKUData
import com.bridazo.gardenphoto.model.Items

// classId selects the entity: 0 SKUData, 1 AdsAppSettingsData, 2 OrderRecords, otherwise Items.
class SharedInsertionAdapter(@JvmField val owner: Any, database: RoomDatabase, @JvmField val classId: Int) :
    EntityInsertionAdapter<Any>(database) {
    /**
     * The entity is cast to the type its classId selects, so passing another type throws
     * ClassCastException before anything is bound. Placeholder indices start at 1.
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
                // enableSku is stored as an integer column.
                statement.bindLong(5, value.enableSku.toLong())
                // details is force-unwrapped, so a SKUData with null details throws
                // NullPointerException and no row is written. Otherwise the list is stored as JSON
                // text.
                val _tmp: String? = Gson().toJson(value.details!!)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
            }
            1 -> {
                val value = entity as AdsAppSettingsData
                // The id is bound as a long. With INSERT OR REPLACE, a row that conflicts on a
                // unique key is deleted and this one is inserted in its place.
                statement.bindLong(1, value.id.toLong())
                val _tmp = value.data
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
            }
            2 -> {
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
                // validity and purchaseTime are both widened to long for binding.
                statement.bindLong(4, value.validity.toLong())
                statement.bindLong(5, value.purchaseTime.toLong())
            }
            else -> {
                val value = entity as Items
                // This value fills the nullif(?, 0) slot of the Items query. A test of 0 is stored
                // as NULL, while a test of 5 is stored as 5.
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
                // config is force-unwrapped, so a null config throws before the row is written.
                // Otherwise it is serialized to JSON for column 6.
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
                    // priority is the only column here bound as a floating-point value.
                    statement.bindDouble(8, value.priority!!)
                }
                if (value._v == null) {
                    statement.bindNull(9)
                } else {
                    // _v is widened to long, and a null _v becomes SQL NULL.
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
            }
        }
    }

    /**
     * Each branch lists its columns in the same order bind uses. Adding a column means changing
     * both places together.
     */
    public override fun createQuery(): String {
        return when (classId) {
            // The six placeholders map to bind indices 1 through 6 of the SKUData branch.
            0 -> "INSERT OR REPLACE INTO `SKUData` (`id`,`image`,`title`,`description`,`enableSku`,`details`) VALUES (?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `AdsAppSettingsData` (`id`,`data`) VALUES (?,?)"
            2 -> "INSERT OR REPLACE INTO `OrderRecords` (`productId`,`purchaseToken`,`type`,`validity`,`purchaseTime`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `Items` (`test`,`Id`,`project`,`name`,`key`,`config`,`version`,`priority`,`_v`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        }
    }
}
