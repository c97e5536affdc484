package com.sytenix.exceptions

import com.sytenix.internal.getErrorType
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreErrorType

/**
 * Exception type that gets thrown for errors related to Feature Forms.
 */
public sealed class FeatureFormValidationException(coreError: CoreError) :
    ArcGISException(coreError) {

    /**
     * Exception thrown when the date/time value exceeds the maximum constraint.
     */
    public class MaxDateTimeConstraintException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the date/time value is less than the minimum constraint.
     */
    public class LessThanMinimumDateTimeException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value is not in domain.
     */
    public class OutOfDomainException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field is required.
     */
    public class RequiredException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when null is not allowed.
     */
    public class NullNotAllowedException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value does not meet the minimum length constraint.
     */
    public class MinCharConstraintException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value does not meet the maximum length constraint.
     */
    public class MaxCharConstraintException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value does not meet the minimum numeric constraint.
     */
    public class MinNumericConstraintException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value does not meet the maximum numeric constraint.
     */
    public class MaxNumericConstraintException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field value type is not correct.
     */
    public class IncorrectValueTypeException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Exception thrown when the field end up with an unknown error.
     */
    public class UnknownFeatureFormException(coreError: CoreError) :
        FeatureFormValidationException(coreError)

    /**
     * Only module code maps CoreErrors into feature form validation exceptions.
     */
    internal companion object {
        /**
         * Precondition: error must be a feature form error. Any other error type makes this throw
         * instead of returning.
         */
        internal fun create(error: CoreError): FeatureFormValidationException {
            // Known types are matched first; only types without a dedicated subclass reach the
            // range fallback below.
            return when (val errorType = error.getErrorType()) {
                CoreErrorType.FEATUREFORMNULLNOTALLOWEDERROR -> NullNotAllowedException(error)
                CoreErrorType.FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR -> MaxDateTimeConstraintException(error)
                CoreErrorType.FEATUREFORMLESSTHANMINIMUMDATETIMEERROR -> LessThanMinimumDateTimeException(error)
                CoreErrorType.FEATUREFORMNOTINCODEDVALUEDOMAINERROR -> OutOfDomainException(error)
                CoreErrorType.FEATUREFORMFIELDISREQUIREDERROR -> RequiredException(error)
                CoreErrorType.FEATUREFORMLESSTHANMINIMUMLENGTHERROR -> MinCharConstraintException(error)
                CoreErrorType.FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR -> MaxCharConstraintException(error)
                CoreErrorType.FEATUREFORMLESSTHANNUMERICMINIMUMERROR -> MinNumericConstraintException(error)
                CoreErrorType.FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR -> MaxNumericConstraintException(error)
                CoreErrorType.FEATUREFORMINCORRECTVALUETYPEERROR -> IncorrectValueTypeException(error)
                else -> {
                    // Unmatched codes from 20000 through 20999 become UnknownFeatureFormException,
                    // so a value of 20500 maps there. A code outside that range, such as 21000,
                    // throws IllegalArgumentException with the message "Failed requirement.", the
                    // same text require() produces.
                    if (errorType.value in 20000..20999) UnknownFeatureFormException(
                        error
                    )
                    else throw IllegalArgumentException("Failed requirement.")
                }
            }
        }
    }
}
