/*
 * Owns a native authentication manager and forwards each getter, setter and callback registration
 * to a static native method keyed by its handle. The public constructor allocates a fresh native
 * object, while the factory adopts an existing one. Listener objects are passed to native code
 * unchanged, and the credential store is exchanged by handle.
 */
package com.sytenix.internal.jni;

public class CoreAuthenticationManager {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreAuthenticationManager() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreAuthenticationManager createCoreAuthenticationManagerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAuthenticationManager ret = new CoreAuthenticationManager();
    // The no-argument constructor has already allocated a native object. Destroying it before
    // storing the given handle keeps that object from leaking.
    if (ret.mHandle != 0) CoreAuthenticationManager.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreArcGISCredentialStore getArcGISCredentialStore() {
    return CoreArcGISCredentialStore.createCoreArcGISCredentialStoreFromHandle(nativeGetArcGISCredentialStore(getHandle()));
  }
  private static native long nativeGetArcGISCredentialStore(long handle);

  public void setArcGISCredentialStore(CoreArcGISCredentialStore value) {
    // Passing null sends handle 0 to native code.
    nativeSetArcGISCredentialStore(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetArcGISCredentialStore(long handle, long value);

  /**
   * This method is static, so the retry count is read without any instance handle.
   */
  public static short getRequestRetryCount() {
    return nativeGetRequestRetryCount();
  }
  private static native short nativeGetRequestRetryCount();

  public String getRefererAppId() {
    byte[] bytes = nativeGetRefererAppId(getHandle());
    // UTF-8 bytes from native code are decoded into a String; a null array stays null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRefererAppId(long handle);

  public void setRefererAppId(String value) {
    // The String goes to native code directly; only the getter passes through a byte array.
    nativeSetRefererAppId(getHandle(), value);
  }
  private static native void nativeSetRefererAppId(long handle, String value);

  public void setArcGISAuthenticationChallengeIssuedCallback(CoreIssuedChallengeCallbackListener arg0) {
    nativeSetArcGISAuthenticationChallengeIssuedCallback(getHandle(), arg0);
  }
  private static native void nativeSetArcGISAuthenticationChallengeIssuedCallback(long handle, Object arg0);

  public void setOAuthUserLoginCallback(CoreOAuthUserLoginCallbackListener arg0) {
    nativeSetOAuthUserLoginCallback(getHandle(), arg0);
  }
  private static native void nativeSetOAuthUserLoginCallback(long handle, Object arg0);

  public void setOAuthUserLogoutCallback(CoreOAuthUserLogoutCallbackListener arg0) {
    nativeSetOAuthUserLogoutCallback(getHandle(), arg0);
  }
  private static native void nativeSetOAuthUserLogoutCallback(long handle, Object arg0);
}
