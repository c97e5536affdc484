package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilder

/**
 * Base class of the builders that create or change a geometry of type [T] step by step.
 */
public sealed class GeometryBuilder<T : Geometry>(internal val coreGeometryBuilder: CoreGeometryBuilder) {

    /**
     * True if the geometry being built has Z values.
     */
    public val hasZ: Boolean
        get() = coreGeometryBuilder.hasZ

    /**
     * Replaces the geometry being built by [geometry].
     */
    public abstract fun replaceGeometry(geometry: T?)

    /**
     * Returns the geometry built so far.
     */
    public abstract fun toGeometry(): T
}
