/*
 * Single-method listener that receives a CoreElement for hovered-element changes.
 */
package com.sytenix.internal.jni;

public interface CoreHoveredElementChangedCallbackListener {
  void hoveredElementChanged(CoreElement arg0);
}
