package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSeverity

/**
 * Provides information about the severity of a message contained in the [Job].
 *
 * Types of job message severities include: [Info], [Warning] and [Error].
 */
public sealed class JobMessageSeverity(internal val coreJobMessageSeverity: CoreJobMessageSeverity) {

    /** Produces an informational message about the job. */
    public object Info : JobMessageSeverity(CoreJobMessageSeverity.INFO)

    /** Produces a warning about the job. */
    public object Warning : JobMessageSeverity(CoreJobMessageSeverity.WARNING)

    /** Produces an error with the job. */
    public object Error : JobMessageSeverity(CoreJobMessageSeverity.ERROR)

    /** The Factory for [JobMessageSeverity] */
    internal object Factory {

        /**
         * Maps each core severity to its singleton. Any value without a public counterpart throws
         * IllegalArgumentException.
         */
        fun convertToPublic(coreJobMessageSeverity: CoreJobMessageSeverity): JobMessageSeverity {
            return when (coreJobMessageSeverity) {
                CoreJobMessageSeverity.INFO -> Info
                CoreJobMessageSeverity.WARNING -> Warning
                CoreJobMessageSeverity.ERROR -> Error
                // UNKNOWN has no public object, so it is rejected with its own message.
                CoreJobMessageSeverity.UNKNOWN ->
                    throw IllegalArgumentException("Could not convert internal JobMessageSeverity value to public type.")
                else ->
                    throw IllegalArgumentException("Could not convert internal CoreJobMessageSeverity enum value to public type.")
            }
        }
    }
}
