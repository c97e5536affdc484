package com.sytenix.internal.jni;

public class CoreElevationSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreElevationSource() {
  }

  public static CoreElevationSource createCoreElevationSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreElevationSource ret = new CoreElevationSource();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(getHandle());
  }
  private static native boolean nativeGetIsEnabled(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public CoreElevationSourceType getObjectType() {
    return CoreElevationSourceType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public void setIsEnabled(boolean arg0) {
    nativeSetIsEnabled(getHandle(), arg0);
  }
  private static native void nativeSetIsEnabled(long handle, boolean arg0);

  public void setName(String arg0) {
    nativeSetName(getHandle(), arg0);
  }
  private static native void nativeSetName(long handle, String arg0);
}
