/*
 * Writes an Event as a JSON object holding its name and, under data, its properties serialized by
 * the injected property-set adapter.
 */
package app.telemetry

import app.telemetry.model.Event
import app.telemetry.model.EventProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EventJsonAdapter(
    private val propertiesAdapter: JsonAdapter<Set<EventProperty>>,
) : JsonAdapter<Event>() {

    override fun fromJson(reader: JsonReader): Event? = TODO("Not supported")

    override fun toJson(writer: JsonWriter, value: Event?) {
        writer.run {
            // A null Event fails with IllegalArgumentException instead of being written as JSON
            // null.
            requireNotNull(value)
            beginObject()

            name("name")
            this.value(value.name)

            name("data")
            // data adapter
            propertiesAdapter.toJson(writer, value.data)

            endObject()
        }
    }
}
