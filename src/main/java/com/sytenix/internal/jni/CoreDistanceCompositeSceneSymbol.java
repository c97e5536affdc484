/*
 * Wraps a native composite scene symbol as a CoreSymbol subclass, exposing a copy and its distance
 * ranges as native-backed wrappers.
 */
package com.sytenix.internal.jni;

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {
  public CoreDistanceCompositeSceneSymbol() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistanceCompositeSceneSymbol ret = new CoreDistanceCompositeSceneSymbol();
    // The constructor has already created a native object, so it is destroyed before the given
    // handle replaces it; otherwise nothing would refer to it.
    if (ret.mHandle != 0) CoreSymbol.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The copy comes back typed as CoreSymbol, built by the base factory, not as this subclass.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreVector getRanges() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRanges(getHandle()));
  }
  private static native long nativeGetRanges(long handle);
}
