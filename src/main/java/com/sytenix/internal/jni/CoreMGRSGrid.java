package com.sytenix.internal.jni;

public class CoreMGRSGrid extends CoreGrid {
  protected CoreMGRSGrid() {
  }

  public static CoreMGRSGrid createCoreMGRSGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMGRSGrid ret = new CoreMGRSGrid();
    ret.mHandle = handle;
    return ret;
  }

}
