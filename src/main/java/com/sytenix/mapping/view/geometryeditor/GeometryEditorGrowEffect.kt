package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorGrowEffect
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geometry editor grow effect.
 */
public class GeometryEditorGrowEffect internal constructor(internal val coreGeometryEditorGrowEffect: CoreGeometryEditorGrowEffect) {

    /**
     * Creates a new core grow effect holding the core object's default settings.
     */
    public constructor() : this(
        CoreGeometryEditorGrowEffect()
    )

    /** Indicates whether the grow effect applies to mid-vertices. */
    public var applyToMidVertices: Boolean
        get() = coreGeometryEditorGrowEffect.applyToMidVertices
        set(value) {
            // Setters write straight to the core object, and getters read from it. No separate
            // copy is kept, so both always agree.
            coreGeometryEditorGrowEffect.applyToMidVertices = value
        }

    /** Indicates whether the grow effect applies to vertices. */
    public var applyToVertices: Boolean
        get() = coreGeometryEditorGrowEffect.applyToVertices
        set(value) {
            coreGeometryEditorGrowEffect.applyToVertices = value
        }

    internal companion object Factory : WrappingFactory<CoreGeometryEditorGrowEffect, GeometryEditorGrowEffect>(
        ::GeometryEditorGrowEffect
    )
}
