package com.sytenix.internal.jni;

public interface CoreLayerViewStateChangedCallbackListener {
  void layerViewStateChanged(CoreLayer arg0, CoreLayerViewState arg1);
}
