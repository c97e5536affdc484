/*
 * Callback receiving a geometry; CoreGeometryEditor.setGeometryChangedCallback accepts this type.
 */
package com.sytenix.internal.jni;

public interface CoreGeometryChangedCallbackListener {
  void geometryChanged(CoreGeometry arg0);
}
