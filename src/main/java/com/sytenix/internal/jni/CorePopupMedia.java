/*
 * Wraps a native popup media item. Caption, title, type, refresh interval and value are stored in
 * the native object, and generateChartAsync starts native chart generation and returns a task
 * wrapper. The public constructor creates a native object, so the handle factory destroys that
 * object before adopting the handle it is given.
 */
package com.sytenix.internal.jni;

public class CorePopupMedia {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CorePopupMedia() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Handle 0 returns null. Otherwise the native object the constructor just made is released
   * first, so it does not leak when mHandle is overwritten.
   */
  public static CorePopupMedia createCorePopupMediaFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupMedia ret = new CorePopupMedia();
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public String getCaption() {
    byte[] bytes = nativeGetCaption(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCaption(long handle);

  public void setCaption(String value) {
    nativeSetCaption(getHandle(), value);
  }
  private static native void nativeSetCaption(long handle, String value);

  /**
   * A null parameter object is sent as handle 0; the returned task wraps the native handle and is
   * null when that handle is 0.
   */
  public CoreTask generateChartAsync(CoreChartImageParameters arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeGenerateChartAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGenerateChartAsync(long handle, long arg0);

  /**
   * The long passes between Java and native code unchanged, with no unit conversion in Java.
   */
  public long getImageRefreshInterval() {
    return nativeGetImageRefreshInterval(getHandle());
  }
  private static native long nativeGetImageRefreshInterval(long handle);

  public void setImageRefreshInterval(long value) {
    nativeSetImageRefreshInterval(getHandle(), value);
  }
  private static native void nativeSetImageRefreshInterval(long handle, long value);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  private static native void nativeSetTitle(long handle, String value);

  public CorePopupMediaType getType() {
    // Codes 0 to 5 map through CorePopupMediaType; any other code throws
    // UnsupportedOperationException.
    return CorePopupMediaType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);

  /**
   * Unlike the object setters, a null type is not mapped to 0; calling getValue on it throws
   * NullPointerException before native code is reached.
   */
  public void setType(CorePopupMediaType value) {
    nativeSetType(getHandle(), value.getValue());
  }
  private static native void nativeSetType(long handle, int value);

  /**
   * The wrapper comes from CorePopupMediaValue's factory and is null when native code returns 0.
   */
  public CorePopupMediaValue getValue() {
    return CorePopupMediaValue.createCorePopupMediaValueFromHandle(nativeGetValue(getHandle()));
  }
  private static native long nativeGetValue(long handle);

  public void setValue(CorePopupMediaValue value) {
    nativeSetValue(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetValue(long handle, long value);
}
