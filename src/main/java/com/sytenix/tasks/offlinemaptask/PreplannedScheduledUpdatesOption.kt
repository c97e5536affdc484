/*
 * Pairs each of the two core scheduled-update values with a singleton public option, so callers
 * pass the object and its wrapped core value goes to native code. Factory maps a core value read
 * back the other way.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedScheduledUpdatesOption

/**
 * Defines pre-planned scheduled update options.
 */
public sealed class PreplannedScheduledUpdatesOption (internal val corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption) {
    
    /** No updates option. */
    public object NoUpdates: PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.NOUPDATES)
    
    /** Download all updates option. */
    public object DownloadAllUpdates: PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES)
    
    internal object Factory {
        fun convertToPublic(corePreplannedScheduledUpdatesOption:CorePreplannedScheduledUpdatesOption): PreplannedScheduledUpdatesOption {
            // Any core value not listed here throws IllegalArgumentException instead of falling
            // back to a default option.
            return when (corePreplannedScheduledUpdatesOption) {
                CorePreplannedScheduledUpdatesOption.NOUPDATES -> NoUpdates
                CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES -> DownloadAllUpdates
                else -> throw IllegalArgumentException("Could not convert internal CorePreplannedScheduledUpdatesOption enum value to public type.")
            }
        }
    }
}
