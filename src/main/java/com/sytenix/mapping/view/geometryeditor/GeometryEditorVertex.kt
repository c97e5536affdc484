package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.WrappingFactory

/** Represents a vertex (point) in a geometry. */
public class GeometryEditorVertex internal constructor(internal val coreGeometryEditorVertex: CoreGeometryEditorVertex) :
  GeometryEditorElement(coreGeometryEditorVertex) {

  /** The zero-based index of the part that this vertex is part of. */
  public val partIndex: Int
    get() = coreGeometryEditorVertex.partIndex.toInt()

  /**
   * The point is wrapped once and cached, so later reads return the same Point instance. partIndex
   * and vertexIndex are read from the core vertex every time.
   */
  private var _point: Point? = null

  /** The vertex's geometry. */
  public val point: Point
    get() = _point
      ?: Point.Factory.convertToPublic(coreGeometryEditorVertex.point)!!.also { _point = it }

  /** The zero-based index of the vertex in its part. */
  public val vertexIndex: Int
    get() = coreGeometryEditorVertex.vertexIndex.toInt()

  /**
   * Wraps an existing core vertex into this public type.
   */
  internal object Factory : WrappingFactory<CoreGeometryEditorVertex, GeometryEditorVertex>({ GeometryEditorVertex(it) })
}
