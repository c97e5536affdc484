@file:JvmName("FloorAwareKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISSceneLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.coreElementForLayer

/**
 * Returns the CoreElementType of this FloorAware. Currently the only types that are
 * FloorAware are ArcGISSceneLayer and FeatureLayer which are CoreElementType.Layer, only
 * types of Layer have a corresponding CoreElementType and therefore any other type
 * will throw an UnsupportedOperationException.
 */
internal fun FloorAware.coreElementType(): CoreElementType {
    // Only a Layer has a core element type. Any other FloorAware throws.
    return when (this) {
        is Layer -> CoreElementType.LAYER
        else -> throw UnsupportedOperationException("Cannot convert FloorAware to CoreElementType.")
    }
}

/**
 * Returns the CoreElementType of an Iterable<FloorAware>. Only ArcGISSceneLayer and FeatureLayer
 * implement FloorAware, the CoreElementType of these types is [CoreElementType.LAYER] and
 * therefore if the first item is not a Layer then this will throw an UnsupportedOperationException.
 * An empty Iterable has the type [CoreElementType.VARIANT].
 */
internal fun Iterable<FloorAware>.coreElementType(): CoreElementType {
    // Only the first element decides the type. A later element that is not a Layer is rejected by
    // toPublicClass during mapping, not here. An empty Iterable gives VARIANT.
    return this.firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Creates a CoreArray from this Iterable<FloorAware>. If the Iterable is empty
 * this will create a variant array. If the type is a layer then it will convert the FloorAware
 * object to the corresponding public class using toPublicClass (ArcGISSceneLayer or
 * FeatureLayer).
 */
internal fun Iterable<FloorAware>.createCoreArray(): CoreArray {
    val coreElementType = coreElementType()
    val list = when (coreElementType) {
        // toPublicClass throws for any element that is neither ArcGISSceneLayer nor FeatureLayer,
        // even when the first element passed.
        CoreElementType.LAYER -> this.map { it.toPublicClass<Layer>() }
        // This branch is reached only for an empty Iterable, because a first element that is not a
        // Layer has already thrown. The resulting list is empty.
        CoreElementType.VARIANT -> this.map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FloorAware> to a CoreArray.")
    }
    return list.createCoreArray(coreElementType())
}

/**
 * Creates a CoreVector from this Iterable<FloorAware>. If the Iterable is empty
 * this will create a variant vector. If the type is a layer then it will convert the FloorAware
 * object to the corresponding public class using toPublicClass (ArcGISSceneLayer or
 * FeatureLayer).
 */
internal fun Iterable<FloorAware>.createCoreVector(): CoreVector {
    val coreElementType = coreElementType()
    val list = when (coreElementType) {
        // The same element rules apply as in createCoreArray.
        CoreElementType.LAYER -> this.map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> this.map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FloorAware> to a CoreVector.")
    }
    return list.createCoreVector(coreElementType())
}

/**
 * Returns the CoreElement corresponding to this FloorAware. Currently the only types
 * that are FloorAware (Layers) are supported and will return their corresponding CoreElement.
 */
internal val FloorAware.coreElement: CoreElement
    get() {
        // As with coreElementType, only a Layer is accepted.
        return when (this) {
            is Layer -> this.coreElementForLayer
            else -> throw UnsupportedOperationException("Cannot convert FloorAware to CoreElement")
        }
    }

/**
 * Returns the Layer public class that corresponds to the internal FloorAware class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> FloorAware.toPublicClass(): T {
    return when (this) {
        is ArcGISSceneLayer, is FeatureLayer -> {
            // The cast to T is unchecked, so a mismatched T fails later where the value is used,
            // not here.
            this as T
        }
        else -> throw UnsupportedOperationException("Cannot convert FloorAware to a public class")
    }
}
