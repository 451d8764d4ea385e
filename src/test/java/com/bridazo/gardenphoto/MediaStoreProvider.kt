/*
 * Backs MediaStore URIs with one in-memory SQLite table, whose rows point through _data to real
 * files under the app's cache. insert fills in the columns the platform would derive: MIME type,
 * normalised relative path, bucket and dates. query, update and delete find a row by the URI's
 * numeric last segment, combined with any selection. openFile opens the file a row names. Every
 * URI under the authority reaches the same table, so Images and Files URIs see the same rows.
 */
package com.bridazo.gardenphoto

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The device's MediaStore for the tests and the start (Robolectric has none): one table of media
 * rows under the "media" authority, the files kept in a folder of the host.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private lateinit var root: File

    override fun onCreate(): Boolean {
        root = File(context!!.cacheDir, "sdcard").apply { mkdirs() }
        // create(null) makes an in-memory database, so rows last only as long as this provider.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT," +
                " mime_type TEXT, relative_path TEXT, bucket_display_name TEXT, bucket_id INTEGER, date_added INTEGER," +
                " date_modified INTEGER, datetaken INTEGER, orientation INTEGER DEFAULT 0, _size INTEGER DEFAULT 0," +
                " is_pending INTEGER DEFAULT 0)"
        )
        return true
    }

    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull()

    /**
     * A URI ending in a number narrows to that row, for example .../files/7 with "is_pending = 0"
     * gives "_id = 7 AND (is_pending = 0)". A URI without a numeric segment passes the selection
     * as given.
     */
    private fun where(uri: Uri, selection: String?): String? =
        id(uri)?.let { "_id = $it" + (selection?.let { s -> " AND ($s)" } ?: "") } ?: selection

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.pathSegments.contains("thumbnails")) MatrixCursor(projection ?: arrayOf("_id")) // none made yet
        else db.query("files", projection, where(uri, selection), args, null, null, sortOrder)

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${System.nanoTime()}.jpg"
        val folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "Pictures/"
        // A caller's _data path wins over the folder and name; without it the file goes under root
        // in RELATIVE_PATH, for example sdcard/Pictures/Garden/roses.png.
        val file = row.getAsString(MediaStore.MediaColumns.DATA)?.let(::File) ?: File(File(root, folder), name)
        file.parentFile?.mkdirs()
        file.createNewFile()
        val now = System.currentTimeMillis() / 1000
        // as the platform's MediaProvider does, the MIME type follows the file name
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())?.let { row.put(MediaStore.MediaColumns.MIME_TYPE, it) }
        row.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // The path is stored with one trailing slash, "Pictures/Garden" becoming
        // "Pictures/Garden/", so prefix patterns such as "DCIM/GardenPhoto%" match.
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder.trimEnd('/') + "/")
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.parentFile!!.name)
        // Photos in the same folder share a bucket id, since it is the hash of the folder's
        // absolute path.
        row.put(MediaStore.MediaColumns.BUCKET_ID, file.parentFile!!.absolutePath.hashCode())
        // Dates a caller gives are kept; only missing ones get the current time in seconds.
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) row.put(MediaStore.MediaColumns.DATE_ADDED, now)
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) row.put(MediaStore.MediaColumns.DATE_MODIFIED, now)
        // The returned URI is a Files URI with the new row id, whichever URI was inserted into;
        // later calls use that id.
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = ContentValues(values)
        row.remove(MediaStore.MediaColumns.MIME_TYPE) // kept as the file name gave it
        return db.update("files", row, where(uri, selection), args)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // The files are deleted before the rows, because their paths can only be read while the
        // rows exist.
        query(uri, arrayOf("_data"), selection, args, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete("files", where(uri, selection), args)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }
}
