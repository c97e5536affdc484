/*
 * Wraps a native authentication challenge by handle. The cancel call and the three continue calls
 * each forward a response with the handle to native code, and the challenge can also report its
 * request URL or be compared with another challenge.
 */
package com.sytenix.internal.jni;

public class CoreArcGISAuthenticationChallenge {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISAuthenticationChallenge() {
  }

  public static CoreArcGISAuthenticationChallenge createCoreArcGISAuthenticationChallengeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISAuthenticationChallenge ret = new CoreArcGISAuthenticationChallenge();
    ret.mHandle = handle;
    return ret;
  }

  public void cancel() {
    nativeCancel(getHandle());
  }
  private static native void nativeCancel(long handle);

  public void continueAndFail() {
    nativeContinueAndFail(getHandle());
  }
  private static native void nativeContinueAndFail(long handle);

  /**
   * A null credential is sent as handle 0, so native code receives no credential rather than a
   * Java null.
   */
  public void continueWithCredential(CoreArcGISCredential arg0) {
    nativeContinueWithCredential(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeContinueWithCredential(long handle, long arg0);

  /**
   * The error object is passed as a plain Java reference, not a handle, together with the boolean
   * flag.
   */
  public void continueWithPlatformApiError(Object arg0, boolean arg1) {
    nativeContinueWithPlatformApiError(getHandle(), arg0, arg1);
  }
  private static native void nativeContinueWithPlatformApiError(long handle, Object arg0, boolean arg1);

  public String getRequestURL() {
    byte[] bytes = nativeGetRequestURL(getHandle());
    // Native code returns UTF-8 bytes; null bytes stay null instead of becoming an empty string.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRequestURL(long handle);

  public boolean isMatch(CoreArcGISAuthenticationChallenge other) {
    return nativeIsMatch(getHandle(), (other != null ? other.getHandle() : 0));
  }
  private static native boolean nativeIsMatch(long handle, long other);
}
