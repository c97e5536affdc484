/*
 * Declares one callback that receives the geometry editor element passed as its argument.
 */
package com.sytenix.internal.jni;

public interface CorePickedUpElementChangedCallbackListener {
  void pickedUpElementChanged(CoreGeometryEditorElement arg0);
}
