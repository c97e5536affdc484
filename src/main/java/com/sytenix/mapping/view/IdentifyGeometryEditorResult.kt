package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyGeometryEditorResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.geometryeditor.GeometryEditorElement

/**
 * The geometry editor elements found by an identify of a [MapView]'s geometry editor.
 */
public class IdentifyGeometryEditorResult private constructor(
    internal val coreIdentifyGeometryEditorResult: CoreIdentifyGeometryEditorResult
) {
    /** The elements found, topmost first. */
    public val elements: List<GeometryEditorElement>
        get() = coreIdentifyGeometryEditorResult.elements.convertToPublic()

    internal object Factory :
        WrappingFactory<CoreIdentifyGeometryEditorResult, IdentifyGeometryEditorResult>(::IdentifyGeometryEditorResult)
}
