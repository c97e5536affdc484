package com.sytenix.tasks

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreJobMessage
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Provides information about messages added to the [Job].
 *
 * @param coreJobMessage the backing internal [CoreJobMessage]
 */
public class JobMessage internal constructor(internal val coreJobMessage: CoreJobMessage) {

    /**
     * Holds the converted timestamp after the first read.
     */
    private var _timestamp: Instant? = null

    /** The message contained in the job. */
    public val message: String
        get() = coreJobMessage.message

    /** The server timestamp at which the message was generated. */
    public val timestamp: Instant
        get() = _timestamp ?: coreJobMessage.timestamp.instant.also {
            // The conversion runs only once; later reads return the cached Instant.
            _timestamp = it
        }

    /** The severity of the message. */
    public val severity: JobMessageSeverity
        get() = JobMessageSeverity.Factory.convertToPublic(coreJobMessage.severity)

    /** The source that generated the message. */
    public val source: JobMessageSource
        get() = JobMessageSource.Factory.convertToPublic(coreJobMessage.source)

    /**
     * Wraps a core message through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreJobMessage, JobMessage>(::JobMessage)
}
