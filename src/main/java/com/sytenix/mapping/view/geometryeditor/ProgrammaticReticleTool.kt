package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreProgrammaticReticleTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This tool requires and operates upon the behavior of the reticle (see [reticle]). It can place
 * vertices, select elements and parts, and grab/drop geometry at the reticle's location. It
 * is intended to be driven programmatically, but can be used in UIs where a reticle
 * element is displayed to create and edit geometry.
 */
public class ProgrammaticReticleTool internal constructor(internal val coreProgrammaticReticleTool: CoreProgrammaticReticleTool) :
  ReticleTool(coreProgrammaticReticleTool) {

  /**
   * This reads and writes the core tool directly, with no local copy.
   */
  public var vertexCreationPreviewEnabled: Boolean
    get() = coreProgrammaticReticleTool.vertexCreationPreviewEnabled
    set(value) {
      coreProgrammaticReticleTool.vertexCreationPreviewEnabled = value
    }

  /**
   * These actions keep no state here. Every effect, including any change to the selection, happens
   * inside the core tool.
   */
  public fun pickUpSelectedElement() {
    coreProgrammaticReticleTool.pickUpSelectedElement()
  }

  public fun placeElementAtReticle() {
    coreProgrammaticReticleTool.placeElementAtReticle()
  }

  /**
   * The Boolean comes straight from the core tool and is returned unchanged.
   */
  public fun selectElementAtReticle(): Boolean {
    return coreProgrammaticReticleTool.selectElementAtReticle()
  }

  /**
   * Builds a new core tool, whereas the Factory wraps one that already exists.
   */
  public constructor() : this(CoreProgrammaticReticleTool())

  internal object Factory :
    WrappingFactory<CoreProgrammaticReticleTool, ProgrammaticReticleTool>(
      { ProgrammaticReticleTool(it) })
}
