/*
 * Provides the sealed public base for display filter definitions, holding the core object and
 * reporting its kind, while conversion from core objects goes through the shared Factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition

public sealed class DisplayFilterDefinition(
  internal val coreDisplayFilterDefinition: CoreDisplayFilterDefinition
) {

  internal object Factory : DisplayFilterDefinitionFactory()

    /**
     * Returns the object type of the current DisplayFilterDefinition
     */
    internal val objectType: DisplayFilterDefinitionType
      get() = DisplayFilterDefinitionType.Factory.convertToPublic(coreDisplayFilterDefinition.objectType)
}
