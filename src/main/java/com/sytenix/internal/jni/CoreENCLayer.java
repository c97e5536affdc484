/*
 * Layer wrapper built from an ENC cell, whose handle it passes to native code (0 for a null cell)
 * and reads back through getCell. Selection goes through selectFeature and clearSelection, both of
 * which return nothing. clone returns the native copy as an Object.
 */
package com.sytenix.internal.jni;

public class CoreENCLayer extends CoreLayer {
  protected CoreENCLayer() {
  }

  public CoreENCLayer(CoreENCCell arg0) {
    mHandle = nativeCreateWithCell((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithCell(long arg0);

  public static CoreENCLayer createCoreENCLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreENCLayer ret = new CoreENCLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreENCCell getCell() {
    return CoreENCCell.createCoreENCCellFromHandle(nativeGetCell(getHandle()));
  }
  private static native long nativeGetCell(long handle);

  /**
   * Returns void, so unlike the dynamic entity layer's clearSelection there is no result object to
   * inspect.
   */
  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  private static native void nativeClearSelection(long handle);

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public void selectFeature(CoreENCFeature arg0) {
    nativeSelectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSelectFeature(long handle, long arg0);
}
