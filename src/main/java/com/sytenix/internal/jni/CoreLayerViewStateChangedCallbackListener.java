package com.sytenix.internal.jni;

public interface CoreLayerViewStateChangedCallbackListener {
  void layerViewStateChanged();
}
