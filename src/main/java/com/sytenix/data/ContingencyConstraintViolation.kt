package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the field(s) that caused the violation and whether this is an error or a warning.
 * See [FieldDomainDefinition] for additional details.
 */
public class ContingencyConstraintViolation internal constructor(
    internal val coreContingencyConstraintViolation: CoreContingencyConstraintViolation
) {

    /**
     * The field group on which this [ContingencyConstraint] is based.
     */
    public val fieldGroup: FieldGroup
        get() = _fieldGroup ?: run {
            // The !! throws NullPointerException if the core field group converts to null, so a
            // violation is expected to always carry a field group.
            val fieldGroup = FieldGroup.Factory.convertToPublic(coreContingencyConstraintViolation.fieldGroup)!!
            _fieldGroup = fieldGroup
            fieldGroup
        }
    /**
     * Filled on the first read of fieldGroup.
     */
    private var _fieldGroup: FieldGroup? = null

    /**
     * The type of the contingency constraint violation.
     */
    public val type: ContingencyConstraintViolationType
        get() = ContingencyConstraintViolationType.Factory.convertToPublic(coreContingencyConstraintViolation.type)

    /**
     * Builds violation wrappers from core objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreContingencyConstraintViolation, ContingencyConstraintViolation>(
        ::ContingencyConstraintViolation
    )
}
