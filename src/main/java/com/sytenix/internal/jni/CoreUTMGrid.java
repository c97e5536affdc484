package com.sytenix.internal.jni;

public class CoreUTMGrid extends CoreGrid {
  protected CoreUTMGrid() {
  }

  public static CoreUTMGrid createCoreUTMGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUTMGrid ret = new CoreUTMGrid();
    ret.mHandle = handle;
    return ret;
  }

}
