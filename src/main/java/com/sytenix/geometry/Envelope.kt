package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An envelope is a rectangular area defined by two corner points.
 * The envelope's associated spatial reference defines the coordinate system for the [Geometry].
 *
 * Envelope is immutable.
 */
class Envelope internal constructor(
    internal val coreEnvelope: CoreEnvelope
) : Geometry(coreEnvelope) {

    public companion object {

        /**
         * Overload for the center-based constructor. A null depth selects the core constructor
         * without depth, and any non-null depth selects the one with depth.
         */
        private fun createCoreEnvelope(
            center: Point,
            width: Double,
            height: Double,
            depth: Double? = null
        ): CoreEnvelope {
            // The `return` inside `let` exits the function, so the `run` branch runs only when
            // depth is null.
            depth?.let {
                return CoreEnvelope(center.corePoint, width, height, depth)
            } ?: run {
                return CoreEnvelope(center.corePoint, width, height)
            }
        }

        /**
         * The order of these checks matters. Z and M are each used only when both bounds of the
         * pair are non-null. A half-given pair is dropped without error. For example, zMin = 0.0,
         * zMax = null, mMin = 1.0, mMax = 2.0 builds an M-only envelope with no Z.
         */
        private fun createCoreEnvelope(
            xMin: Double,
            yMin: Double,
            xMax: Double,
            yMax: Double,
            zMin: Double? = null,
            zMax: Double? = null,
            mMin: Double? = null,
            mMax: Double? = null,
            spatialReference: SpatialReference? = null
        ): CoreEnvelope {
            return when {
                // The ZM case must stay first, or a full ZM input would match the Z-only branch
                // and lose its M range. The factory returns a nullable value, and `!!` turns a
                // null result into a NullPointerException.
                zMin != null && zMax != null && mMin != null && mMax != null -> CoreEnvelope.createWithZMSpatialReference(
                    xMin,
                    yMin,
                    xMax,
                    yMax,
                    zMin,
                    zMax,
                    mMin,
                    mMax,
                    spatialReference?.coreSpatialReference
                )!!

                zMin != null && zMax != null -> CoreEnvelope(
                    xMin,
                    yMin,
                    xMax,
                    yMax,
                    zMin,
                    zMax,
                    spatialReference?.coreSpatialReference
                )

                mMin != null && mMax != null -> CoreEnvelope.createWithMSpatialReference(
                    xMin,
                    yMin,
                    xMax,
                    yMax,
                    mMin,
                    mMax,
                    spatialReference?.coreSpatialReference
                )!!

                else -> CoreEnvelope(
                    xMin,
                    yMin,
                    xMax,
                    yMax,
                    spatialReference?.coreSpatialReference
                )
            }
        }
    }

    /**
     * Wraps a [CoreEnvelope] in an [Envelope].
     */
    public object Factory : WrappingFactory<CoreEnvelope, Envelope>(::Envelope)

    /**
     * Filled on the first read of center, or set by the center-based constructor. The envelope is
     * immutable, so the cached point cannot drift from the core values.
     */
    private var _center: Point? = null

    /**
     * The center point of the envelope.
     */
    val center: Point
        get() = _center ?: Point.Factory.convertToPublic(coreEnvelope.center)!!
            .also { _center = it }

    /**
     * The depth of the envelope, or null if it has no Z values.
     */
    val depth: Double?
        get() = if (hasZ) coreEnvelope.depth else null

    /**
     * The height of the envelope in spatial reference units.
     */
    val height: Double
        get() = coreEnvelope.height

    /**
     * The maximum M value of the envelope.
     */
    val mMax: Double?
        get() = if (hasM) coreEnvelope.mMax else null

    /**
     * The minimum M value of the envelope.
     */
    val mMin: Double?
        get() = if (hasM) coreEnvelope.mMin else null

    /**
     * The width of the envelope in spatial reference units.
     */
    val width: Double
        get() = coreEnvelope.width

    /**
     * The maximum X value of the envelope.
     */
    val xMax: Double
        get() = coreEnvelope.xMax

    /**
     * The minimum X value of the envelope.
     */
    val xMin: Double
        get() = coreEnvelope.xMin

    /**
     * The maximum Y value of the envelope.
     */
    val yMax: Double
        get() = coreEnvelope.yMax

    /**
     * The minimum Y value of the envelope.
     */
    val yMin: Double
        get() = coreEnvelope.yMin

    /**
     * The maximum Z value of the envelope.
     */
    val zMax: Double?
        get() = if (hasZ) coreEnvelope.zMax else null

    /**
     * The minimum Z value of the envelope.
     */
    val zMin: Double?
        get() = if (hasZ) coreEnvelope.zMin else null

    /**
     * Constructs an envelope using the specified minimum and maximum points.
     *
     * @param min the minimum point
     * @param max the maximum point
     */
    constructor(min: Point, max: Point) : this(CoreEnvelope(min.corePoint, max.corePoint))

    /**
     * Constructs an envelope with the specified minimum and maximum X and Y values, and optionally
     * Z and M ranges and a spatial reference.
     *
     * @param xMin The minimum X value of the envelope.
     * @param yMin The minimum Y value of the envelope.
     * @param xMax The maximum X value of the envelope.
     * @param yMax The maximum Y value of the envelope.
     * @param zMin The minimum Z value of the envelope.
     * @param zMax The maximum Z value of the envelope.
     * @param mMin The minimum M value of the envelope.
     * @param mMax The maximum M value of the envelope.
     * @param spatialReference The spatial reference of the envelope.
     */
    constructor(
        xMin: Double,
        yMin: Double,
        xMax: Double,
        yMax: Double,
        zMin: Double? = null,
        zMax: Double? = null,
        mMin: Double? = null,
        mMax: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(
        createCoreEnvelope(
            xMin, yMin, xMax, yMax,
            zMin, zMax, mMin, mMax, spatialReference
        )
    )

    /**
     * Constructs an envelope with the specified center point, width and height, and optionally a depth.
     *
     * @param center the center point of the envelope
     * @param width the width of spatial reference units
     * @param height the height of spatial reference units
     * @param depth the depth of the envelope
     */
    constructor(
        center: Point,
        width: Double,
        height: Double,
        depth: Double? = null
    ) : this( createCoreEnvelope(center, width, height, depth)) {
        // Keeps the caller's Point instance, so reading center returns it without converting the
        // core center.
        this._center = center
    }

    /**
     * An axis is listed only when both of its bounds are non-NaN. Z and M also need to be
     * non-null. If every range is skipped and there is no spatial reference, the result is an
     * empty string.
     */
    override fun toString(): String = buildList {
        if (!xMin.isNaN() && !xMax.isNaN()) add("xRange: $xMin..$xMax")
        if (!yMin.isNaN() && !yMax.isNaN()) add("yRange: $yMin..$yMax")
        if (zMin != null && zMax != null) {
            // zMin and zMax are custom getters, so Kotlin cannot smart-cast them and `!!` is
            // required. Each read goes to the core envelope again.
            if (!zMin!!.isNaN() && !zMax!!.isNaN()) add("zRange: $zMin..$zMax")
        }
        if (mMin != null && mMax != null) {
            if (!mMin!!.isNaN() && !mMax!!.isNaN()) add("mRange: $mMin..$mMax")
        }
        spatialReference?.let { add("spatialReference: $it") }
    }.joinToString(", ")
}
