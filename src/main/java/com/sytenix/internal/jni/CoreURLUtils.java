package com.sytenix.internal.jni;

public class CoreURLUtils {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreURLUtils() {
  }

  public static CoreURLUtils createCoreURLUtilsFromHandle(long handle) {
    if (handle == 0) return null;
    CoreURLUtils ret = new CoreURLUtils();
    ret.mHandle = handle;
    return ret;
  }

  public static String getServerContext(String arg0) {
    byte[] bytes = nativeGetServerContext(arg0);
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServerContext(String arg0);
  private CoreURLUtils() {
  }

  public static String getServerContext(String url) {
    byte[] bytes = nativeGetServerContext(url);
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServerContext(String url);
}
