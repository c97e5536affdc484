/*
 * Callback interface with one no-argument notification method, spatialReferenceChanged.
 */
package com.sytenix.internal.jni;

public interface CoreSpatialReferenceChangedCallbackListener {
  void spatialReferenceChanged();
}
