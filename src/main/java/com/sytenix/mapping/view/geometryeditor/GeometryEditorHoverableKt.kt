package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Creates a [CoreArray] from the contents of this [Iterable<GeometryEditorHoverable>].
 *
 * The type of [CoreArray] will be determined by the content of the [Iterable].
 */
internal fun Iterable<GeometryEditorHoverable>.createCoreArray(): CoreArray {
    // The element type comes from the first item only. An empty iterable yields VARIANT, and a
    // first item that is not a GeometryEditorElement throws.
    return when (val coreElementType = coreElementType()) {
        // Every item is cast, so a non-element anywhere after the first item throws
        // UnsupportedOperationException.
        CoreElementType.GEOMETRYEDITORELEMENT -> map {
            it.toPublicClass<GeometryEditorElement>()
        }.createCoreArray(coreElementType)
        // This branch is reached only for an empty iterable, because a non-empty one either yields
        // GEOMETRYEDITORELEMENT or throws.
        CoreElementType.VARIANT -> map {
            it
        }.createCoreArray(coreElementType)
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeometryEditorHoverable> to a CoreArray.")
    }
}

/**
 * Creates a [CoreVector] from the contents of this [Iterable<GeometryEditorHoverable>].
 *
 * The type of [CoreVector] will be determined by the content of the [Iterable].
 */
internal fun Iterable<GeometryEditorHoverable>.createCoreVector(): CoreVector {
    return when (val coreElementType = coreElementType()) {
        CoreElementType.GEOMETRYEDITORELEMENT -> map {
            it.toPublicClass<GeometryEditorElement>()
        }.createCoreVector(coreElementType)
        CoreElementType.VARIANT -> map {
            it
        }.createCoreVector(coreElementType)
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeometryEditorHoverable> to a CoreVector.")
    }
}

/** The [CoreElement] for the given GeometryEditorHoverable. */
internal val GeometryEditorHoverable.coreElement: CoreElement
    get() {
        // Only GeometryEditorElement instances have a core element. Any other
        // GeometryEditorHoverable throws.
        if (this !is GeometryEditorElement) {
            throw UnsupportedOperationException("Cannot convert GeometryEditorHoverable to CoreElement")
        }
        return coreElementForGeometryEditorElement
    }

/**
 * Casts this [GeometryEditorHoverable] to its public class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> GeometryEditorHoverable.toPublicClass(): T {
    // This confirms only that the receiver is a GeometryEditorElement.
    if (this !is GeometryEditorElement) {
        throw UnsupportedOperationException("Cannot convert GeometryEditorHoverable to a public class")
    }
    // T is erased, so this cast does not check T at runtime. A mismatched T fails later with
    // ClassCastException where the result is used.
    return this as T
}

/**
 * Gets the [CoreElementType] that corresponds to this [GeometryEditorHoverable].
 */
@Throws(UnsupportedOperationException::class)
internal fun GeometryEditorHoverable.coreElementType(): CoreElementType {
    return when (this) {
        is GeometryEditorElement -> CoreElementType.GEOMETRYEDITORELEMENT
        else -> throw UnsupportedOperationException("Cannot convert GeometryEditorHoverable to CoreElementType.")
    }
}

/**
 * Gets the [CoreElementType] that corresponds to this [Iterable<GeometryEditorHoverable>].
 *
 * This is determined by the type of the first item in the [Iterable].
 * If this can't be determined, `CoreElementType.VARIANT` is used instead.
 */
internal fun Iterable<GeometryEditorHoverable>.coreElementType() =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
