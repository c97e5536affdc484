package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class contains all parameters necessary to define a step in a horizontal vertical transformation. A single
 * transformation step is defined by a single Well Known Text definition and by the list of
 * projection engine files that are required when using this transformation step.
 */
public class HorizontalVerticalTransformationStep(
    internal val coreHorizontalVerticalTransformationStep: CoreHorizontalVerticalTransformationStep
) {

    /**
     * Returns the inverted version of the transformation step, or null if it cannot be obtained.
     *
     * @return The inverted version of the transformation.
     */
    public val inverseOrNull: HorizontalVerticalTransformationStep?
        get() = try {
            // The !! turns a null wrapper into a NullPointerException, which the catch below turns
            // into null.
            Factory.convertToPublic(coreHorizontalVerticalTransformationStep.inverse)!!
        } catch (e: Throwable) {
            // Every Throwable ends up here, so callers cannot tell a step with no inverse from a
            // failure while reading it.
            null
        }

    /**
     * Whether this transformation step is being used as the inverted version of the transformation step.
     */
    public val isInverse: Boolean
        get() = coreHorizontalVerticalTransformationStep.isInverse

    /**
     * Checks if the projection engine file configuration for the transformation step is missing.
     */
    public val isMissingProjectionEngineFiles: Boolean
        get() = coreHorizontalVerticalTransformationStep.isMissingProjectionEngineFiles

    /**
     * Gets the names of the files that are required to successfully apply the transformation step when using the
     * projection engine.
     */
    public val projectionEngineFilenames: List<String>
        get() = coreHorizontalVerticalTransformationStep.projectionEngineFilenames.convertToPublic()

    /**
     * Gets the Well Known Text definition for the transformation step. The Well Known Text can be used to
     * create this class again using the constructor that takes a Well Known Text.
     */
    public val wkText: String
        get() = coreHorizontalVerticalTransformationStep.wkText

    /**
     * Gets Well Known ID for the transformation step.
     */
    public val wkid: Int
        get() = coreHorizontalVerticalTransformationStep.wkid

    /**
     * Creates an HorizontalVerticalTransformationStep object based on the Well Known Text definition of the
     * transformation step.
     */
    public constructor(wkText: String) : this(
        CoreHorizontalVerticalTransformationStep(wkText)
    )

    /**
     * Creates an HorizontalVerticalTransformationStep object based on the Well Known ID of the
     * transformation step.
     */
    public constructor(wkid: Int) : this(
        CoreHorizontalVerticalTransformationStep(wkid)
    )

    /**
     * The hash comes from the core object, the same object that equals below compares.
     */
    override fun hashCode(): Int = coreHorizontalVerticalTransformationStep.hash.toInt()

    override fun equals(other: Any?): Boolean =
        if (other is HorizontalVerticalTransformationStep) {
            // Equality is the wrapped core objects' equals, not identity of the wrappers.
            coreHorizontalVerticalTransformationStep == other.coreHorizontalVerticalTransformationStep
        } else {
            // Any other type, including null, is never equal.
            false
        }

    /**
     * Wraps core steps in the public type through the primary constructor. The inverseOrNull
     * property above uses this wrapping.
     */
    internal object Factory :
        WrappingFactory<CoreHorizontalVerticalTransformationStep, HorizontalVerticalTransformationStep>(
            ::HorizontalVerticalTransformationStep
        )
}
