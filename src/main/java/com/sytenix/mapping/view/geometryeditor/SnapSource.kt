package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.layers.coreElementForSubtypeSublayer
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay

/**
 * A source of geometry that the [GeometryEditor] can snap to: a [GraphicsOverlay], a [Layer] or a
 * [SubtypeSublayer].
 */
public interface SnapSource

/**
 * Returns the [CoreElementType] for this [SnapSource].
 */
@Throws(UnsupportedOperationException::class)
internal fun SnapSource.coreElementType(): CoreElementType = when (this) {
    is SubtypeSublayer -> CoreElementType.SUBTYPESUBLAYER
    is GraphicsOverlay -> CoreElementType.GRAPHICSOVERLAY
    is Layer -> CoreElementType.LAYER
    else -> throw UnsupportedOperationException("Cannot convert SnapSource to CoreElementType.")
    }

/**
 * Converts an [Iterable] of [SnapSource] to a [CoreVector] for access in C++.
 */
@Throws(UnsupportedOperationException::class)
internal fun Iterable<SnapSource>.createCoreVector(): CoreVector {
    // The element type comes from the first element only. All later elements go through the same
    // conversion, so every element must match the first one's kind.
    val convertedList = when (coreElementType()) {
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        // This branch is reached only for an empty iterable, because of the fallback in
        // coreElementType. The list passes through unchanged and gives an empty VARIANT container.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<SnapSource> to a CoreVector.")
    }
    // This recomputes the same type used to pick the conversion branch above, so the container
    // type and the element conversion always agree.
    return convertedList.createCoreVector(coreElementType())
}

/**
 * Converts an [Iterable] of [SnapSource] to a [CoreArray] for access in C++.
 */
@Throws(UnsupportedOperationException::class)
internal fun Iterable<SnapSource>.createCoreArray(): CoreArray {
    val convertedList = when (coreElementType()) {
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<SnapSource> to a CoreArray.")
    }
    return convertedList.createCoreArray(coreElementType())
}

/**
 * Converts an [Iterable] of [SnapSource] to a [CoreElementType] for access in C++.
 */
@Throws(UnsupportedOperationException::class)
internal fun Iterable<SnapSource>.coreElementType(): CoreElementType {
    // An empty iterable gives VARIANT instead of throwing. A non-empty one throws
    // UnsupportedOperationException when its first element is not a SubtypeSublayer,
    // GraphicsOverlay or Layer.
    return firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Returns this [SnapSource] as a [CoreElement].
 */
@get:Throws(UnsupportedOperationException::class)
internal val SnapSource.coreElement : CoreElement
    get() = when (this) {
        is SubtypeSublayer -> coreElementForSubtypeSublayer
        is GraphicsOverlay -> coreElementForGraphicsOverlay
        is Layer -> coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert SnapSource to CoreElement")
    }

/**
 * Converts a [SnapSource] to a type that can be cast to [CoreArray] or [CoreVector].
 */
@Throws(UnsupportedOperationException::class)
@Suppress("UNCHECKED_CAST")
internal fun <T> SnapSource.toPublicClass(): T {
    // Only these three types pass. Any other SnapSource throws UnsupportedOperationException,
    // including a Layer that is not a FeatureLayer.
    return when (this) {
        is SubtypeSublayer,
        is GraphicsOverlay,
        is FeatureLayer -> {
            // T is erased here, so this cast checks nothing at this point.
            this as T
        }
        else -> {
            throw UnsupportedOperationException("Cannot convert SnapSource to a public class")
        }
    }
}
