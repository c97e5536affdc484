package com.sytenix.internal.jni;

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {
  public CoreDistanceCompositeSceneSymbol() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistanceCompositeSceneSymbol ret = new CoreDistanceCompositeSceneSymbol();
    if (ret.mHandle != 0) CoreSymbol.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public Object getRanges() {
    return nativeGetRanges(getHandle());
  }
  private static native Object nativeGetRanges(long handle);
}
