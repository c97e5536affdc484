package com.sytenix.internal.jni;

public class CoreProgrammaticReticleTool extends CoreReticleTool {
  public CoreProgrammaticReticleTool() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreProgrammaticReticleTool createCoreProgrammaticReticleToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreProgrammaticReticleTool ret = new CoreProgrammaticReticleTool();
    if (ret.mHandle != 0) CoreGeometryEditorTool.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object pickUpSelectedElement() {
    return nativePickUpSelectedElement(getHandle());
  }
  private static native Object nativePickUpSelectedElement(long handle);

  public Object placeElementAtReticle() {
    return nativePlaceElementAtReticle(getHandle());
  }
  private static native Object nativePlaceElementAtReticle(long handle);

  public Object selectElementAtReticle() {
    return nativeSelectElementAtReticle(getHandle());
  }
  private static native Object nativeSelectElementAtReticle(long handle);

  public boolean getVertexCreationPreviewEnabled() {
    return nativeGetVertexCreationPreviewEnabled(getHandle());
  }
  private static native boolean nativeGetVertexCreationPreviewEnabled(long handle);

  public void setVertexCreationPreviewEnabled(boolean value) {
    nativeSetVertexCreationPreviewEnabled(getHandle(), value);
  }
  private static native void nativeSetVertexCreationPreviewEnabled(long handle, boolean value);
}
