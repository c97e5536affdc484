package com.sytenix.geometry

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSpatialReference
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A class that defines a coordinate system in terms of its projection, vertical datum, spatial
 * domain extent, tolerance, and resolution.
 */
public class SpatialReference internal constructor(internal val coreSpatialReference: CoreSpatialReference) :
    JsonSerializable by JsonSerializableImpl(coreSpatialReference) {

    /**
     * Creates a spatial reference using a well-known ID or WKID.
     *
     * @param wkid Well-Known ID
     */
    public constructor(wkid: Int) : this(
        coreSpatialReference = CoreSpatialReference(
            wkid
        )
    )

    /**
     * Creates a spatial reference using a well-known ID (WKID) and a vertical well-known ID (vWKID).
     *
     * @param wkid Well-Known ID
     * @param verticalWkid Well-Known ID of a vertical coordinate system.
     */
    public constructor(wkid: Int, verticalWkid: Int) : this(
        coreSpatialReference = CoreSpatialReference(
            wkid, verticalWkid
        )
    )

    /**
     * Creates a spatial reference with the [SpatialReferencePrecisionDescriptor].
     *
     * @param spatialReference existing spatial reference
     * @param precisionDescriptor [SpatialReferencePrecisionDescriptor]
     */
    public constructor(
        spatialReference: SpatialReference,
        precisionDescriptor: SpatialReferencePrecisionDescriptor
    ) : this(
        coreSpatialReference = CoreSpatialReference(
            spatialReference.coreSpatialReference,
            precisionDescriptor.coreSpatialReferencePrecisionDescriptor
        )
    ) {
        // Keeps the caller's descriptor, so precisionDescriptor returns this same instance instead
        // of wrapping the core descriptor on first read.
        _precisionDescriptor = precisionDescriptor
    }

    /**
     * Creates a spatial reference using a Well-Known Text string.
     *
     * @param wkText a Well-Known text representing a spatial reference
     */
    public constructor(wkText: String) : this(
        coreSpatialReference = CoreSpatialReference(
            wkText
        )
    )

    /**
     * Factory functions for common and parsed spatial references. Each result wraps a core object
     * through Factory.
     */
    public companion object {
        /**
         * Gets a spatial reference used for geographic coordinate system (WGS 84)
         * Latitude/Longitude.
         */
        public fun wgs84(): SpatialReference {
            // The `!!` turns a null conversion into a NullPointerException, so this function never
            // returns null.
            return Factory.convertToPublic(CoreSpatialReference.WGS84())!!
        }

        /**
         * Gets a spatial reference used for projected coordinate system, Web Mercator.
         */
        public fun webMercator(): SpatialReference {
            return Factory.convertToPublic(CoreSpatialReference.webMercator())!!
        }

        /**
         * Construct a new spatial reference from JSON representation.
         *
         * @param json a JSON representation of a spatial reference
         * @return a new [SpatialReference] instance from JSON. `null` if construction fails.
         */
        public fun fromJsonOrNull(json: String): SpatialReference? {
            // Stays null unless both parsing and wrapping succeed.
            var spatialReference: SpatialReference? = null
            // Any Throwable from parsing or wrapping is swallowed and reported as a null result,
            // not rethrown.
            try {
                spatialReference =
                    Factory.convertToPublic(CoreSpatialReference.fromJSON(json))
            } catch (_: Throwable) {
            }
            return spatialReference
        }
    }

    /**
     * The base geographic transform used by a projected or geographic coordinate system.
     */
    public val baseGeographic: SpatialReference?
        get() = this._baseGeographic ?: Factory.convertToPublic(this.coreSpatialReference.getBaseGeographic()).also {
            // Only a non-null result is cached. While the core reports no base geographic, every
            // read asks the core again.
            this._baseGeographic = it
        }

    /**
     * Backing cache for baseGeographic. It is filled on the first non-null read.
     */
    private var _baseGeographic: SpatialReference? = null

    /**
     * Returns the convergence angle for a given point.
     *
     * @param point a Point
     */
    public fun getConvergenceAngle(
        point: Point
    ): Double {
        return this.coreSpatialReference.getConvergenceAngle(point.corePoint)
    }

    /**
     * Indicates whether a spatial reference has a vertical datum.
     *
     * @return true indicates whether a spatial reference has a vertical datum; otherwise false.
     */
    public val hasVertical: Boolean
        get() = this.coreSpatialReference.getHasVertical()

    /**
     * The [SpatialReferencePrecisionDescriptor], which includes the XY and Z tolerance, and resolution.
     *
     * @return [SpatialReferencePrecisionDescriptor]
     */
    internal val precisionDescriptor: SpatialReferencePrecisionDescriptor
        get() {
            // The field is set either by the precision-descriptor constructor or by the first read
            // here. After that the core is not consulted again.
            if (!this::_precisionDescriptor.isInitialized) {
                // The `!!` makes a null from the core conversion throw, so this property is never
                // null.
                this._precisionDescriptor = SpatialReferencePrecisionDescriptor.Factory.convertToPublic(this.coreSpatialReference.getPrecisionDescriptor())!!
            }
            return this._precisionDescriptor
        }

    /**
     * lateinit lets the descriptor constructor seed the value after the primary constructor has
     * run.
     */
    private lateinit var _precisionDescriptor: SpatialReferencePrecisionDescriptor

    /**
     * The minimum distance between adjacent points in the internal spatial reference storage,
     * expressed in resolution units.
     *
     * @return a `Double` expressed in resolution units.
     */
    public val resolution: Double
        get() = this.coreSpatialReference.getResolution()

    /**
     * Returns the minimum distance between two separate locations in the internal spatial reference storage,
     * expressed in tolerance units.
     *
     * @return a double that distance with tolerance unit.
     */
    public val tolerance: Double
        get() = this.coreSpatialReference.getTolerance()

    /**
     * The unit of the spatial reference.
     *
     * @return [MeasurementUnit]
     */
    public val unit: MeasurementUnit
        get() = this._unit ?: MeasurementUnit.Factory.convertToPublic(this.coreSpatialReference.getUnit())!!.also {
            // Cached after the first read. A null conversion throws instead of being cached.
            this._unit = it
        }

    private var _unit: MeasurementUnit? = null

    /**
     * Unknown attributes and properties from an ArcGIS service.
     *
     * @return [Map]
     */
    internal val unknownJson: Map<String, Any>
        get() = this._unknownJson ?: this.coreSpatialReference.getUnknownJSON().convertToPublic<String, Any>(JsonNullElementConverter()).also {
            // The first read converts the core dictionary, with JSON nulls handled by
            // JsonNullElementConverter. Later reads return the same map instance.
            this._unknownJson = it
        }

    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns undocumented attributes from an ArcGIS service.
     *
     * @return [Map]
     */
    internal val unsupportedJson: Map<String, Any>
        get() = this._unsupportedJson ?: this.coreSpatialReference.getUnsupportedJSON().convertToPublic<String, Any>(JsonNullElementConverter()).also {
            // Same caching as unknownJson: converted once, then the same map is returned.
            this._unsupportedJson = it
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * A measure of how close two separate locations must be to the same in vertical values in the internal spatial reference storage,
     * expressed in the [verticalUnit].
     *
     * @return A double that indicates the vertical resolution expressed in the [verticalUnit].
     */
    public val verticalResolution: Double
        get() = this.coreSpatialReference.getVerticalResolution()

    /**
     * Returns the minimum distance between two separate locations in the vertical values,
     * expressed in the [verticalUnit].
     *
     * @return A double that indicates the vertical tolerance expressed in the [verticalUnit].
     */
    public val verticalTolerance: Double
        get() = this.coreSpatialReference.getVerticalTolerance()

    /**
     * The linear unit for the vertical portion of the spatial reference.
     *
     * @return [LinearUnit]
     */
    public val verticalUnit: LinearUnit?
        get() = this._verticalUnit ?: LinearUnit.Factory.convertToPublic(this.coreSpatialReference.getVerticalUnit()).also {
            // A null vertical unit is not cached, so a spatial reference without one queries the
            // core on every read.
            this._verticalUnit = it
        }

    private var _verticalUnit: LinearUnit? = null

    /**
     * The vertical Well-Known ID (vWKID).
     *
     * @return An integer value that represents the vertical spatial reference vertical Well-Known ID.
     */
    public val verticalWkid: Int
        get() = this.coreSpatialReference.getVerticalWKID()

    /**
     * The spatial reference Well-Known Text (WKText) string.
     *
     * @return String
     */
    public val wkText: String
        get() = this.coreSpatialReference.getWKText()

    /**
     * The Well-Known ID (WKID).
     *
     * @return Integer
     */
    public val wkid: Int
        get() = this.coreSpatialReference.getWKID()

    /**
     * Indicates if the object is equal to another object.
     *
     * @param other the other object to compare this instance to
     * @return `true` if [other] is equal to this object, otherwise false
     */
    public override fun equals(other: Any?): Boolean {
        // Equality is decided by the wrapped core objects. Two wrappers over equal core objects
        // are equal even if they are different instances.
        return if (other != null && other is SpatialReference) {
            this.coreSpatialReference == other.coreSpatialReference
        } else {
            false
        }
    }

    /**
     * Gets the hash code of the object.
     *
     * @return the hash code for this object
     */
    public override fun hashCode(): Int {
        // The hash also comes from the core object, which keeps it consistent with equals. If
        // equals changes, this must change with it.
        return this.coreSpatialReference.getHash().toInt()
    }

    /**
     * Returns `true` if the spatial reference is geographic.
     *
     * @return Boolean
     */
    public fun isGeographic(): Boolean {
        return this.coreSpatialReference.getIsGeographic()
    }

    /**
     * Returns `true` if the coordinate system is pannable.
     *
     * @return Boolean
     */
    public fun isPannable(): Boolean {
        return this.coreSpatialReference.getIsPannable()
    }

    /**
     * Returns `true` if the spatial reference is projected.
     *
     * @return Boolean
     */
    public fun isProjected(): Boolean {
        return this.coreSpatialReference.getIsProjected()
    }

    /**
     * Wraps core spatial references into public SpatialReference objects. Used by the companion
     * functions and by other types that return spatial references.
     */
    internal object Factory : WrappingFactory<CoreSpatialReference, SpatialReference>(::SpatialReference)
}
