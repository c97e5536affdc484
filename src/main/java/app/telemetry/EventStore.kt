/*
 * Stores events as JSON rows through EventDatabaseHelper, then reads unsent ones back oldest
 * first, flags them sent and prunes rows by age or count.
 */
package app.telemetry

import app.telemetry.model.Event
import app.telemetry.model.StoredEvent
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.TimeUnit

class EventStore(private val databaseHelper: EventDatabaseHelper, private val eventAdapter: JsonAdapter<Event>) {

    fun getUnsentEvents(): List<StoredEvent>? {
        return databaseHelper.query(
                selection = "isSent = 0",
                orderBy = "time ASC"
        )
    }

    fun saveEvents(events: Collection<Event>) {
        events.forEach {
            databaseHelper.save(
                    StoredEvent(eventAdapter.toJson(it))
            )
        }
    }

    fun deleteEventsOlderThan(eventsOfflineStorageLifetime: Int) {
        val condition = "time < ?"
        // With a lifetime of 7, the cutoff is now minus 604800000 ms, and older rows are deleted
        // whether sent or not.
        val conditionArgument = (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(
                eventsOfflineStorageLifetime.toLong()
        )).toString()

        databaseHelper.delete(condition, conditionArgument)
    }

    fun trimSentEvents(limit: Int) {

        // Keep only the newest [limit] unsent events
        val condition =
                "isSent = 0 AND _id <= (SELECT _id FROM events WHERE isSent = 0 ORDER by _id DESC LIMIT 1 OFFSET ?)"
        // With limit 3 and unsent ids 1 to 5, the subquery returns id 2, so ids 1 and 2 are
        // deleted; with fewer than four unsent rows it returns nothing and no row is deleted.
        val conditionArgument = limit.toString()

        databaseHelper.delete(condition, conditionArgument)
    }

    fun markEventsSent(events: Collection<StoredEvent>) {
        events.forEach {
            it.isSent = true
            databaseHelper.save(it)
        }
    }
}
