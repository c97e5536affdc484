package app.telemetry

import android.content.Context
import app.telemetry.model.Event
import app.telemetry.model.EventProperty
import app.telemetry.model.PropertyName
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.Executors

/** The collector's domain and the site that events are counted for. */
class Configuration private constructor(val collectDomain: String, val site: Int, val offlineStorageLifetime: Int) {
    class Builder(private val collectDomain: String, private val site: Int, private val offlineStorageLifetime: Int = 7) {
        fun build() = Configuration(collectDomain, site, offlineStorageLifetime)
    }
}

/**
 * Analytics client: events are kept in an offline store first and sent from there to the collector
 * on a background thread; what the collector took is marked sent, what it did not stays for the next
 * send. The collector's address is `https://<collectDomain>`, or the system property
 * `analytics.collector.url` where it is set.
 */
class AnalyticsClient private constructor(private val context: Context, private val configuration: Configuration) {

    private val deviceInfo = DeviceInfo(context)
    private val eventAdapter = Moshi.Builder().add(EventAdapterFactory()).build().adapter(Event::class.java)
    private val store = EventStore(EventDatabaseHelper(context), eventAdapter)
    private val visitorId = context.getSharedPreferences("analytics", Context.MODE_PRIVATE).let { prefs ->
        prefs.getString("visitorId", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("visitorId", it).apply() }
    }
    private val http = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()

    private val collectorUrl: String
        get() = System.getProperty("analytics.collector.url") ?: "https://${configuration.collectDomain}"

    fun sendEvents(vararg events: Event) {
        val withDevice = events.map { event ->
            Event(event.name, event.data + EventProperty(PropertyName("connection_type"), deviceInfo.getConnectionType().name))
        }
        executor.execute {
            store.saveEvents(withDevice)
            send()
        }
    }

    private fun send() {
        store.deleteEventsOlderThan(configuration.offlineStorageLifetime)
        val unsent = store.getUnsentEvents().orEmpty()
        if (unsent.isEmpty()) return
        val body = unsent.joinToString(",", "{\"events\":[", "]}") { it.data }
        val request = Request.Builder()
            .url("$collectorUrl/event?s=${configuration.site}&idclient=$visitorId")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        try {
            http.newCall(request).execute().use { if (it.isSuccessful) store.markEventsSent(unsent) }
        } catch (e: Exception) {
            Timber.d(e, "Analytics events kept for a later send")
        }
    }

    /** Waits until the events given so far have been stored and sent, or their send has failed. */
    fun flush() {
        executor.submit {}.get()
    }

    companion object {
        @Volatile
        private var instance: AnalyticsClient? = null

        fun getInstance(context: Context, configuration: Configuration): AnalyticsClient =
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext }
                    ?: AnalyticsClient(context.applicationContext, configuration).also { instance = it }
            }
    }
}
