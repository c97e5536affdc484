package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a horizontal vertical transformation which is composed of a sequence of horizontal vertical
 * transformation steps.
 */
public class HorizontalVerticalTransformation internal constructor(
    internal val coreHorizontalVerticalTransformation: CoreHorizontalVerticalTransformation
) : DatumTransformation(coreHorizontalVerticalTransformation) {

    /**
     * Gets the sequence of horizontal vertical transformation steps that make up this operation.
     */
    public val steps: List<HorizontalVerticalTransformationStep>
        get() = coreHorizontalVerticalTransformation.steps.convertToPublic()

    /**
     * Creates a HorizontalVerticalTransformation object from an Iterable of
     * HorizontalVerticalTransformationStep objects.
     */
    public constructor(steps: Iterable<HorizontalVerticalTransformationStep>) : this(
        CoreHorizontalVerticalTransformation(
            steps.createCoreArray(
                CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP
            )
        )
    )

    /**
     * Creates a HorizontalVerticalTransformation object from a single
     * HorizontalVerticalTransformationStep object.
     */
    public constructor(step: HorizontalVerticalTransformationStep) : this(
        CoreHorizontalVerticalTransformation(step.coreHorizontalVerticalTransformationStep)
    )

    /**
     * Wraps core transformation objects in the public type through the internal constructor. The
     * public constructors above build a new core object first and then use that same internal
     * constructor.
     */
    internal object Factory :
        WrappingFactory<CoreHorizontalVerticalTransformation, HorizontalVerticalTransformation>(
            ::HorizontalVerticalTransformation
        )
}
