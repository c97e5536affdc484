/*
 * Wraps the four core pre-planned update modes as singleton public objects, each holding its core
 * value for the native layer. Factory turns a core value read back from native code into the
 * matching object. Because the objects are singletons, a converted mode is the same instance
 * callers pass in, so identity and `when` checks against these objects work.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedUpdateMode

/**
 * Update modes for a pre-planned offline map.
 */
public sealed class PreplannedUpdateMode(internal val corePreplannedUpdateMode: CorePreplannedUpdateMode) {
    
    /** Performs no synchronization to the feature services. */
    public object NoUpdates : PreplannedUpdateMode(CorePreplannedUpdateMode.NOUPDATES)
    
    /** Synchronizes with the feature services. */
    public object SyncWithFeatureServices : PreplannedUpdateMode(CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES)
    
    /** Downloads scheduled updates. */
    public object DownloadScheduledUpdates : PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES)
    
    /**
     * Downloads scheduled updates and uploads new features.
     */
    public object DownloadScheduledUpdatesAndUploadNewFeatures : PreplannedUpdateMode(CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES)
    
    internal object Factory {
        fun convertToPublic(corePreplannedUpdateMode: CorePreplannedUpdateMode): PreplannedUpdateMode {
            // Each core constant maps to exactly one object. Any core constant not listed here
            // throws IllegalArgumentException rather than yielding a default mode.
            return when (corePreplannedUpdateMode) {
                CorePreplannedUpdateMode.NOUPDATES -> NoUpdates
                CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES -> SyncWithFeatureServices
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES -> DownloadScheduledUpdates
                CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES -> DownloadScheduledUpdatesAndUploadNewFeatures
                else -> throw IllegalArgumentException("Could not convert internal CorePreplannedUpdateMode enum value to public type.")
            }
        }
    }
}
