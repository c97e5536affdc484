/*
 * Single-method callback that passes a CoreGeometryEditorElement to selectedElementChanged.
 */
package com.sytenix.internal.jni;

public interface CoreSelectedElementChangedCallbackListener {
  void selectedElementChanged(CoreGeometryEditorElement arg0);
}
