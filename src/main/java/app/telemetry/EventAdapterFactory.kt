/*
 * Plugs custom JSON writing into Moshi for two types: a Set of EventProperty, handled by
 * PropertySetJsonAdapter over a generic string-to-any map adapter, and Event, handled by
 * EventJsonAdapter. The Event adapter asks Moshi for the property-set adapter, so when this
 * factory is registered, nested data goes through this factory's set adapter.
 */
package app.telemetry

import app.telemetry.model.Event
import app.telemetry.model.EventProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class EventAdapterFactory : JsonAdapter.Factory {

    companion object {
        val eventPropertiesType: ParameterizedType = Types.newParameterizedType(
                Set::class.java,
                EventProperty::class.java)
    }

    override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi,
    ): JsonAdapter<*>? {
        val adapter = when {

            // Matches only the exact parameterized type Set<EventProperty>; sets of other element
            // types fall through to null, so Moshi tries its other factories.
            type == eventPropertiesType -> {
                val mapAdapter =
                        moshi.adapter<Map<String, Any>>(
                                Types.newParameterizedType(
                                        MutableMap::class.java,
                                        String::class.java,
                                        Any::class.java
                                ))

                PropertySetJsonAdapter(mapAdapter)
            }
            type == Event::class.java -> {
                val propertiesAdapter = moshi.adapter<Set<EventProperty>>(eventPropertiesType)
                EventJsonAdapter(propertiesAdapter)
            }
            else -> null
        }

        return adapter
    }
}
