/*
 * Keeps analytics events as rows of one SQLite table. query turns every row that matches into a
 * StoredEvent. save inserts or updates depending on whether the event has an id. delete removes
 * rows matching a condition. Selection, order and condition are raw SQL text supplied by the
 * caller.
 */
package app.telemetry

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.telemetry.model.StoredEvent

/** The offline event store's table: `events(_id, data, time, isSent)`. */
class EventDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "analytics_events.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, time INTEGER NOT NULL, isSent INTEGER NOT NULL DEFAULT 0)")
    }

    /**
     * onUpgrade does nothing, so a raised version would keep the existing table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * No selection arguments are bound, so the selection must be complete SQL text. use closes the
     * cursor once the list is built.
     */
    fun query(selection: String, orderBy: String): List<StoredEvent> =
        readableDatabase.query("events", null, selection, null, null, null, orderBy).use { c ->
            List(c.count) {
                c.moveToPosition(it)
                StoredEvent(
                    data = c.getString(c.getColumnIndexOrThrow("data")),
                    isSent = c.getInt(c.getColumnIndexOrThrow("isSent")) != 0,
                    time = c.getLong(c.getColumnIndexOrThrow("time")),
                    id = c.getLong(c.getColumnIndexOrThrow("_id")),
                )
            }
        }

    fun save(event: StoredEvent) {
        val values = ContentValues().apply {
            put("data", event.data)
            put("time", event.time)
            put("isSent", if (event.isSent) 1 else 0)
        }
        // A null id inserts a new row, whose id AUTOINCREMENT assigns. A set id updates that row's
        // data, time and isSent.
        if (event.id == null) {
            writableDatabase.insert("events", null, values)
        } else {
            writableDatabase.update("events", values, "_id = ?", arrayOf(event.id.toString()))
        }
    }

    /**
     * condition must hold exactly one ? placeholder, which argument fills.
     */
    fun delete(condition: String, argument: String) {
        writableDatabase.delete("events", condition, arrayOf(argument))
    }
}
