package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSource

/**
 * Provides information about the source of a message in the [Job].
 *
 * Types of job message sources include: [Client] and [Service].
 */
public sealed class JobMessageSource(internal val coreJobMessageSource: CoreJobMessageSource) {

    /** The message came from the client. */
    public object Client : JobMessageSource(CoreJobMessageSource.CLIENT)

    /** The message came from the service. */
    public object Service : JobMessageSource(CoreJobMessageSource.SERVICE)

    /** The Factory for [JobMessageSource] */
    internal object Factory {

        /**
         * Only CLIENT and SERVICE map. Any other core value throws, so a new core source needs a
         * public object here.
         */
        fun convertToPublic(coreJobMessageSource: CoreJobMessageSource): JobMessageSource {
            return when (coreJobMessageSource) {
                CoreJobMessageSource.CLIENT -> Client
                CoreJobMessageSource.SERVICE -> Service
                else ->
                    throw IllegalArgumentException("Could not convert internal CoreJobMessageSource enum value to public type.")
            }
        }
    }
}
