/*
 * Wraps a core reticle interaction configuration and exposes a subset of the switches that
 * InteractionConfiguration offers. Each property reads and writes the wrapped core object
 * directly, with no local copy. ReticleVertexTool caches one such wrapper, and when its
 * configuration is replaced it hands the new wrapper's core object to its own core tool, so later
 * edits through that wrapper reach the tool.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreReticleInteractionConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/** These configurations affect the tools that require and operate upon the behavior of the reticle
 * element of a [GeometryEditor] ([ReticleVertexTool] and [ProgrammaticReticleTool])
 */
public class ReticleInteractionConfiguration internal constructor(
  internal val coreReticleInteractionConfiguration: CoreReticleInteractionConfiguration
) {

  public var allowDeletingSelectedElement: Boolean
    get() = coreReticleInteractionConfiguration.allowDeletingSelectedElement
    set(value) {
      coreReticleInteractionConfiguration.allowDeletingSelectedElement = value
    }

  public var allowMidVertexSelection: Boolean
    get() = coreReticleInteractionConfiguration.allowMidVertexSelection
    set(value) {
      coreReticleInteractionConfiguration.allowMidVertexSelection = value
    }

  public var allowMovingSelectedElement: Boolean
    get() = coreReticleInteractionConfiguration.allowMovingSelectedElement
    set(value) {
      coreReticleInteractionConfiguration.allowMovingSelectedElement = value
    }

  public var allowPartCreation: Boolean
    get() = coreReticleInteractionConfiguration.allowPartCreation
    set(value) {
      coreReticleInteractionConfiguration.allowPartCreation = value
    }

  public var allowVertexCreation: Boolean
    get() = coreReticleInteractionConfiguration.allowVertexCreation
    set(value) {
      coreReticleInteractionConfiguration.allowVertexCreation = value
    }

  public var allowVertexSelection: Boolean
    get() = coreReticleInteractionConfiguration.allowVertexSelection
    set(value) {
      coreReticleInteractionConfiguration.allowVertexSelection = value
    }

  /**
   * A new instance is tied to no tool until it is assigned to a ReticleVertexTool's configuration.
   */
  public constructor() : this(CoreReticleInteractionConfiguration())

  /**
   * Wraps an existing core object, as ReticleVertexTool does the first time its configuration is
   * read.
   */
  internal object Factory : WrappingFactory<CoreReticleInteractionConfiguration, ReticleInteractionConfiguration>(
    { ReticleInteractionConfiguration(it) })
}
