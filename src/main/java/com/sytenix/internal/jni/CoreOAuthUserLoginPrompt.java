/*
 * Wraps a native OAuth login prompt that exposes authorize and redirect URLs, a context object and
 * a private-browser-session preference. A handler reads these and answers through respond or
 * respondWithError. The URL getters decode UTF-8 bytes from native code and return null when the
 * bytes are null. Each getter calls native code again.
 */
package com.sytenix.internal.jni;

public class CoreOAuthUserLoginPrompt {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOAuthUserLoginPrompt() {
  }

  public static CoreOAuthUserLoginPrompt createCoreOAuthUserLoginPromptFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOAuthUserLoginPrompt ret = new CoreOAuthUserLoginPrompt();
    ret.mHandle = handle;
    return ret;
  }

  public String getAuthorizeURL() {
    byte[] bytes = nativeGetAuthorizeURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAuthorizeURL(long handle);

  /**
   * The context is returned as the Object native code supplies, without conversion.
   */
  public Object getContext() {
    return nativeGetContext(getHandle());
  }
  private static native Object nativeGetContext(long handle);

  public boolean getPreferPrivateWebBrowserSession() {
    return nativeGetPreferPrivateWebBrowserSession(getHandle());
  }
  private static native boolean nativeGetPreferPrivateWebBrowserSession(long handle);

  public String getRedirectURL() {
    byte[] bytes = nativeGetRedirectURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRedirectURL(long handle);

  /**
   * The response goes to native code as a Java String, not as bytes like the getters.
   */
  public void respond(String arg0) {
    nativeRespond(getHandle(), arg0);
  }
  private static native void nativeRespond(long handle, String arg0);

  /**
   * The error is passed as an untyped Object.
   */
  public void respondWithError(Object arg0) {
    nativeRespondWithError(getHandle(), arg0);
  }
  private static native void nativeRespondWithError(long handle, Object arg0);
}
