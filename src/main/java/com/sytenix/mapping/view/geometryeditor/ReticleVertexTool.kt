package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreReticleVertexTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This tool requires and operates upon the behavior of the reticle (see [reticle]). It
 * can place vertices and select elements and parts. It is intended for use in a UI that
 * supports panning or seeking, and uses an offset reticle element to create and edit geometry.
 */
public class ReticleVertexTool internal constructor(internal val coreReticleVertexTool: CoreReticleVertexTool) :
  ReticleTool(coreReticleVertexTool) {

  /**
   * This is cached so repeated reads return the same configuration object, and flags set on it
   * reach the core tool.
   */
  private var _configuration: ReticleInteractionConfiguration? = null

  /** Via the configuration you can specify what kind of actions are allowed in the GeometryEditor.*/
  public var configuration: ReticleInteractionConfiguration
    get() = _configuration
      ?: ReticleInteractionConfiguration.Factory.convertToPublic(coreReticleVertexTool.configuration)!!
        .also { _configuration = it }
    set(value) {
      // Both the cache and the core object are replaced, so a later read returns value itself
      // instead of wrapping the core configuration again.
      _configuration = value
      coreReticleVertexTool.configuration = value.coreReticleInteractionConfiguration
    }

  public constructor() : this(CoreReticleVertexTool())

  internal object Factory :
    WrappingFactory<CoreReticleVertexTool, ReticleVertexTool>({ ReticleVertexTool(it) })
}
