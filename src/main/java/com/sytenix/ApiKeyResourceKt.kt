package com.sytenix

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.data.coreElementForServiceFeatureTable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.BasemapStylesService
import com.sytenix.mapping.layers.ArcGISSceneLayer
import com.sytenix.mapping.layers.ArcGISTiledLayer
import com.sytenix.mapping.layers.ArcGISVectorTiledLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesTask
import com.sytenix.tasks.geocode.LocatorTask
import com.sytenix.tasks.geodatabase.GeodatabaseSyncTask
import com.sytenix.tasks.networkanalysis.ClosestFacilityTask
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.tasks.networkanalysis.ServiceAreaTask
import com.sytenix.tasks.tilecache.ExportTileCacheTask

/**
 * Returns the [CoreElementType] for the receiver.
 *
 * @throws UnsupportedOperationException if no corresponding [CoreElementType] can be found.
 */
internal fun ApiKeyResource.coreElementType(): CoreElementType =
    when (this) {
        is ServiceFeatureTable -> CoreElementType.SERVICEFEATURETABLE
        is Layer -> CoreElementType.LAYER
        else -> throw UnsupportedOperationException("Cannot convert ApiKeyResource to CoreElementType.")
    }

/**
 * Returns the [CoreElementType] of the first resource, or [CoreElementType.VARIANT] if there is none.
 *
 * @throws UnsupportedOperationException if no corresponding [CoreElementType] can be found.
 */
internal fun Iterable<ApiKeyResource>.coreElementType(): CoreElementType =
          this.firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Creates a CoreArray for the given [ApiKeyResource]s.
 *
 * @return The created CoreArray.
 * @throws UnsupportedOperationException if the resources cannot be converted.
 */
internal fun Iterable<ApiKeyResource>.createCoreArray(): CoreArray {
    // Only the first resource decides the element type. Every later resource must be of the same
    // kind and accepted by toPublicClass, or the cast or toPublicClass throws. A Layer subclass
    // missing from toPublicClass's list throws even when it comes first. An empty iterable maps to
    // VARIANT and gives an empty list.
    val elements = when (coreElementType()) {
        CoreElementType.SERVICEFEATURETABLE -> map { it.toPublicClass<Any?>() as ServiceFeatureTable }
        CoreElementType.LAYER -> map { it.toPublicClass<Any?>() as Layer }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<ApiKeyResource> to a CoreArray.")
    }
    // The type is read again from the first element, so the Iterable must give the same first
    // element each time it is iterated.
    return elements.createCoreArray(coreElementType())
}

/**
 * Creates a CoreVector for the given [ApiKeyResource]s.
 *
 * @return The created CoreVector.
 * @throws UnsupportedOperationException if the resources cannot be converted.
 */
internal fun Iterable<ApiKeyResource>.createCoreVector(): CoreVector {
    // Same rules as createCoreArray: the first resource fixes the type, and an empty iterable
    // becomes an empty VARIANT vector.
    val elements = when (coreElementType()) {
        CoreElementType.SERVICEFEATURETABLE -> map { it.toPublicClass<Any?>() as ServiceFeatureTable }
        CoreElementType.LAYER -> map { it.toPublicClass<Any?>() as Layer }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<ApiKeyResource> to a CoreVector.")
    }
    return elements.createCoreVector(coreElementType())
}

/**
 * Returns the receiver as a CoreElement. This can be called on [ServiceFeatureTable] and [Layer].
 *
 * @throws UnsupportedOperationException for any other type.
 */
internal val ApiKeyResource.coreElement: CoreElement
    get() = when (this) {
        is ServiceFeatureTable -> this.coreElementForServiceFeatureTable
        is Layer -> this.coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert ApiKeyResource to CoreElement")
    }

/**
 * Handles the runtime conversion from [ApiKeyResource] to the public class' type.
 * @throws UnsupportedOperationException if conversion cannot be completed.
 */
fun<T> ApiKeyResource.toPublicClass(): T {
    // The cast to T is unchecked because of type erasure, so a wrong T fails only where the caller
    // uses the result. Any type not listed throws, including Layer subclasses other than the three
    // named here.
    return when (this) {
        is Basemap -> this as T
        is BasemapStylesService -> this as T
        is ClosestFacilityTask -> this as T
        is ExportTileCacheTask -> this as T
        is ExportVectorTilesTask -> this as T
        is ServiceFeatureTable -> this as T
        is GeodatabaseSyncTask -> this as T
        is ArcGISSceneLayer -> this as T
        is ArcGISTiledLayer -> this as T
        is ArcGISVectorTiledLayer -> this as T
        is LocatorTask -> this as T
        is RouteTask -> this as T
        is ServiceAreaTask -> this as T
        else -> {
            throw UnsupportedOperationException("Cannot convert ApiKeyResource to a public class")
        }
    }
}
