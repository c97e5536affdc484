package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.location.Location

/**
 * Notification information passed along when a geotrigger has fired.
 */
public sealed class GeotriggerNotificationInfo(internal val coreGeotriggerNotificationInfo: CoreGeotriggerNotificationInfo) {
    /**
     * The actions associated with the notification.
     */
    public val actions: List<String>
        get() = coreGeotriggerNotificationInfo.actions.convertToPublic()

    /**
     * The feed entity id associated with the source of the geotrigger.
     */
    public val feedEntityId: String
        get() = coreGeotriggerNotificationInfo.feedEntityId

    /**
     * Filled on first read. A null conversion is not kept, so the core location is converted again
     * on the next read.
     */
    private var _feedLocation: Location? = null

    /**
     * The location of the feed that caused the notification.
     */
    public val feedLocation: Location?
        get() = _feedLocation ?: Location.Factory.convertToPublic(coreGeotriggerNotificationInfo.feedLocation).also {
            _feedLocation = it
        }

    /**
     * The monitor is resolved through GeotriggerMonitor.Factory once and then kept. The !! throws
     * if the factory returns null.
     */
    private var _geotriggerMonitor: GeotriggerMonitor? = null

    /**
     * The geotrigger monitor that generated the notification.
     */
    public val geotriggerMonitor: GeotriggerMonitor
        get() = _geotriggerMonitor ?: GeotriggerMonitor.Factory.convertToPublic(coreGeotriggerNotificationInfo.geotriggerMonitor)!!.also {
            _geotriggerMonitor = it
        }

    /**
     * A message associated with the geotrigger.
     */
    public val message: String
        get() = coreGeotriggerNotificationInfo.message

    /**
     * Converted once and kept, so repeated reads return the same map instance. The actions
     * property, in contrast, is converted again on every read.
     */
    private var _messageProperties: MutableDictionaryImpl<String, Any>? = null

    /**
     * Message properties associated with the geotrigger.
     */
    public val messageProperties: Map<String, Any>
        get() = _messageProperties ?: coreGeotriggerNotificationInfo.messageProperties.convertToPublic<String, Any>().also {
            _messageProperties = it
        }

    /**
     * Not cached, so the type is converted on every read.
     */
    internal val objectType: GeotriggerNotificationInfoType
        get() = GeotriggerNotificationInfoType.Factory.convertToPublic(coreGeotriggerNotificationInfo.objectType)

    internal object Factory : GeotriggerNotificationInfoFactory()
}
