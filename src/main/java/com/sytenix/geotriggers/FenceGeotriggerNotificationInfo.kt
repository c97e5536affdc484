package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Details of a notification sent when a feed location enters or exits a fence.
 */
public class FenceGeotriggerNotificationInfo internal constructor(internal val coreFenceGeotriggerNotificationInfo: CoreFenceGeotriggerNotificationInfo) : GeotriggerNotificationInfo(coreFenceGeotriggerNotificationInfo) {

    internal object Factory : WrappingFactory<CoreFenceGeotriggerNotificationInfo, FenceGeotriggerNotificationInfo>(::FenceGeotriggerNotificationInfo)
}
