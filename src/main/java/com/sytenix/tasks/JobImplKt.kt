package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

/**
 * Returns [CoreElement] from Job.
 */
internal fun JobImpl<*>.getCoreElementForJob(): CoreElement {
    // Wraps the backing core job, not this wrapper.
    return CoreElement.fromJob(coreJob)
}
