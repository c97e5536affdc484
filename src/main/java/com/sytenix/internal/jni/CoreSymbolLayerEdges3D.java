/*
 * Owns a native handle for 3D symbol layer edges, adopted through the handle factory; the
 * protected constructor leaves it 0.
 */
package com.sytenix.internal.jni;

public class CoreSymbolLayerEdges3D {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolLayerEdges3D() {
  }

  public static CoreSymbolLayerEdges3D createCoreSymbolLayerEdges3DFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolLayerEdges3D ret = new CoreSymbolLayerEdges3D();
    ret.mHandle = handle;
    return ret;
  }

}
