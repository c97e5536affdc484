package com.sytenix.internal.jni;

public class CoreFloorAware implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorAware() {
  }

  public static CoreFloorAware createCoreFloorAwareFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorAware ret = new CoreFloorAware();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLayerFloorDefinition getFloorDefinition() {
    return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
  }
  private static native long nativeGetFloorDefinition(long handle);

  public void setFloorDefinition(CoreLayerFloorDefinition value) {
    nativeSetFloorDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFloorDefinition(long handle, long value);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
