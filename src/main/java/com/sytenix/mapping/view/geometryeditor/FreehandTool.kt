package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A tool that allows for freehand drawing using a single touch point.
 */
public class FreehandTool public constructor(
  internal val coreFreehandTool: CoreFreehandTool
): GeometryEditorTool(coreFreehandTool) {

  /**
   * The interaction configuration of the freehand tool.
   */
  private var _configuration: InteractionConfiguration? = null
  /**
   * The first read wraps the core configuration and caches it, so later reads return that same
   * instance. A null core configuration throws at the !!.
   */
  public var configuration: InteractionConfiguration
    get() = _configuration ?:
    InteractionConfiguration.Factory.convertToPublic(coreFreehandTool.configuration)!!.also {
      _configuration = it
    }
    set(value) {
      // The cache is set alongside the core value, so the next read returns this exact instance.
      _configuration = value
      coreFreehandTool.configuration = value.coreInteractionConfiguration
    }

  /**
   * Creates a new FreehandTool with a default state.
   */
  public constructor() : this(CoreFreehandTool())

  internal object Factory : WrappingFactory<CoreFreehandTool, FreehandTool>(
    ::FreehandTool
  )
}
