package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorHoverable

/**
 * Wraps a [CoreGeometryEditorHoverable] and implements the [GeometryEditorHoverable] interface.
 *
 * This is used by the [GeometryEditorElement] base class as its [GeometryEditorHoverable] delegate.
 */
internal class GeometryEditorHoverableImpl(internal val coreGeometryEditorHoverable: CoreGeometryEditorHoverable) : GeometryEditorHoverable
