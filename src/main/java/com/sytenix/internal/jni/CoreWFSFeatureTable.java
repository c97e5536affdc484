package com.sytenix.internal.jni;

public class CoreWFSFeatureTable extends CoreFeatureTable {
  protected CoreWFSFeatureTable() {
  }

  public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreWFSFeatureTable ret = new CoreWFSFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

}
