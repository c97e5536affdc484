package com.sytenix.internal.jni;

public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {
  protected CoreOGCFeatureCollectionTable() {
  }

  public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureCollectionTable ret = new CoreOGCFeatureCollectionTable();
    ret.mHandle = handle;
    return ret;
  }

}
