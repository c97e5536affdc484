/*
 * Wraps one native configuration of a dictionary symbol style: a name, an info text, a domain
 * array and a settable value element. String getters decode UTF-8 bytes from native code and
 * return null when no bytes come back.
 */
package com.sytenix.internal.jni;

public class CoreDictionarySymbolStyleConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * A second call does nothing because the handle is set to 0. The native object is freed only
   * here.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDictionarySymbolStyleConfiguration() {
  }

  public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDictionarySymbolStyleConfiguration ret = new CoreDictionarySymbolStyleConfiguration();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getDomain() {
    return CoreArray.createCoreArrayFromHandle(nativeGetDomain(getHandle()));
  }
  private static native long nativeGetDomain(long handle);

  public String getInfo() {
    byte[] bytes = nativeGetInfo(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetInfo(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  /**
   * Each call wraps the returned handle in a new CoreElement.
   */
  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }
  private static native long nativeGetValue(long handle);

  /**
   * A null value is sent as handle 0.
   */
  public void setValue(CoreElement value) {
    nativeSetValue(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetValue(long handle, long value);
}
