package ch.ethz.ethz

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.sytenix.ArcGISEnvironment

import analytics.AnalyticsTracker

import observers.AppLifecycleObserver

import startup.AppStartup

import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.App
import io.sentry.protocol.Device

/**
 * Application entry point.
 *
 * Initializes, once at process start, the ArcGIS Maps SDK, analytics, the app-wide
 * [AppLifecycleObserver] and the Sentry crash-reporting SDK.
 */
class ETHApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        AppStartup.init(this, false)
        // Give the ArcGIS SDK this application's Context.
        ArcGISEnvironment.applicationContext = this

        AnalyticsTracker.init(applicationContext)

        // Observe the app-wide process lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        // Sentry, "prod" environment: no automatic session tracking, no stack traces
        // attached to messages and no performance tracing. Before an event is sent, one
        // user field, one app field and one device field are cleared; every breadcrumb
        // is dropped.
        SentryAndroid.init(this) { options ->
            options.setEnableAutoSessionTracking(false)
            options.setAttachStacktrace(false)
            options.setTracesSampleRate(null)
            options.setEnvironment("prod")

            // The same event is always returned, so events are scrubbed here but never dropped.
            options.setBeforeSend { event, _ ->
                event.user?.apply {
                    ipAddress = null
                }
                event.contexts.let { contexts ->
                    (contexts.get("app") as App?)?.apply {
                        deviceAppHash = null
                    }
                }
                event.contexts.let { contexts ->
                    (contexts.get("device") as Device?)?.apply {
                        id = null
                    }
                }
                event
            }

            // Returning null discards the breadcrumb. The hint argument is ignored.
            options.setBeforeBreadcrumb { _, _ -> null }
        }
    }
}
