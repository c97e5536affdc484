package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInsets
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Distances from the left, right, top and bottom edges.
 */
public class Insets internal constructor(
    /**
     * The internal [CoreInsets] from which this [Insets] was created.
     */
    internal val coreInsets: CoreInsets
) {
    /**
     * The bottom value of the [Insets].
     */
    public var bottom: Double
        get() = coreInsets.bottom
        set(value) {
            // Setters write straight to coreInsets and Insets keeps no copy, so a read always
            // reflects the core value. isEmpty is also computed by the core. The constructor takes
            // left, right, top, bottom in that order, not left, top, right, bottom.
            coreInsets.bottom = value
        }

    /**
     * The empty status of the [Insets].
     */
    @get:JvmName("getIsEmpty")
    public val isEmpty: Boolean
        get() = coreInsets.isEmpty

    /**
     * The left value of the [Insets].
     */
    public var left: Double
        get() = coreInsets.left
        set(value) {
            coreInsets.left = value
        }

    /**
     * The right value of the [Insets].
     */
    public var right: Double
        get() = coreInsets.right
        set(value) {
            coreInsets.right = value
        }

    /**
     * The top value of the [Insets].
     */
    public var top: Double
        get() = coreInsets.top
        set(value) {
            coreInsets.top = value
        }

    /**
     * Creates [Insets] from the [left], [right], [top] and [bottom] values.
     */
    public constructor(
        left: Double,
        right: Double,
        top: Double,
        bottom: Double,
    ) : this(CoreInsets(left, right, top, bottom))

    /**
     * Wraps [CoreInsets] instances as [Insets].
     */
    public object Factory : WrappingFactory<CoreInsets, Insets>(::Insets)
}
