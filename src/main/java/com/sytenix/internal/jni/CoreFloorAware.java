/*
 * Contract for types holding a CoreLayerFloorDefinition that callers can read and replace.
 */
package com.sytenix.internal.jni;

public interface CoreFloorAware {
  CoreLayerFloorDefinition getFloorDefinition();

  void setFloorDefinition(CoreLayerFloorDefinition value);
}
