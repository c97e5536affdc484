package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job that syncs local edits with a pre-existing geodatabase.
 */
public class SyncGeodatabaseJob internal constructor(@JvmSynthetic internal val coreSyncGeodatabaseJob: CoreSyncGeodatabaseJob, addToCache: Boolean) :
  Job<List<SyncLayerResult>> by JobImpl<List<SyncLayerResult>>(
    coreJob = coreSyncGeodatabaseJob,
    resultCreator = { coreSyncGeodatabaseJob.result.convertToPublic() }
  ) {
  // When addToCache is true, this wrapper is registered with the caching factory under its core
  // job. When it is false, registration is skipped.
  init {
    if (addToCache) Factory.cache(coreSyncGeodatabaseJob, this)
  }

  private var _geodatabaseDeltaInfo: GeodatabaseDeltaInfo? = null
  /**
   * Gets the object containing information necessary to apply the server's geodatabase
   * edits to the local geodatabase.
   */
  public fun getGeodatabaseDeltaInfo(): GeodatabaseDeltaInfo =
    _geodatabaseDeltaInfo ?: GeodatabaseDeltaInfo.Factory.convertToPublic(coreSyncGeodatabaseJob.geodatabaseDeltaInfo)!!.also {
      // Stores the first wrapper so later calls return the same GeodatabaseDeltaInfo instance. The
      // check and store are not synchronized, so concurrent first calls may each create one.
      _geodatabaseDeltaInfo = it
    }

  internal object Factory: WrapperCachingFactory<CoreSyncGeodatabaseJob, SyncGeodatabaseJob>(::SyncGeodatabaseJob)

  // fromJsonOrNull returns null for any exception from parsing or conversion. It also returns null
  // when the JSON describes a job of another type, because the cast to SyncGeodatabaseJob then
  // fails inside runCatching.
  public companion object {
    /**
     * Creates a [SyncGeodatabaseJob] object from the specified string serialized
     * as a JSON object. If there is a failure, the function will return `null`.
     *
     * @param json a job serialized to a JSON object
     */
    public fun fromJsonOrNull(json: String): SyncGeodatabaseJob? =
      runCatching { JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as SyncGeodatabaseJob }.getOrNull()
  }
}
