package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValueType

/**
 * Each object wraps exactly one core enum value, so converting in either direction is a one-to-one
 * mapping.
 */
public sealed class ContingentValueType(internal val coreContingentValueType: CoreContingentValueType) {

    /** The type specifies that values are specified by a list of possible values. */
    public object ContingentCodedValue : ContingentValueType(
        CoreContingentValueType.CONTINGENTCODEDVALUE
    )

    /** The type specifies that values are specified as a range of minimum and maximum values. */
    public object ContingentRangeValue : ContingentValueType(
        CoreContingentValueType.CONTINGENTRANGEVALUE
    )

    /** The type specifies that values do not contain a value, but a null value field may be specified. */
    public object ContingentNullValue : ContingentValueType(
        CoreContingentValueType.CONTINGENTNULLVALUE
    )

    /** The type specifies that values is not defined. */
    public object ContingentAnyValue : ContingentValueType(
        CoreContingentValueType.CONTINGENTANYVALUE
    )

    public object Factory {

        public fun convertToPublic(
            coreContingentValueType: CoreContingentValueType
        ): ContingentValueType {
            // An unlisted core value throws here, while ContingentValueFactory returns null for
            // one. A new core value type must be added to both places.
            return when (coreContingentValueType) {
                CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue
                CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue
                CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue
                CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue
                else -> throw IllegalArgumentException("Could not convert internal CoreContingentValueType enum value to public type.")
            }
        }
    }
}
