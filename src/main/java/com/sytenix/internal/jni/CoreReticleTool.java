package com.sytenix.internal.jni;

/**
 * Extends the geometry editor tool wrapper with a reticle property that is read and written
 * through the inherited handle. The factory adopts an existing handle and returns null for 0.
 */
public class CoreReticleTool extends CoreGeometryEditorTool {
  protected CoreReticleTool() {
  }

  public static CoreReticleTool createCoreReticleToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreReticleTool ret = new CoreReticleTool();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeometryEditorReticle getReticle() {
    // Each call builds a new wrapper around the reticle handle that native returns.
    return CoreGeometryEditorReticle.createCoreGeometryEditorReticleFromHandle(nativeGetReticle(getHandle()));
  }
  private static native long nativeGetReticle(long handle);

  public void setReticle(CoreGeometryEditorReticle value) {
    // A null reticle is sent to native as handle 0.
    nativeSetReticle(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetReticle(long handle, long value);
}
