/*
 * Wraps a native freehand geometry editor tool whose CoreInteractionConfiguration can be read and
 * replaced through native calls.
 */
package com.sytenix.internal.jni;

public class CoreFreehandTool extends CoreGeometryEditorTool {
  public CoreFreehandTool() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreFreehandTool createCoreFreehandToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFreehandTool ret = new CoreFreehandTool();
    // Releases the native tool that the constructor just created, so that only the adopted handle
    // remains owned.
    if (ret.mHandle != 0) CoreGeometryEditorTool.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreInteractionConfiguration getConfiguration() {
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  /**
   * Null sends handle 0 to native code.
   */
  public void setConfiguration(CoreInteractionConfiguration value) {
    nativeSetConfiguration(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetConfiguration(long handle, long value);
}
