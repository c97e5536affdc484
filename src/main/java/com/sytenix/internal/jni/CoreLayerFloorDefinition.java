package com.sytenix.internal.jni;

public class CoreLayerFloorDefinition implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLayerFloorDefinition() {
  }

  public CoreLayerFloorDefinition(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreLayerFloorDefinition createCoreLayerFloorDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLayerFloorDefinition ret = new CoreLayerFloorDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public String getFloorField() {
    byte[] bytes = nativeGetFloorField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFloorField(long handle);

  public static CoreLayerFloorDefinition fromJSON(Object arg0) {
    return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
