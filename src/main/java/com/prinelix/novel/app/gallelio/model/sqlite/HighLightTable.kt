/*
 * Queries the highlight rows of one book through a helper created on first use, turning each row
 * into a private Row that implements HighLight. The helper takes its context from
 * RadioLyApplication.appContext(), so a first query before the application's onCreate throws.
 */
package com.prinelix.novel.app.gallelio.model.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.model.HighLight
import java.util.Date

/**
 * The reader's highlights, kept in a table of the reader's own database, one row a highlight.
 */
object HighLightTable {

    private const val TABLE = "highlight_table"

    private class Row(
        override val UUID: String?,
        override val pageId: String?,
        override val note: String?,
        override val content: String?,
        override val bookId: String?,
        override val date: Date?,
        override val type: String?,
        override val rangy: String?,
        override val pageNumber: Int
    ) : HighLight

    private class Helper(context: Context) : SQLiteOpenHelper(context, "gallelio.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (uuid TEXT PRIMARY KEY, page_id TEXT, note TEXT, content TEXT, book_id TEXT, date INTEGER, type TEXT, rangy TEXT, page_number INTEGER NOT NULL DEFAULT 0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private val helper by lazy { Helper(RadioLyApplication.appContext()) }

    /** The book's highlights, newest first. */
    @JvmStatic
    fun getAllHighlights(bookId: String?): List<HighLight> {
        val highlights = ArrayList<HighLight>()
        // orEmpty turns a null bookId into an empty string, which matches rows whose book_id is
        // empty but never rows where it is NULL.
        helper.readableDatabase.query(TABLE, null, "book_id = ?", arrayOf(bookId.orEmpty()), null, null, "date DESC").use { c ->
            while (c.moveToNext()) {
                // Columns are read by index, in CREATE TABLE order: uuid, page_id, note, content,
                // book_id, date, type, rangy, page_number. date holds epoch milliseconds, so a
                // NULL date reads as 0 and gives Date(0).
                highlights.add(Row(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    Date(c.getLong(5)), c.getString(6), c.getString(7), c.getInt(8)))
            }
        }
        return highlights
    }
}
