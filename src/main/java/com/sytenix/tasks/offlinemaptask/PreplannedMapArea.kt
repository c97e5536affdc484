package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedMapArea
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A map area prepared in advance by the map's author, which an [OfflineMapTask] can download.
 */
public class PreplannedMapArea private constructor(internal val corePreplannedMapArea: CorePreplannedMapArea) {

    internal object Factory : WrappingFactory<CorePreplannedMapArea, PreplannedMapArea>(::PreplannedMapArea)
}
