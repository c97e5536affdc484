/*
 * Prepares TimeAware items for the native layer as core arrays, vectors or elements. A
 * collection's element type comes from its first item alone: an empty iterable counts as VARIANT,
 * a Layer counts as LAYER, and any other TimeAware throws. The array and vector builders map the
 * items by that type, then hand the list and the type to the platform helpers.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISMapImageLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.KmlLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.WmsLayer
import com.sytenix.mapping.layers.coreElementForLayer

/**
 * Converts an Iterable<TimeAware> object to a CoreArray.
 */
internal fun Iterable<TimeAware>.createCoreArray(): CoreArray =
    when (this.coreElementType()) {
            // For a LAYER collection each item is cast through toPublicClass, so a Layer that is
            // not one of the five listed subclasses throws.
            CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
            // This branch is reached only for an empty iterable, because coreElementType never
            // returns VARIANT when there is a first item, and the empty list passes through
            // unchanged.
            CoreElementType.VARIANT -> map { it }
            else -> throw UnsupportedOperationException("Cannot convert Iterable<TimeAware> to a CoreArray.")
        }.createCoreArray(coreElementType = coreElementType())

/**
 * Converts an Iterable<TimeAware> object to a CoreVector.
 */
internal fun Iterable<TimeAware>.createCoreVector(): CoreVector =
    when (this.coreElementType()) {
            // Mirrors createCoreArray, and coreElementType is computed twice per call, each time
            // reading only the first item.
            CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
            CoreElementType.VARIANT -> map { it }
            else -> throw UnsupportedOperationException("Cannot convert Iterable<TimeAware> to a CoreVector.")
        }.createCoreVector(coreElementType = coreElementType())

/**
 * Gets the CoreElementType determined by Iterable<TimeAware>'s first element.
 */
internal fun Iterable<TimeAware>.coreElementType(): CoreElementType =
    (firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT)

/**
 * Converts a TimeAware to a CoreElementType.
 */
internal fun TimeAware.coreElementType(): CoreElementType =
    when (this) {
        is Layer -> CoreElementType.LAYER

        else -> throw UnsupportedOperationException("Cannot convert TimeAware to CoreElementType.")
    }

/**
 * Converts a TimeAware to a CoreElement.
 */
internal val TimeAware.coreElement: CoreElement
    get() = when(this){
        is Layer -> this.coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert TimeAware to CoreElement")
    }

/**
 * Converts a TimeAware to a public class of a given type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> TimeAware.toPublicClass(): T = when (this) {
    is ArcGISMapImageLayer -> this
    is FeatureLayer -> this
    is RasterLayer -> this
    is WmsLayer -> this
    is KmlLayer -> this

    else -> throw UnsupportedOperationException("Cannot convert TimeAware to a public class")
} as T
