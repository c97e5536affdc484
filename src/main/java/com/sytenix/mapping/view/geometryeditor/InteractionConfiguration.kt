/*
 * Wraps a core interaction configuration object and exposes its switches as Kotlin properties and
 * methods. Every getter and setter forwards straight to the wrapped core object, so this wrapper
 * keeps no state of its own. As a result, a change made here is seen by anything else holding the
 * same core object. Scale mode is the only property that converts between a public type and its
 * core form, on both read and write. Instances come from the public no-argument constructor, which
 * creates a new core object, or from the internal Factory, which wraps an existing one.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreInteractionConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * These configurations affect the tools designed to provide interaction capabilities via a mouse or touch-driven UI:
 * [VertexTool], [RectangleTool], [FreehandTool] and [TransformTool].
 */
public class InteractionConfiguration internal constructor(internal val coreInteractionConfiguration: CoreInteractionConfiguration) {

  /**
   * No value is cached here: each read calls into the core object, so it reflects changes made
   * through any other holder of it.
   */
  public var allowDeletingSelectedElement: Boolean
    get() = coreInteractionConfiguration.allowDeletingSelectedElement
    set(value) {
      coreInteractionConfiguration.allowDeletingSelectedElement = value
    }

  public var allowGeometrySelection: Boolean
    get() = coreInteractionConfiguration.allowGeometrySelection
    set(value) {
      coreInteractionConfiguration.allowGeometrySelection = value
    }

  public var allowMidVertexSelection: Boolean
    get() = coreInteractionConfiguration.allowMidVertexSelection
    set(value) {
      coreInteractionConfiguration.allowMidVertexSelection = value
    }

  public var allowMovingSelectedElement: Boolean
    get() = coreInteractionConfiguration.allowMovingSelectedElement
    set(value) {
      coreInteractionConfiguration.allowMovingSelectedElement = value
    }

  public var allowPartCreation: Boolean
    get() = coreInteractionConfiguration.allowPartCreation
    set(value) {
      coreInteractionConfiguration.allowPartCreation = value
    }

  public var allowPartSelection: Boolean
    get() = coreInteractionConfiguration.allowPartSelection
    set(value) {
      coreInteractionConfiguration.allowPartSelection = value
    }

  public var allowRotatingSelectedElement: Boolean
    get() = coreInteractionConfiguration.allowRotatingSelectedElement
    set(value) {
      coreInteractionConfiguration.allowRotatingSelectedElement = value
    }

  public var allowScalingSelectedElement: Boolean
    get() = coreInteractionConfiguration.allowScalingSelectedElement
    set(value) {
      coreInteractionConfiguration.allowScalingSelectedElement = value
    }

  public var allowVertexCreation: Boolean
    get() = coreInteractionConfiguration.allowVertexCreation
    set(value) {
      coreInteractionConfiguration.allowVertexCreation = value
    }

  public var allowVertexSelection: Boolean
    get() = coreInteractionConfiguration.allowVertexSelection
    set(value) {
      coreInteractionConfiguration.allowVertexSelection = value
    }

  public var requireSelectionBeforeMove: Boolean
    get() = coreInteractionConfiguration.requireSelectionBeforeMove
    set(value) {
      coreInteractionConfiguration.requireSelectionBeforeMove = value
    }

  /**
   * The getter converts the core scale mode through GeometryEditorScaleMode.Factory on every read,
   * and the setter passes on the core value wrapped by the given mode.
   */
  public var scaleMode: GeometryEditorScaleMode
    get() = GeometryEditorScaleMode.Factory.convertToPublic(
      coreInteractionConfiguration.scaleMode
    )
    set(value) {
      coreInteractionConfiguration.scaleMode = value.coreGeometryEditorScaleMode
    }

  /**
   * These four setAllow methods only forward the flag to the core object, and this class has no
   * getter that reads back the value passed.
   */
  public fun setAllowCreation(allowCreation: Boolean) {
    coreInteractionConfiguration.setAllowCreation(allowCreation)
  }

  public fun setAllowDeletion(allowDeletion: Boolean) {
    coreInteractionConfiguration.setAllowDeletion(allowDeletion)
  }

  public fun setAllowSelection(allowSelection: Boolean) {
    coreInteractionConfiguration.setAllowSelection(allowSelection)
  }

  public fun setAllowTransformation(allowTransformation: Boolean) {
    coreInteractionConfiguration.setAllowTransformation(allowTransformation)
  }

  /**
   * Creates a new core configuration, so the instance shares no state with any existing core
   * object.
   */
  public constructor() : this(CoreInteractionConfiguration())

  /**
   * Wraps an already existing core configuration, so edits through the wrapper change that core
   * object's settings.
   */
  internal object Factory : WrappingFactory<CoreInteractionConfiguration, InteractionConfiguration>(
    { InteractionConfiguration(it) })
}
