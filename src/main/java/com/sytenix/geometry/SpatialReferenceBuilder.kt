package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSpatialReferenceBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A mutable builder for spatial reference metadata (WKID, WKT, tolerance, resolution) which can be
 * converted into a [SpatialReference] via [toSpatialReference].
 */
public class SpatialReferenceBuilder internal constructor(
    internal val coreSpatialReferenceBuilder: CoreSpatialReferenceBuilder
) {

    /**
     * Creates a spatial reference builder from a well-known ID (WKID), where the vertical coordinate
     * system is optional.
     *
     * @param wkid Well-Known ID
     * @param verticalWkid Well-Known ID of a vertical coordinate system.
     */
    public constructor(wkid: Int, verticalWkid: Int? = null) : this(
        if (verticalWkid != null) CoreSpatialReferenceBuilder(
            wkid,
            verticalWkid
        ) else CoreSpatialReferenceBuilder(wkid)
    )

    /**
     * Creates a spatial reference builder using a well-known text (WKT).
     *
     * @param wkText a `String` representing a well-known text for a spatial reference
     */
    public constructor(wkText: String) : this(
        CoreSpatialReferenceBuilder(
            wkText
        )
    )

    /**
     * Creates a spatial reference builder from an existing spatial reference.
     *
     * @param spatialReference a SpatialReference instance
     */
    public constructor(spatialReference: SpatialReference) : this(
        CoreSpatialReferenceBuilder(
            spatialReference.coreSpatialReference
        )
    )

    public companion object {

        /**
         * Creates a spatial reference builder using a well-known text (WKT), and returns `null` if the WKT is invalid.
         *
         * @param wkText a String representing a well-known text for a spatial reference
         * @return a new SpatialReferenceBuilder instance, or `null` if one was unable to be created from the WKT
         */
        public fun createWithWkTextOrNull(wkText: String): SpatialReferenceBuilder? {
            // Only IllegalArgumentException is mapped to null. Any other exception from the core
            // constructor still propagates.
            return try {
                SpatialReferenceBuilder(wkText)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Creates a spatial reference builder using a well-known ID (WKID), and returns `null` if the WKID is invalid.
         *
         * @param wkid Well-Known ID
         * @param verticalWkid optional Well-Known ID of a vertical coordinate system
         * @return a new SpatialReferenceBuilder instance, or `null` if one was unable to be created from the WKID
         */
        public fun createWithWkidOrNull(wkid: Int, verticalWkid: Int? = null): SpatialReferenceBuilder? {
            return try {
                // A null verticalWkid selects the single-argument core constructor, so no vertical
                // system is requested.
                SpatialReferenceBuilder(wkid, verticalWkid)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * The minimum distance between adjacent points in the internal spatial reference storage, that is
     * expressed in resolution units.
     *
     * @return [Double] that distance with resolution unit
     */
    public val resolution: Double
        get() = this.coreSpatialReferenceBuilder.getResolution()

    /**
     * The minimum distance between two separate locations in the internal spatial reference storage,
     * expressed in tolerance units.
     *
     * @return [Double] that distance with tolerance unit
     */
    public val tolerance: Double
        get() = this.coreSpatialReferenceBuilder.getTolerance()

    /**
     * The unit of the spatial reference.
     *
     * @return MeasurementUnit
     */
    public val unit: MeasurementUnit
        get() = this._unit ?: MeasurementUnit.Factory.convertToPublic(coreSpatialReferenceBuilder.getUnit())!!
            .also { this._unit = it }

    /**
     * Cached on first read. No method in this builder changes the unit, so the cached value is not
     * refreshed.
     */
    private var _unit: MeasurementUnit? = null

    /**
     * A measure of how close two separate locations must be to be in the same vertical values in the
     * internal spatial reference storage, expressed in the [vertical unit][verticalUnit].
     *
     * @return [Double] that indicates the vertical resolution expressed in the
     * [vertical unit][verticalUnit]
     */
    public val verticalResolution: Double
        get() = coreSpatialReferenceBuilder.getVerticalResolution()

    /**
     * The minimum distance between two separate locations in the vertical values, expressed in the
     * [vertical unit][verticalUnit].
     *
     * @return [Double] that indicates the vertical tolerance expressed in the
     * [vertical unit][verticalUnit]
     */
    public val verticalTolerance: Double
        get() = coreSpatialReferenceBuilder.getVerticalTolerance()

    /**
     * The linear unit for the vertical portion of the spatial reference.
     *
     * @return LinearUnit
     */
    public val verticalUnit: LinearUnit?
        get() = this._verticalUnit ?: LinearUnit.Factory.convertToPublic(coreSpatialReferenceBuilder.getVerticalUnit())
            .also { this._verticalUnit = it }

    /**
     * Null results are not cached, so a builder without a vertical unit re-queries the core each
     * time.
     */
    private var _verticalUnit: LinearUnit? = null

    /**
     * The vertical Well-Known ID (vWKID), or `null` when it is zero.
     *
     * @return [Integer] that represents the vertical well-known ID
     */
    public val verticalWkid: Int?
        get() = if (coreSpatialReferenceBuilder.getVerticalWKID() == 0)
            /**
             * The core reports no vertical WKID as zero, which is exposed here as null. For
             * example, a core value of 0 gives null and 5703 gives 5703. The core is read twice on
             * the non-zero path.
             */
            null else coreSpatialReferenceBuilder.getVerticalWKID()

    /**
     * The spatial reference well-known text (WKText) string.
     *
     * @return String
     */
    public val wkText: String
        get() = this.coreSpatialReferenceBuilder.getWKText()

    /**
     * The well-known ID (WKID).
     *
     * @return [Integer] that represents the well-known ID
     */
    public val wkid: Int
        get() = this.coreSpatialReferenceBuilder.getWKID()

    /**
     * Whether the spatial reference builder is a valid input.
     *
     * @return `true` if builder is valid, `false` otherwise
     */
    public val isValid: Boolean
        get() = this.coreSpatialReferenceBuilder.getIsValid()

    /**
     * Updates the minimum distance between adjacent points in the internal spatial reference storage,
     * that is expressed in resolution units.
     *
     * @param resolution double value to be updated
     * @return the updated SpatialReferenceBuilder, the same instance as this
     */
    public fun resolution(resolution: Double): SpatialReferenceBuilder {
        // Returns this so setters can be chained, e.g.
        // builder.resolution(0.0001).tolerance(0.001).toSpatialReference().
        coreSpatialReferenceBuilder.setResolution(resolution)
        return this
    }

    /**
     * Updates the minimum distance between two separate locations in the internal spatial reference storage,
     * expressed in tolerance units.
     *
     * @param tolerance double value to be updated
     * @return the updated SpatialReferenceBuilder, the same instance as this
     */
    public fun tolerance(tolerance: Double): SpatialReferenceBuilder {
        // Written directly to the core builder. No range check happens on this side; use isValid
        // to check the result.
        coreSpatialReferenceBuilder.setTolerance(tolerance)
        return this
    }

    /**
     * Updates the vertical resolution of the spatial reference, expressed in the
     * [vertical unit][verticalUnit].
     *
     * @param verticalResolution vertical resolution value to be updated
     * @return the updated SpatialReferenceBuilder, the same instance as this
     */
    public fun verticalResolution(verticalResolution: Double): SpatialReferenceBuilder {
        coreSpatialReferenceBuilder.setVerticalResolution(verticalResolution)
        return this
    }

    /**
     * Updates the vertical tolerance of the spatial reference, expressed in the
     * [vertical unit][verticalUnit].
     *
     * @param verticalTolerance vertical tolerance value to be updated
     * @return the updated SpatialReferenceBuilder, the same instance as this
     */
    public fun verticalTolerance(verticalTolerance: Double): SpatialReferenceBuilder {
        coreSpatialReferenceBuilder.setVerticalTolerance(verticalTolerance)
        return this
    }

    /**
     * Constructs a SpatialReference instance from the builder.
     *
     * @return a non-`null` SpatialReference instance from this builder
     */
    public fun toSpatialReference(): SpatialReference {
        // Builds from the builder's current settings on each call. The `!!` makes a null core
        // result throw instead of being returned.
        return SpatialReference.Factory.convertToPublic(this.coreSpatialReferenceBuilder.toSpatialReference())!!
    }

    /**
     * Wraps core builders into public SpatialReferenceBuilder objects.
     */
    internal object Factory : WrappingFactory<CoreSpatialReferenceBuilder, SpatialReferenceBuilder>(::SpatialReferenceBuilder)
}
