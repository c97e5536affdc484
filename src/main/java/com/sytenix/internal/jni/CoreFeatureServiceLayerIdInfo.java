package com.sytenix.internal.jni;

public class CoreFeatureServiceLayerIdInfo extends CoreIdInfo {
  protected CoreFeatureServiceLayerIdInfo() {
  }

  public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureServiceLayerIdInfo ret = new CoreFeatureServiceLayerIdInfo();
    ret.mHandle = handle;
    return ret;
  }

}
