package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdatesInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The updates available for an offline map, as an [OfflineMapSyncTask] found them.
 */
public class OfflineMapUpdatesInfo private constructor(internal val coreOfflineMapUpdatesInfo: CoreOfflineMapUpdatesInfo) {

    internal object Factory : WrappingFactory<CoreOfflineMapUpdatesInfo, OfflineMapUpdatesInfo>(::OfflineMapUpdatesInfo)
}
