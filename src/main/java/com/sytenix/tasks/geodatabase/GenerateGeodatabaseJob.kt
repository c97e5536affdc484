package com.sytenix.tasks.geodatabase

import com.sytenix.data.Geodatabase
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A [Job] that generates a [Geodatabase].
 */
public class GenerateGeodatabaseJob internal constructor(
  internal val coreGenerateGeodatabaseJob: CoreGenerateGeodatabaseJob,
  addToCache: Boolean
) : Job<Geodatabase> by JobImpl(coreGenerateGeodatabaseJob, {
  Geodatabase.Factory.convertToPublic(
    coreGenerateGeodatabaseJob.result
  )
}) {

  init {
    // Registering lets the factory hand back this wrapper for the same core job instead of
    // building another.
    if (addToCache) {
      Factory.cache(coreGenerateGeodatabaseJob, this)
    }
  }

  public companion object {
    /**
     * Constructs a [GenerateGeodatabaseJob] from the given [json] string.
     *
     * @return the job, or null if the json string could not be converted to a job object
     */
    public fun fromJsonOrNull(json: String): GenerateGeodatabaseJob? = runCatching {
      // runCatching turns any failure into null, whether the JSON cannot be parsed or it describes
      // a job of another type and the cast fails.
      JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateGeodatabaseJob
    }.getOrNull()
  }

  internal object Factory : WrapperCachingFactory<CoreGenerateGeodatabaseJob, GenerateGeodatabaseJob>({ core, new ->
    GenerateGeodatabaseJob(core, new)
  })
}
