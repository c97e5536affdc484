package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreGeometryEditorElement

/**
 * An element in the geometry editor.
 */
public sealed class GeometryEditorElement(
    internal val coreGeometryEditorElement: CoreGeometryEditorElement
) : GeometryEditorHoverable by GeometryEditorHoverableImpl(coreGeometryEditorElement) {

    /**
     * Returns true if this element can be deleted, false otherwise.
     */
    public val canDelete: Boolean
        get() = coreGeometryEditorElement.canDelete

    /**
     * Returns true if this element can be moved, false otherwise.
     */
    public val canMove: Boolean
        get() = coreGeometryEditorElement.canMove

    /**
     * Returns true if this element can be rotated, false otherwise.
     */
    public val canRotate: Boolean
        get() = coreGeometryEditorElement.canRotate

    /**
     * Returns true if this element can be scaled, false otherwise.
     */
    public val canScale: Boolean
        get() = coreGeometryEditorElement.canScale

    /** The extent of this element, converted once and cached. */
    private var _extent: Envelope? = null
    /**
     * The getter caches the first converted envelope. Later reads return that same instance and do
     * not query the core element again.
     */
    public val extent: Envelope
        get() {
            if (_extent == null) {
                // This throws NullPointerException if the core extent converts to null, so a
                // non-null result is required here.
                _extent = Envelope.Factory.convertToPublic(coreGeometryEditorElement.extent)!!
            }
            return _extent!!
        }

    /** The type of this object. */
    internal val objectType: GeometryEditorElementType
        get() = GeometryEditorElementType.convertToPublic(coreGeometryEditorElement.objectType)

    /**
     * Calls to GeometryEditorElement.convertToPublic go through this factory, which picks the
     * concrete subclass from the core type tag.
     */
    internal companion object Factory : GeometryEditorElementFactory()
}
