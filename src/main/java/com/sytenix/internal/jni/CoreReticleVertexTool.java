/*
 * Reticle tool that the public constructor creates natively, adding an interaction configuration
 * property that is read and written through the handle.
 */
package com.sytenix.internal.jni;

public class CoreReticleVertexTool extends CoreReticleTool {
  public CoreReticleVertexTool() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreReticleVertexTool createCoreReticleVertexToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreReticleVertexTool ret = new CoreReticleVertexTool();
    // Destroys the native tool the constructor just made, using the base-class destroy, before
    // adopting the given handle, so that object is not left unreleased.
    if (ret.mHandle != 0) CoreGeometryEditorTool.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreReticleInteractionConfiguration getConfiguration() {
    // Returns a new configuration wrapper around the handle native reports.
    return CoreReticleInteractionConfiguration.createCoreReticleInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  public void setConfiguration(CoreReticleInteractionConfiguration value) {
    // A null configuration becomes handle 0.
    nativeSetConfiguration(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetConfiguration(long handle, long value);
}
