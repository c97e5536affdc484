package com.sytenix.internal.jni;

public class CoreUSNGGrid extends CoreGrid {
  protected CoreUSNGGrid() {
  }

  public static CoreUSNGGrid createCoreUSNGGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUSNGGrid ret = new CoreUSNGGrid();
    ret.mHandle = handle;
    return ret;
  }

}
