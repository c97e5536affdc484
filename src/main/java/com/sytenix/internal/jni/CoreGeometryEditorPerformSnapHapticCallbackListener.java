/*
 * Callback with one method that receives a snap state.
 */
package com.sytenix.internal.jni;

public interface CoreGeometryEditorPerformSnapHapticCallbackListener {
  void geometryEditorPerformSnapHaptic(CoreSnapState arg0);
}
