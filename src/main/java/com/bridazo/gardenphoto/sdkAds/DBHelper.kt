/*
 * Keeps ad settings in a local SQLite database with three tables: placement rows, custom ad rows
 * and game ad rows. onCreate builds nothing, so the tables only come into being when init() runs
 * and checks each one through doesTableExist. Each table has an adding method that maps one model
 * object to a row, a getter that turns every row back into a new model list, and a clear method
 * that empties it. Every adding and clear method closes the database afterwards, so the next call
 * opens it again through writableDatabase or readableDatabase.
 */
package com.bridazo.gardenphoto.sdkAds

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class DBHelper(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION) {
    // Tables are created on demand in init()
    override fun onCreate(db: SQLiteDatabase) {}
    /**
     * Creates any of the three tables that is missing. It is safe to call repeatedly: a table that
     * already exists is left alone, along with its rows. The reads and inserts below need this to
     * have run first.
     */
    fun init() {
        val db = writableDatabase
        // Each table is checked on its own. If one table is missing and the others exist, only the
        // missing one is created.
        if (!doesTableExist(db, TABLE_NAME)) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + ROOT_ID_COL + " INTEGER PRIMARY KEY, " + ROOT_NAME_COL + " TEXT," + ROOT_COUNT_COL + " INT," + ROOT_ENABLE_COL + " INT," + AD_ID_COL + " TEXT," + AD_KEYWORD_COL + " TEXT," + AD_TAG_COL + " TEXT," + AD_ENABLE_COL + " INT" + ")")
        }
        if (!doesTableExist(db, TABLE_NAME_CUSTOMAD)) {
            db.execSQL(
                "CREATE TABLE " + TABLE_NAME_CUSTOMAD + " (" +
                        CAD_ID + " INTEGER PRIMARY KEY, " +
                        CAD_TITLE + " TEXT," +
                        CAD_DESC + " TEXT," + CAD_ICON + " TEXT," +
                        CAD_BANNER + " TEXT," + CAD_INSTALL + " TEXT," +
                        CAD_COLOR + " TEXT," + CAD_RATING + " TEXT," +
                        CAD_DOWNLOADS + " TEXT," + CAD_REVIEWS + " TEXT," +
                        CAD_ENABLES + " INT," + CAD_IS_APPSTORE + " INT" + ")"
            )
        }
        if (!doesTableExist(db, TABLE_NAME_GAMEAD)) {
            db.execSQL(
                "CREATE TABLE " + TABLE_NAME_GAMEAD + " (" +
                        GAMEAD_ID + " INTEGER PRIMARY KEY, " +
                        GAMEAD_TITLE + " TEXT," +
                        GAMEAD_DESC + " TEXT," + GAMEAD_MULTI + " TEXT," +
                        GAMEAD_ICON + " TEXT," + GAMEAD_BANNER + " TEXT," +
                        GAMEAD_INSTALL + " TEXT," + GAMEAD_COLOR + " TEXT," +
                        GAMEAD_RATING + " TEXT," + GAMEAD_DOWNLOADS + " TEXT," +
                        GAMEAD_REVIEWS + " TEXT," + GAMEAD_ENABLES + " INT," +
                        GAMEAD_DATE + " TEXT" + ")"
            )
        }
    }

    /**
     * Looks the name up in sqlite_master with a bound argument. It returns true when at least one
     * row matches, and false otherwise, including when the query gives no cursor. The cursor is
     * closed on both paths.
     */
    fun doesTableExist(db: SQLiteDatabase, tableName: String): Boolean {
        val cursor = db.rawQuery(
            "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
            arrayOf(tableName)
        )
        // The cursor is closed whether or not a row matched, so no cursor is left open after the
        // check.
        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()
        }
        return false
    }

    /**
     * Drops all three tables. onCreate then recreates nothing, so the tables exist again only
     * after the next init() call, and all their earlier rows are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME_CUSTOMAD")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME_GAMEAD")
        onCreate(db)
    }

    /**
     * Writes one placement row from the model's seven fields. The id is not set, so SQLite assigns
     * it as the next rowid.
     */
    fun addingData(detail: Model_PlacementDetail) {
        val values = ContentValues()
        values.put(ROOT_NAME_COL, detail.root_placementName)
        values.put(ROOT_COUNT_COL, detail.root_count)
        values.put(ROOT_ENABLE_COL, detail.root_enable)
        values.put(AD_ID_COL, detail.ad_id)
        values.put(AD_KEYWORD_COL, detail.ad_Keyword)
        values.put(AD_TAG_COL, detail.ad_tag)
        values.put(AD_ENABLE_COL, detail.ad_enable)
        val db = this.writableDatabase
        db.insert(TABLE_NAME, null, values)
        // Closing here means a getter called afterwards works on a newly opened database.
        db.close()
    }

    /**
     * Stores a custom ad only when its enable value is exactly 1.
     */
    fun addingDataCustom(ad: Model_CustomAds) {
        // An enable of null, 0 or any value other than 1 makes the whole call do nothing, and no
        // row is written.
        if (ad.enable != null && ad.enable!! == 1) {
            val values = ContentValues()
            values.put(CAD_TITLE, ad.title)
            values.put(CAD_DESC, ad.description)
            values.put(CAD_ICON, ad.icon)
            values.put(CAD_BANNER, ad.banner)
            values.put(CAD_INSTALL, ad.install)
            values.put(CAD_COLOR, ad.color)
            values.put(CAD_RATING, ad.rating)
            values.put(CAD_DOWNLOADS, ad.downloads)
            values.put(CAD_REVIEWS, ad.reviews)
            values.put(CAD_ENABLES, ad.enable)
            values.put(CAD_IS_APPSTORE, ad.is_appStore)
            val db = this.writableDatabase
            db.insert(TABLE_NAME_CUSTOMAD, null, values)
            db.close()
        }
    }

    /**
     * Same filter as addingDataCustom. The stored enable is first converted with toInt(), so only
     * a value that converts to 1 gets in.
     */
    fun addingDataGame(ad: Model_GameAds) {
        if (ad.enable != null && ad.enable!!.toInt() == 1) {
            val values = ContentValues()
            values.put(GAMEAD_TITLE, ad.title)
            values.put(GAMEAD_DESC, ad.description)
            values.put(GAMEAD_MULTI, ad.multi)
            values.put(GAMEAD_ICON, ad.icon)
            values.put(GAMEAD_BANNER, ad.banner)
            values.put(GAMEAD_INSTALL, ad.install)
            values.put(GAMEAD_COLOR, ad.color)
            values.put(GAMEAD_RATING, ad.rating)
            values.put(GAMEAD_DOWNLOADS, ad.downloads)
            values.put(GAMEAD_REVIEWS, ad.reviews)
            values.put(GAMEAD_ENABLES, ad.enable)
            values.put(GAMEAD_DATE, ad.date)
            // The id column is left out of values, so SQLite fills it. Nothing checks the insert
            // result, and a failed insert goes unnoticed here.
            val db = this.writableDatabase
            db.insert(TABLE_NAME_GAMEAD, null, values)
            db.close()
        }
    }

    /**
     * Range is suppressed because getColumnIndex returns -1 for a missing column. Every column
     * read below is created by init().
     */
    @SuppressLint("Range")
    fun getPlacementEntry(placementName: String): ArrayList<Model_PlacementDetail>? {
        val db = this.readableDatabase
        // LIKE in SQLite ignores ASCII case, so "Banner" finds a row stored as "banner". A % or _
        // in placementName works as a wildcard.
        val cursor = db.rawQuery(
            "SELECT * FROM " + TABLE_NAME + " WHERE " + ROOT_NAME_COL + " LIKE ?",
            arrayOf(placementName)
        )
        val placementList = ArrayList<Model_PlacementDetail>()
        val count = cursor.count
        // Reads columns by name, so the column order of SELECT * does not matter. The id column is
        // never copied into the model.
        while (cursor.moveToNext()) {
            val model = Model_PlacementDetail()
            model.root_placementName = cursor.getString(cursor.getColumnIndex(ROOT_NAME_COL))
            // getInt gives 0 for a NULL cell. A row inserted with a null root_count is read back
            // as 0.
            model.root_count = cursor.getInt(cursor.getColumnIndex(ROOT_COUNT_COL))
            model.root_enable = cursor.getInt(cursor.getColumnIndex(ROOT_ENABLE_COL))
            model.ad_Keyword = cursor.getString(cursor.getColumnIndex(AD_KEYWORD_COL))
            model.ad_id = cursor.getString(cursor.getColumnIndex(AD_ID_COL))
            model.ad_tag = cursor.getString(cursor.getColumnIndex(AD_TAG_COL))
            model.ad_enable = cursor.getInt(cursor.getColumnIndex(AD_ENABLE_COL))
            placementList.add(model)
        }
        cursor.close()
        // The list is never null, despite the nullable return type. If no row matches, it is
        // empty.
        return placementList
    }

    /**
     * Reads every placement row with the same column mapping as getPlacementEntry. It returns an
     * empty list when the table has no rows.
     */
    @SuppressLint("Range")
    fun getallAds(): ArrayList<Model_PlacementDetail>? {
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null)
        val adsList = ArrayList<Model_PlacementDetail>()
        while (cursor.moveToNext()) {
            val model = Model_PlacementDetail()
            model.root_placementName = cursor.getString(cursor.getColumnIndex(ROOT_NAME_COL))
            model.root_count = cursor.getInt(cursor.getColumnIndex(ROOT_COUNT_COL))
            model.root_enable = cursor.getInt(cursor.getColumnIndex(ROOT_ENABLE_COL))
            model.ad_Keyword = cursor.getString(cursor.getColumnIndex(AD_KEYWORD_COL))
            model.ad_id = cursor.getString(cursor.getColumnIndex(AD_ID_COL))
            model.ad_tag = cursor.getString(cursor.getColumnIndex(AD_TAG_COL))
            model.ad_enable = cursor.getInt(cursor.getColumnIndex(AD_ENABLE_COL))
            adsList.add(model)
        }
        cursor.close()
        return adsList
    }

    /**
     * Reads every stored custom ad. Because addingDataCustom filters on enable, each row read here
     * has enable 1, unless rows reach the table another way.
     */
    @SuppressLint("Range")
    fun getall_CustomAd(): ArrayList<Model_CustomAds>? {
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME_CUSTOMAD, null)
        val adsList = ArrayList<Model_CustomAds>()
        while (cursor.moveToNext()) {
            val model = Model_CustomAds()
            model.title = cursor.getString(cursor.getColumnIndex(CAD_TITLE))
            model.description = cursor.getString(cursor.getColumnIndex(CAD_DESC))
            model.icon = cursor.getString(cursor.getColumnIndex(CAD_ICON))
            model.banner = cursor.getString(cursor.getColumnIndex(CAD_BANNER))
            model.install = cursor.getString(cursor.getColumnIndex(CAD_INSTALL))
            model.color = cursor.getString(cursor.getColumnIndex(CAD_COLOR))
            model.rating = cursor.getString(cursor.getColumnIndex(CAD_RATING))
            model.downloads = cursor.getString(cursor.getColumnIndex(CAD_DOWNLOADS))
            model.reviews = cursor.getString(cursor.getColumnIndex(CAD_REVIEWS))
            // enable and is_appStore are read as ints. A NULL in either becomes 0.
            model.enable = cursor.getInt(cursor.getColumnIndex(CAD_ENABLES))
            model.is_appStore = cursor.getInt(cursor.getColumnIndex(CAD_IS_APPSTORE))
            adsList.add(model)
        }
        cursor.close()
        return adsList
    }

    /**
     * Reads every game ad row into a new list. date comes back as the stored text, with no
     * parsing.
     */
    @SuppressLint("Range")
    fun getall_GameAd(): ArrayList<Model_GameAds>? {
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME_GAMEAD, null)
        val adsList = ArrayList<Model_GameAds>()
        while (cursor.moveToNext()) {
            val model = Model_GameAds()
            model.title = cursor.getString(cursor.getColumnIndex(GAMEAD_TITLE))
            model.description = cursor.getString(cursor.getColumnIndex(GAMEAD_DESC))
            model.multi = cursor.getString(cursor.getColumnIndex(GAMEAD_MULTI))
            model.icon = cursor.getString(cursor.getColumnIndex(GAMEAD_ICON))
            model.banner = cursor.getString(cursor.getColumnIndex(GAMEAD_BANNER))
            model.install = cursor.getString(cursor.getColumnIndex(GAMEAD_INSTALL))
            model.color = cursor.getString(cursor.getColumnIndex(GAMEAD_COLOR))
            model.rating = cursor.getString(cursor.getColumnIndex(GAMEAD_RATING))
            model.downloads = cursor.getString(cursor.getColumnIndex(GAMEAD_DOWNLOADS))
            model.reviews = cursor.getString(cursor.getColumnIndex(GAMEAD_REVIEWS))
            model.enable = cursor.getInt(cursor.getColumnIndex(GAMEAD_ENABLES))
            model.date = cursor.getString(cursor.getColumnIndex(GAMEAD_DATE))
            adsList.add(model)
        }
        cursor.close()
        return adsList
    }

    /**
     * DELETE empties the table but keeps it, so init() does not need to run again before the next
     * insert. Without AUTOINCREMENT, later inserts may reuse id values.
     */
    fun clearData() {
        val db = this.writableDatabase
        db.execSQL("DELETE FROM $TABLE_NAME")
        db.close()
    }

    /**
     * Removes all custom ad rows. The table stays, and so does the database file.
     */
    fun clearCustomAdData() {
        val db = this.writableDatabase
        db.execSQL("DELETE FROM $TABLE_NAME_CUSTOMAD")
        db.close()
    }

    /**
     * Removes all game ad rows and then closes the database, like the other write methods.
     */
    fun clearGameAdData() {
        val db = this.writableDatabase
        db.execSQL("DELETE FROM $TABLE_NAME_GAMEAD")
        db.close()
    }

    /**
     * Table and column names shared by init() and every query. Renaming one changes the schema for
     * new installs, while an existing table keeps its old columns.
     */
    companion object {
        private const val DATABASE_NAME = "ADS_DB"
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which
         * drops all stored ad data.
         */
        private const val DATABASE_VERSION = 1

        private const val TABLE_NAME = "placements"
        private const val ROOT_ID_COL = "id"
        private const val ROOT_NAME_COL = "name"
        private const val ROOT_COUNT_COL = "count"
        private const val ROOT_ENABLE_COL = "enable"
        private const val AD_ID_COL = "adid"
        private const val AD_KEYWORD_COL = "adkeyword"
        private const val AD_TAG_COL = "tag"
        private const val AD_ENABLE_COL = "ad_enable"

        private const val TABLE_NAME_CUSTOMAD = "customAdsData"
        /**
         * Each table has its own id column named "id". The three id constants are separate but
         * hold the same text.
         */
        private const val CAD_ID = "id"
        private const val CAD_TITLE = "title"
        private const val CAD_DESC = "description"
        private const val CAD_ICON = "icon"
        private const val CAD_BANNER = "banner"
        private const val CAD_INSTALL = "install"
        private const val CAD_COLOR = "color"
        private const val CAD_RATING = "rating"
        private const val CAD_DOWNLOADS = "downloads"
        private const val CAD_REVIEWS = "reviews"
        /**
         * The custom ad and game ad tables both use the column name "enable", which the placements
         * table also uses for ROOT_ENABLE_COL.
         */
        private const val CAD_ENABLES = "enable"
        private const val CAD_IS_APPSTORE = "is_appStore"

        private const val TABLE_NAME_GAMEAD = "gameAdsData"
        private const val GAMEAD_ID = "id"
        private const val GAMEAD_TITLE = "title"
        private const val GAMEAD_DESC = "description"
        private const val GAMEAD_MULTI = "multi"
        private const val GAMEAD_ICON = "icon"
        private const val GAMEAD_BANNER = "banner"
        private const val GAMEAD_INSTALL = "install"
        private const val GAMEAD_COLOR = "color"
        private const val GAMEAD_RATING = "rating"
        private const val GAMEAD_DOWNLOADS = "downloads"
        private const val GAMEAD_REVIEWS = "reviews"
        private const val GAMEAD_ENABLES = "enable"
        private const val GAMEAD_DATE = "date"
    }
}
