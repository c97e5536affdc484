package com.sytenix.mapping.view.geometryeditor

/**
 * An object that the [GeometryEditor] can report as hovered: a [GeometryEditorElement].
 */
public interface GeometryEditorHoverable
