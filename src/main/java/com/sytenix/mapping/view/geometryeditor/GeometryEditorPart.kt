package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Part
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An element for a part of a geometry during editing.
 */

public class GeometryEditorPart internal constructor(internal val coreGeometryEditorPart: CoreGeometryEditorPart) :
    GeometryEditorElement(coreGeometryEditorPart) {

    /** The Part for this GeometryEditorPart, created once and cached.  */
    public val part: Part
        get() {
            // Every read after the first returns this same Part instance.
            if (::_part.isInitialized) return _part
            // The !! throws NullPointerException if the core part converts to null. Nothing is
            // cached in that case, so the next read tries again.
            _part = Part.Factory.convertToPublic(coreGeometryEditorPart.part)!!
            return _part
        }

    private lateinit var _part: Part

    /**
     * The index of the Part for this GeometryEditorPart.
     */
    public val partIndex: Int
        get() = coreGeometryEditorPart.partIndex.toInt()

    internal object Factory : WrappingFactory<CoreGeometryEditorPart, GeometryEditorPart>(
        ::GeometryEditorPart
    )
}
