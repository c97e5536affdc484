package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSelectionProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A set of properties that control how selected features are displayed in a
 * [MapView].
 *
 * @property color The color of the selected features.
 */
public class SelectionProperties internal constructor(
  internal val coreSelectionProperties: CoreSelectionProperties
) {

  /**
   * Gets the color of the selected features drawn on the map.
   */
  public var color: Color
    get() = Color.Factory.convertToPublic(coreSelectionProperties.color)!!
    set(value) {
      // Writes straight to the core object. The getter converts from the core on every read, so no
      // cached Color needs updating.
      coreSelectionProperties.color = value.coreColor
    }

  /**
   * Creates a SelectionProperties object.
   * These properties can be assigned to a [MapView] or [SceneView] in order to
   * configure the way that features appear when they are selected.
   */
  public constructor(color: Color = Color.cyan) : this(CoreSelectionProperties(color.coreColor))

  /**
   * Wraps an existing core object rather than creating a new one.
   */
  public object Factory : WrappingFactory<CoreSelectionProperties, SelectionProperties>(::SelectionProperties)

}
