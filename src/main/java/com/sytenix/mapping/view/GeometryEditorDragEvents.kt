package com.sytenix.mapping.view

/** A move of a geometry editor drag, at [screenCoordinate]. */
internal data class GeometryEditorDragMoveEvent(val screenCoordinate: DoubleXY)

/** The end of a geometry editor drag, at [screenCoordinate]. */
internal data class GeometryEditorDragEndEvent(val screenCoordinate: DoubleXY)
