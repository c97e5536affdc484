/*
 * Single no-argument callback method for a geometry-editor change notification.
 */
package com.sytenix.internal.jni;

public interface CoreGeometryEditorChangedCallbackListener {
  void geometryEditorChanged();
}
