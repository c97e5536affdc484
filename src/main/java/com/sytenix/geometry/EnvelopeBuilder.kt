package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A helper class for building and manipulating [Envelopes][Envelope].
 */
class EnvelopeBuilder internal constructor(
    internal val coreEnvelopeBuilder: CoreEnvelopeBuilder
) : GeometryBuilder<Envelope>(coreEnvelopeBuilder) {


    /**
     * Wraps a [CoreEnvelopeBuilder] in an [EnvelopeBuilder].
     */
    public object Factory : WrappingFactory<CoreEnvelopeBuilder, EnvelopeBuilder>(::EnvelopeBuilder)

    /**
     * The center point of the envelope, read from the builder's current bounds. Unlike depth, the M
     * and Z getters in this class return the core value even when hasM or hasZ is false.
     */
    val center: Point
        get() = Point.Factory.convertToPublic(coreEnvelopeBuilder.center)!!

    /**
     * The depth of the envelope, or null if it has no Z values.
     */
    val depth: Double?
        get() = if (hasZ) coreEnvelopeBuilder.depth else null

    /**
     * The height of the envelope in spatial reference units.
     */
    val height: Double
        get() = coreEnvelopeBuilder.height

    /**
     * The maximum M value of the envelope.
     */
    val mMax: Double
        get() = coreEnvelopeBuilder.mMax

    /**
     * The minimum M value of the envelope.
     */
    val mMin: Double
        get() = coreEnvelopeBuilder.mMin

    /**
     * The width of the envelope in spatial reference units.
     */
    val width: Double
        get() = coreEnvelopeBuilder.width

    /**
     * The maximum X value of the envelope.
     */
    val xMax: Double
        get() = coreEnvelopeBuilder.xMax

    /**
     * The minimum X value of the envelope.
     */
    val xMin: Double
        get() = coreEnvelopeBuilder.xMin

    /**
     * The maximum Y value of the envelope.
     */
    val yMax: Double
        get() = coreEnvelopeBuilder.yMax

    /**
     * The minimum Y value of the envelope.
     */
    val yMin: Double
        get() = coreEnvelopeBuilder.yMin

    /**
     * The maximum Z value of the envelope.
     */
    val zMax: Double
        get() = coreEnvelopeBuilder.zMax

    /**
     * The minimum Z value of the envelope.
     */
    val zMin: Double
        get() = coreEnvelopeBuilder.zMin

    /**
     * Constructs an EnvelopeBuilder containing a copy of the envelope.
     *
     * @param envelope the existing envelope or null
     * @param block configuration applied to the new builder
     */
    constructor(
        envelope: Envelope?,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(
        CoreEnvelopeBuilder(
            envelope?.coreEnvelope
        )
    ) {
        // The core builder already holds the copy of envelope, or was created from null, when
        // block runs. Settings made in block therefore apply on top of the copied values.
        block()
    }

    /**
     * Constructs an EnvelopeBuilder with the given spatial reference.
     *
     * @param spatialReference the spatial reference for the built builder
     * @param block configuration applied to the new builder
     */
    constructor(
        spatialReference: SpatialReference? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(
        CoreEnvelopeBuilder(
            spatialReference?.coreSpatialReference
        )
    ) {
        // A bare `null` argument matches both this constructor and the Envelope? one, so the
        // compiler rejects it. Callers must pass a typed value or use named arguments. A call with
        // no arguments resolves here.
        block()
    }

    /**
     * Constructs an EnvelopeBuilder containing an envelope with the specified center point, width and height.
     * Optionally you can specify the depth.
     *
     * @param center the center point of the envelope
     * @param width the width of spatial reference units
     * @param height the height of spatial reference units
     * @param depth the depth of the envelope
     * @param block configuration applied to the new builder
     */
    constructor(
        center: Point,
        width: Double,
        height: Double,
        depth: Double? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(
        depth?.let {
            // A non-null depth selects the core constructor that takes a depth, with `it` being
            // that depth.
            CoreEnvelopeBuilder(center.corePoint, width, height, it)
        } ?: CoreEnvelopeBuilder(center.corePoint, width, height) // depth is null: the builder has no depth value.
    ) {
        // Runs after the core builder holds the center-based envelope, so block can adjust it.
        block()
    }

    /**
     * Centers this envelope at the given point.
     *
     * @param point incoming point to center the envelope at
     */
    fun centerAt(point: Point) {
        coreEnvelopeBuilder.centerAt(point.corePoint)
    }

    /**
     * Changes the aspect ratio of the envelope.
     *
     * @param width The new width of the EnvelopeBuilder in spatial reference units.
     * @param height The new height of the EnvelopeBuilder in spatial reference units.
     */
    fun changeAspectRatio(width: Double, height: Double) {
        coreEnvelopeBuilder.changeAspectRatio(width, height)
    }

    /**
     * Expand the current envelope by the given factor.
     *
     * @param factor expansion factor
     */
    fun expand(factor: Double) {
        coreEnvelopeBuilder.expand(factor)
    }

    /**
     * Normalizes the builder.
     */
    internal fun normalize() {
        coreEnvelopeBuilder.normalize()
    }

    /**
     * Shifts the envelope by the x and y parameters.
     *
     * @param x value of horizontal offset
     * @param y value of vertical offset
     */
    fun offsetBy(x: Double, y: Double) {
        coreEnvelopeBuilder.offsetBy(x, y)
    }

    /**
     * Sets the minimum and maximum M values of the envelope.
     *
     * @param mMin The minimum value in M.
     * @param mMax The maximum value in M.
     */
    fun setM(mMin: Double, mMax: Double) {
        // Sets both M bounds in one core call. setMMin and setMMax each change a single bound.
        coreEnvelopeBuilder.setM(mMin, mMax)
    }

    /**
     * Sets the maximum point on the M axis.
     *
     * @param value The maximum point on the M axis.
     */
    fun setMMax(value: Double) {
        coreEnvelopeBuilder.mMax = value
    }

    /**
     * Sets the minimum point on the M axis.
     *
     * @param value The minimum point on the M axis.
     */
    fun setMMin(value: Double) {
        coreEnvelopeBuilder.mMin = value
    }

    /**
     * Sets the maximum X value of the envelope.
     *
     * @param value New maximum X value
     */
    fun setXMax(value: Double) {
        coreEnvelopeBuilder.xMax = value
    }

    /**
     * Sets the minimum X value of the envelope.
     *
     * @param value New minimum X value
     */
    fun setXMin(value: Double) {
        coreEnvelopeBuilder.xMin = value
    }

    /**
     * Set X and Y value of the envelope.
     *
     * @param xMin X minimum value
     * @param yMin Y minimum value
     * @param xMax X maximum value
     * @param yMax Y maximum value
     */
    fun setXy(xMin: Double, yMin: Double, xMax: Double, yMax: Double) {
        coreEnvelopeBuilder.setXY(xMin, yMin, xMax, yMax)
    }

    /**
     * Sets the maximum Y value of the envelope.
     *
     * @param value New maximum Y value
     */
    fun setYMax(value: Double) {
        coreEnvelopeBuilder.yMax = value
    }

    /**
     * Sets the minimum Y value of the envelope.
     *
     * @param value New minimum Y value
     */
    fun setYMin(value: Double) {
        coreEnvelopeBuilder.yMin = value
    }

    /**
     * Sets the minimum and maximum Z values of the envelope.
     *
     * @param zMin The minimum value in Z.
     * @param zMax The maximum value in Z.
     */
    fun setZ(zMin: Double, zMax: Double) {
        // Sets both Z bounds in one core call. setZMin and setZMax each change a single bound.
        coreEnvelopeBuilder.setZ(zMin, zMax)
    }

    /**
     * Sets the maximum point on the Z axis.
     *
     * @param value The maximum point on the Z axis.
     */
    fun setZMax(value: Double) {
        coreEnvelopeBuilder.zMax = value
    }

    /**
     * Sets the minimum point on the Z axis.
     *
     * @param value The minimum point on the Z axis.
     */
    fun setZMin(value: Double) {
        coreEnvelopeBuilder.zMin = value
    }

    /**
     * Unions the coordinates of the envelope input to the existing coordinates of this envelope.
     *
     * @param envelope the envelope that is unioned to this envelope
     */
    fun union(envelope: Envelope) {
        coreEnvelopeBuilder.unionWithEnvelope(envelope.coreEnvelope)
    }

    /**
     * Expands the builder from the given anchor point using the given expansion factor.
     *
     * @param anchor The point to expand from.
     * @param factor The factor by which the builder should be expanded.
     */
    fun expand(anchor: Point, factor: Double) {
        // Same name as expand(factor), but this version calls the core anchor-based expansion
        // instead.
        coreEnvelopeBuilder.expandAtAnchor(anchor.corePoint, factor)
    }

    /**
     * Normalizes the builder to the given envelope.
     *
     * @param envelope The envelope to normalize to.
     *
     * @see normalize
     */
    internal fun normalize(envelope: Envelope) {
        coreEnvelopeBuilder.normalizeToEnvelope(envelope.coreEnvelope)
    }

    /**
     * Replaces the current geometry being built with the given geometry.
     *
     * @param geometry the geometry to replace the current geometry with
     */
    override fun replaceGeometry(geometry: Envelope?) {
        // A null geometry is passed to the core builder as null.
        coreEnvelopeBuilder.replaceGeometry(geometry?.coreEnvelope)
    }

    /**
     * Converts the builder to an immutable geometry.
     *
     * @return The geometry defined by the builder.
     */
    override fun toGeometry(): Envelope {
        // The cast throws ClassCastException if the core returns a non-envelope geometry. `!!`
        // throws if the wrapper yields null.
        return Envelope.Factory.convertToPublic(coreEnvelopeBuilder.toGeometry() as CoreEnvelope)!!
    }

    /**
     * Unions the coordinates of the point input to the existing coordinates of this envelope.
     *
     * @param point the point that is unioned to this envelope
     */
    fun union(point: Point) {
        coreEnvelopeBuilder.unionWithPoint(point.corePoint)
    }

    /**
     * Returns a new Envelope wrapped from the core result. A null result from the core fails with
     * NullPointerException at `!!`.
     */
    internal fun adjustForWrapAround(): Envelope {
        return Envelope.Factory.convertToPublic(coreEnvelopeBuilder.adjustForWrapAround())!!
    }
}
