/*
 * Converts a set of EventProperty to and from a flat JSON object whose keys may carry a type
 * prefix before a colon.
 */
package app.telemetry

import app.telemetry.model.EventProperty
import app.telemetry.model.PropertyName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PropertySetJsonAdapter(
    private val mapAdapter: JsonAdapter<Map<String, Any>>,
) : JsonAdapter<Set<EventProperty>>() {
    companion object {
        private const val SEPARATOR_CHAR = ':'
    }

    /**
     * A key such as "x:count" splits at the first colon into type key "x" and name "count"; a key
     * with no colon keeps its whole text as the name with a null type, as does a prefix that
     * matches no PropertyType key. Entries whose values are not of a listed kind are dropped.
     */
    override fun fromJson(reader: JsonReader): Set<EventProperty>? = mapAdapter.fromJson(reader)?.entries?.mapNotNullTo(LinkedHashSet()) { entry ->
        val entryValue = entry.value
        when (entryValue) {
            is Boolean, is String, is Int, is Long, is Double, is Array<*> -> {
                val separatorPosition = entry.key.indexOf(SEPARATOR_CHAR)
                val value = entry.key.substring(separatorPosition + 1)
                val type = if (separatorPosition == -1) {
                    null
                } else {
                    entry.key
                        .substring(startIndex = 0, endIndex = separatorPosition)
                        .let { typeValue ->
                            EventProperty.PropertyType.values().firstOrNull { it.key == typeValue }
                        }
                }
                EventProperty(PropertyName(value), entry.value, type)
            }
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: Set<EventProperty>?) {

        // Names are lowercased, so properties that end up with the same key collapse into one
        // entry, and the later one in iteration order wins.
        val map = requireNotNull(value)
                .associate { item ->
                    // the type prefix is only written when the property has a type
                    val keyPrefix = item.type?.key?.let { "$it$SEPARATOR_CHAR" }
                    keyPrefix.orEmpty() + item.name.value
                            .lowercase() to item.value
                }
        mapAdapter.toJson(writer, map)
    }
}
