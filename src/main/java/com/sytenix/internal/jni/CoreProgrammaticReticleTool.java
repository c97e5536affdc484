/*
 * Forwards element pick-up, placement and selection calls, plus a vertex creation preview flag, to
 * a native reticle tool handle; the public constructor allocates that handle and the factory
 * adopts an existing one.
 */
package com.sytenix.internal.jni;

public class CoreProgrammaticReticleTool extends CoreReticleTool {
  public CoreProgrammaticReticleTool() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreProgrammaticReticleTool createCoreProgrammaticReticleToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreProgrammaticReticleTool ret = new CoreProgrammaticReticleTool();
    // The public constructor has already allocated a native tool, so that tool is destroyed before
    // the given handle replaces it; skipping this would leave the first allocation with nothing
    // referring to it.
    if (ret.mHandle != 0) CoreGeometryEditorTool.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public void pickUpSelectedElement() {
    nativePickUpSelectedElement(getHandle());
  }
  private static native void nativePickUpSelectedElement(long handle);

  public void placeElementAtReticle() {
    nativePlaceElementAtReticle(getHandle());
  }
  private static native void nativePlaceElementAtReticle(long handle);

  public boolean selectElementAtReticle() {
    // Returns the boolean reported by native code, unlike the two void actions above.
    return nativeSelectElementAtReticle(getHandle());
  }
  private static native boolean nativeSelectElementAtReticle(long handle);

  public boolean getVertexCreationPreviewEnabled() {
    return nativeGetVertexCreationPreviewEnabled(getHandle());
  }
  private static native boolean nativeGetVertexCreationPreviewEnabled(long handle);

  public void setVertexCreationPreviewEnabled(boolean value) {
    nativeSetVertexCreationPreviewEnabled(getHandle(), value);
  }
  private static native void nativeSetVertexCreationPreviewEnabled(long handle, boolean value);
}
