package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolationType

/**
 * Represents the possible contingency constraint violation types.
 * See [FieldDomainDefinition] for additional details.
 */

public sealed class ContingencyConstraintViolationType constructor(
    internal val coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType
) {

    /**
     * Warning type indicates that this is a warning but the edit is allowed.
     */
    public object Warning : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.WARNING)

    /**
     * Error type indicates that this is an error and the edit is disallowed.
     */
    public object Error : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.ERROR)

    internal object Factory {
        /**
         * Maps each core enum value to its singleton object, so callers can compare types by
         * identity. Any other core value throws IllegalArgumentException, so a new core type needs
         * its own branch here.
         */
        fun convertToPublic(
            coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType
        ): ContingencyConstraintViolationType = when (coreContingencyConstraintViolationType) {
            CoreContingencyConstraintViolationType.WARNING -> Warning
            CoreContingencyConstraintViolationType.ERROR -> Error
            else -> throw IllegalArgumentException(
                "Could not convert internal CoreContingencyConstraintViolationType enum value to public type."
            )
        }
    }
}
