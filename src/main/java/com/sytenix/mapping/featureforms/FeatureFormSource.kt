package com.sytenix.mapping.featureforms

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.SubtypeSubtable
import com.sytenix.data.coreElementForArcGISFeatureTable
import com.sytenix.data.coreElementForSubtypeSubtable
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

/** Identifies the public type of the [FeatureFormSource]. */
/**
 * A source of a feature form definition: a feature layer, a feature table, a subtype sublayer or
 * a subtype subtable.
 */
public interface FeatureFormSource {
    /** The definition of the form the source's features are edited with, or null if it has none. */
    public val featureFormDefinition: FeatureFormDefinition?
}

internal fun FeatureFormSource.coreElementType(): CoreElementType = when (this) {
    is SubtypeSublayer -> CoreElementType.SUBTYPESUBLAYER
    is ArcGISFeatureTable -> CoreElementType.ARCGISFEATURETABLE
    is Layer -> CoreElementType.LAYER
    is SubtypeSubtable -> CoreElementType.SUBTYPESUBTABLE
    else -> throw UnsupportedOperationException(
        "Cannot convert FeatureFormSource to CoreElementType."
    )
}

/** Identifies the element type of an iterable of [FeatureFormSource]. */
internal fun Iterable<FeatureFormSource>.coreElementType(): CoreElementType =
    this.firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/** Creates a new [CoreArray] from a collection of the Form sources. */
internal fun Iterable<FeatureFormSource>.createCoreArray(): CoreArray {
    // The element type comes from the first source only, and every later source is converted as
    // that type. An empty iterable gives VARIANT.
    val elementType = this.coreElementType()
    // toPublicClass accepts only SubtypeSublayer, ArcGISFeatureTable, FeatureLayer and
    // SubtypeSubtable, so a source of any other type makes this map throw
    // UnsupportedOperationException.
    val platformObjects = this.map { source ->
        when (elementType) {
            CoreElementType.SUBTYPESUBLAYER -> source.toPublicClass<SubtypeSublayer>()
            CoreElementType.ARCGISFEATURETABLE -> source.toPublicClass<ArcGISFeatureTable>()
            CoreElementType.LAYER -> source.toPublicClass<Layer>()
            CoreElementType.SUBTYPESUBTABLE -> source.toPublicClass<SubtypeSubtable>()
            // Reached only for an empty iterable, because a non-empty one yields one of the four
            // types above or throws. No source is ever returned here.
            CoreElementType.VARIANT -> source
            else -> throw UnsupportedOperationException(
                "Cannot convert Iterable<FeatureFormSource> to a CoreArray."
            )
        }
    }
    // Passing the element type keeps the array typed even when it holds no elements.
    return platformObjects.createCoreArray(elementType)
}

/** Creates a new [CoreVector] from a collection of the Form sources. */
internal fun Iterable<FeatureFormSource>.createCoreVector(): CoreVector {
    // Built by the same rules as createCoreArray: the first source sets the type for all, and
    // empty input gives VARIANT.
    val elementType = this.coreElementType()
    val platformObjects = this.map { source ->
        when (elementType) {
            CoreElementType.SUBTYPESUBLAYER -> source.toPublicClass<SubtypeSublayer>()
            CoreElementType.ARCGISFEATURETABLE -> source.toPublicClass<ArcGISFeatureTable>()
            CoreElementType.LAYER -> source.toPublicClass<Layer>()
            CoreElementType.SUBTYPESUBTABLE -> source.toPublicClass<SubtypeSubtable>()
            CoreElementType.VARIANT -> source
            else -> throw UnsupportedOperationException(
                "Cannot convert Iterable<FeatureFormSource> to a CoreVector."
            )
        }
    }
    return platformObjects.createCoreVector(elementType)
}

/**
 * Returns the core element instance representing the current [FeatureFormSource] instance.
 */
internal val FeatureFormSource.coreElement: CoreElement
    get() = when (this) {
        is SubtypeSublayer -> coreElementForSubtypeSublayer
        is ArcGISFeatureTable -> coreElementForArcGISFeatureTable
        is Layer -> coreElementForLayer
        is SubtypeSubtable -> coreElementForSubtypeSubtable
        else -> throw UnsupportedOperationException(
            "Cannot convert FeatureFormSource to CoreElement"
        )
    }

/**
 * Returns the public type of the [FeatureFormSource].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> FeatureFormSource.toPublicClass(): T = when (this) {
    is SubtypeSublayer, is ArcGISFeatureTable, is FeatureLayer, is SubtypeSubtable -> this as T
    else -> throw UnsupportedOperationException("Cannot convert FeatureFormSource to a public class")
}
