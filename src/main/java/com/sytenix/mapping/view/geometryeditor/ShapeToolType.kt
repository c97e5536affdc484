/*
 * Maps the native shape tool type enum onto a sealed set of singleton objects, one per supported
 * shape, each keeping its native value so it can be handed back to the native layer; Factory does
 * the reverse lookup from a native value to its singleton.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreShapeToolType

/**
 * Types of 2D shapes that can be created.
 */
public sealed class ShapeToolType(internal val coreShapeToolType: CoreShapeToolType) {

    /**
     * An arrow shape.
     */
    public object Arrow: ShapeToolType(CoreShapeToolType.ARROW)

    /**
     * An ellipse shape.
     */
    public object Ellipse: ShapeToolType(CoreShapeToolType.ELLIPSE)

    /**
     * A rectangle shape.
     */
    public object Rectangle: ShapeToolType(CoreShapeToolType.RECTANGLE)

    /**
     * A triangle shape.
     */
    public object Triangle: ShapeToolType(CoreShapeToolType.TRIANGLE)

    internal object Factory {
        /**
         * Each call returns the shared singleton, so results can be compared by identity.
         */
        fun convertToPublic(coreShapeToolType: CoreShapeToolType): ShapeToolType {
            // Any native value other than these four throws IllegalArgumentException instead of
            // returning null.
            return when (coreShapeToolType) {
                CoreShapeToolType.ARROW -> Arrow
                CoreShapeToolType.ELLIPSE -> Ellipse
                CoreShapeToolType.RECTANGLE -> Rectangle
                CoreShapeToolType.TRIANGLE -> Triangle
                else -> throw IllegalArgumentException("Could not convert internal CoreShapeToolType enum value to public type.")
            }
        }
    }
}
