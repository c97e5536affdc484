package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTransformationCatalog

/**
 * The `TransformationCatalog` is a singleton that allows retrieval of [DatumTransformation]s
 * based on the input and output [SpatialReference] and the area of interest.
 */
public object TransformationCatalog {

    /**
     * A process-wide setting held by the core, not by this object. Both the getter and the setter
     * go straight to the core, so the value is never cached here. Null is accepted on both sides.
     */
    public var projectionEngineDirectory: String?
        /**
         * The path to the folder in which the supporting projection engine data files reside on disk.
         *
         * @return a `String`
         */
        get() = CoreTransformationCatalog.getProjectionEngineDirectory()
        /**
         * Overrides the projection engine data files location.
         */
        set(value) = CoreTransformationCatalog.setProjectionEngineDirectory(value)

    /**
     * Gets the best [DatumTransformation] based on the input and output [SpatialReference]
     * and the area of interest.
     *
     * @param inputSpatialReference The input spatial references.
     * @param outputSpatialReference The output spatial references.
     * @param areaOfInterest The area of interest.
     * @param ignoreVertical whether the vertical portion of the spatial references is ignored.
     * @return The best DatumTransformation, or `null` if no transformation could be found.
     */
    public fun getTransformation(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: Envelope? = null,
        ignoreVertical: Boolean = false
    ): DatumTransformation? {
        // A null areaOfInterest is passed through as a null core envelope. When the core finds no
        // transformation, the conversion returns null rather than throwing.
        return DatumTransformation.Factory.convertToPublic(
            CoreTransformationCatalog.getTransformationWithAreaOfInterestAndIgnoreVertical(
                inputSpatialReference.coreSpatialReference,
                outputSpatialReference.coreSpatialReference,
                areaOfInterest?.coreEnvelope,
                ignoreVertical
            )
        )
    }

    /**
     * Returns a list of all [DatumTransformation]s between the given input and output
     * [SpatialReference] objects sorted in order of suitability.
     *
     * @param inputSpatialReference The input spatial reference of the transformation.
     * @param outputSpatialReference The output spatial reference of the transformation.
     * @param areaOfInterest The area of interest where the transformation should be used.
     * @param ignoreVertical whether the vertical portion of the spatial references is ignored.
     * @return List of [DatumTransformation] objects sorted by suitability.
     */
    public fun getTransformationsBySuitability(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: Envelope? = null,
        ignoreVertical: Boolean = false
    ): List<DatumTransformation>
    {
        // Same inputs as getTransformation, but every candidate is returned. The core's ordering
        // is handed through, with the most suitable entry first.
        return CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
            inputSpatialReference.coreSpatialReference,
            outputSpatialReference.coreSpatialReference,
            areaOfInterest?.coreEnvelope,
            ignoreVertical
        ).convertToPublic()
    }
}
