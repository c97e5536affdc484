package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [GeometryEditorTool] that creates and edits geometries vertex by vertex.
 */
public class VertexTool internal constructor(internal val coreVertexTool: CoreVertexTool) :
  GeometryEditorTool(coreVertexTool) {

  public constructor() : this(CoreVertexTool())

  internal object Factory : WrappingFactory<CoreVertexTool, VertexTool>({ VertexTool(it) })
}
