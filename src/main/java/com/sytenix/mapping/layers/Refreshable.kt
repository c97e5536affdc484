package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray as createCoreArrayFromCollection
import com.sytenix.internal.platformextensions.createCoreVector as createCoreVectorFromCollection

/**
 * A layer whose content is refreshed from its source at an interval.
 */
public interface Refreshable {
    /**
     * The interval in milliseconds at which the content is refreshed, or null when it is not.
     */
    public var refreshInterval: Long?
}

/**
 * Returns this refreshable's CoreElementType.
 *
 * @throws UnsupportedOperationException if the Refreshable type is unknown.
 */
internal fun Refreshable.coreElementType(): CoreElementType = when (this) {
    is Layer -> CoreElementType.LAYER
    else -> throw UnsupportedOperationException(
        "Cannot convert Refreshable to CoreElementType.",
    )
}

/**
 * Creates a CoreVector from this Iterable<Refreshable>.
 *
 * @throws UnsupportedOperationException when this Iterable<Refreshable> cannot be converted to
 * a public class.
 */
internal fun Iterable<Refreshable>.createCoreVector(): CoreVector {
    // The element type comes from the first item only. A non-empty iterable gives LAYER or throws.
    // Each item then goes through toPublicClass, which accepts only four layer types and throws
    // for any other Layer.
    val collection: Collection<Any> = when (this.coreElementType()) {
        CoreElementType.LAYER -> map { refreshable ->
            refreshable.toPublicClass<Layer>()
        }

        // This branch is reached only for an empty iterable, so it maps to an empty collection.
        CoreElementType.VARIANT -> map { refreshable -> refreshable }

        else -> throw UnsupportedOperationException("Cannot convert Iterable<Refreshable> to a CoreVector.")
    }
    // The element type is computed again here and gives the same result as above.
    return collection.createCoreVectorFromCollection(this.coreElementType())
}

/**
 * Creates a CoreArray from an Iterable<Refreshable>.
 *
 * @throws UnsupportedOperationException when this Iterable<Refreshable> cannot be converted to
 * a public class.
 */
internal fun Iterable<Refreshable>.createCoreArray(): CoreArray {
    // Follows the same rules as createCoreVector: the first item decides the type, and an empty
    // iterable gives VARIANT.
    val collection: Collection<Any> = when (this.coreElementType()) {
        CoreElementType.LAYER -> map { refreshable ->
            refreshable.toPublicClass<Layer>()
        }

        // This branch is reached only when the iterable is empty.
        CoreElementType.VARIANT -> map { refreshable -> refreshable }

        else -> throw UnsupportedOperationException("Cannot convert Iterable<Refreshable> to a CoreArray.")
    }
    return collection.createCoreArrayFromCollection(this.coreElementType())
}

/**
 * Returns the first item's CoreElementType from this Iterable<Refreshable>.
 * If no items, returns CoreElementType.VARIANT.
 */
internal fun Iterable<Refreshable>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * The CoreElement of this Refreshable instance.
 *
 * @throws UnsupportedOperationException if the Refreshable type is unknown.
 */
internal val Refreshable.coreElement: CoreElement
    get() = when (this) {
        is Layer -> this.coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert Refreshable to CoreElement")
    }

/**
 * Casts a Refreshable to a public class of type T.
 *
 * @throws UnsupportedOperationException if the Refreshable is not one of the supported layer types.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Refreshable.toPublicClass(): T = when (this) {
    is ArcGISMapImageLayer, is ArcGISTiledLayer, is FeatureLayer, is WmsLayer -> this as T
    else -> throw UnsupportedOperationException("Cannot convert Refreshable to a public class")
}
