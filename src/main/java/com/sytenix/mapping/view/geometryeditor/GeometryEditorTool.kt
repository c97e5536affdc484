package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorTool

/**
 * Base class to represent a tool for performing actions
 * on the GeometryEditor.
 */
public sealed class GeometryEditorTool(
    internal val coreGeometryEditorTool: CoreGeometryEditorTool
) {

    // The geometry editor tool's configurable style
    private lateinit var _style: GeometryEditorStyle
    /**
     * The first read wraps and caches the core tool's style. The !! makes a null style from the
     * core throw instead of returning null.
     */
    public var style: GeometryEditorStyle
        get() = if (::_style.isInitialized) _style else GeometryEditorStyle.Factory.convertToPublic(coreGeometryEditorTool.style)!!.also {
                _style = it
            }
        set(value) {
            // The wrapper is cached before its core style is assigned, so later reads return this
            // same instance.
            _style = value
            coreGeometryEditorTool.style = _style.coreGeometryEditorStyle
        }

    // the type of tool
    internal val objectType: GeometryEditorToolType
        get() = GeometryEditorToolType.Factory.convertToPublic(coreGeometryEditorTool.objectType)

    public object Factory : GeometryEditorToolFactory()
}
