package com.sytenix.internal.jni;

public class CoreENCLayer extends CoreLayer {
  protected CoreENCLayer() {
  }

  public CoreENCLayer(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreENCLayer createCoreENCLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreENCLayer ret = new CoreENCLayer();
    ret.mHandle = handle;
    return ret;
  }

  public Object getCell() {
    return nativeGetCell(getHandle());
  }
  private static native Object nativeGetCell(long handle);

  public Object clearSelection() {
    return nativeClearSelection(getHandle());
  }
  private static native Object nativeClearSelection(long handle);

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public Object selectFeature(Object arg0) {
    return nativeSelectFeature(getHandle(), arg0);
  }
  private static native Object nativeSelectFeature(long handle, Object arg0);
}
