package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreReticleTool

/**
 * A [GeometryEditorTool] that requires the [GeometryEditor]'s reticle element.
 *
 * Tools that require this reticle's location, like [ProgrammaticReticleTool] and
 * [ReticleVertexTool] are intended to be used in the context of a UI with separate panning or
 * seeking controls.
 */
public sealed class ReticleTool(
  internal val coreReticleTool: CoreReticleTool
) : GeometryEditorTool(coreReticleTool) {

  /**
   * The reticle is cached so repeated reads return the same wrapper.
   */
  private var _reticle: GeometryEditorReticle? = null

  /** The [GeometryEditorReticle] element used by this tool. */
  public var reticle: GeometryEditorReticle
    get() = _reticle ?: GeometryEditorReticle.Factory.convertToPublic(coreReticleTool.reticle)!!
      .also { _reticle = it }
    set(value) {
      // The cache is set before the core object, so a later read returns value itself rather than
      // a new wrapper.
      _reticle = value
      coreReticleTool.reticle = value.coreGeometryEditorReticle
    }

  internal object Factory : ReticleToolFactory()
}
