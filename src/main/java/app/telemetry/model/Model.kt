package app.telemetry.model

/** Network kinds that [app.telemetry.DeviceInfo] reports. */
enum class ConnectionType { OFFLINE, WIFI, MOBILE, UNKNOWN, GPRS, EDGE, TWOG, THREEG, THREEGPLUS, FOURG, FIVEG }

@JvmInline
value class PropertyName(val value: String)

/** One property of an [Event]; [type] forces the collector's type prefix on its key. */
data class EventProperty(val name: PropertyName, val value: Any, val type: PropertyType? = null) {
    enum class PropertyType(val key: String) { BOOLEAN("b"), INTEGER("n"), FLOAT("f"), STRING("s"), DATE("d") }
}

/** An analytics event: its name and its properties. */
class Event(val name: String, val data: Set<EventProperty>) {
    class Builder(private val name: String) {
        private val data = LinkedHashSet<EventProperty>()

        fun properties(properties: Collection<EventProperty>) = apply { data.addAll(properties) }

        fun properties(vararg properties: EventProperty) = apply { data.addAll(properties) }

        fun build() = Event(name, data)
    }
}

/** An event as kept in the offline store until the collector has it. */
data class StoredEvent(
    val data: String,
    var isSent: Boolean = false,
    val time: Long = System.currentTimeMillis(),
    val id: Long? = null,
)
