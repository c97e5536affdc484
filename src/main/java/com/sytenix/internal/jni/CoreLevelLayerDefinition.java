package com.sytenix.internal.jni;

public class CoreLevelLayerDefinition implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLevelLayerDefinition() {
  }

  public CoreLevelLayerDefinition(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    mHandle = nativeCreate7(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  private static native long nativeCreate7(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);

  public static CoreLevelLayerDefinition createCoreLevelLayerDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLevelLayerDefinition ret = new CoreLevelLayerDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreLevelLayerDefinition fromJSON(String arg0) {
    return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public String getFacilityIdField() {
    byte[] bytes = nativeGetFacilityIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFacilityIdField(long handle);

  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLayerId(long handle);

  public String getLevelIdField() {
    byte[] bytes = nativeGetLevelIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLevelIdField(long handle);

  public String getLevelNumberField() {
    byte[] bytes = nativeGetLevelNumberField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLevelNumberField(long handle);

  public String getLongNameField() {
    byte[] bytes = nativeGetLongNameField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLongNameField(long handle);

  public String getShortNameField() {
    byte[] bytes = nativeGetShortNameField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetShortNameField(long handle);

  public String getVerticalOrderField() {
    byte[] bytes = nativeGetVerticalOrderField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetVerticalOrderField(long handle);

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
