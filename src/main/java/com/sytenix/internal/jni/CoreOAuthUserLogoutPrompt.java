/*
 * Wraps a native OAuth logout prompt that exposes logout and redirect URLs and a context object. A
 * handler answers with a boolean logout status or with an error object. URL getters decode UTF-8
 * bytes and map null bytes to null, and every getter reads from native code on each call.
 */
package com.sytenix.internal.jni;

public class CoreOAuthUserLogoutPrompt {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOAuthUserLogoutPrompt() {
  }

  public static CoreOAuthUserLogoutPrompt createCoreOAuthUserLogoutPromptFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOAuthUserLogoutPrompt ret = new CoreOAuthUserLogoutPrompt();
    ret.mHandle = handle;
    return ret;
  }

  public Object getContext() {
    return nativeGetContext(getHandle());
  }
  private static native Object nativeGetContext(long handle);

  public String getLogoutURL() {
    byte[] bytes = nativeGetLogoutURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLogoutURL(long handle);

  public String getRedirectURL() {
    byte[] bytes = nativeGetRedirectURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRedirectURL(long handle);

  public void respondWithError(Object arg0) {
    nativeRespondWithError(getHandle(), arg0);
  }
  private static native void nativeRespondWithError(long handle, Object arg0);

  /**
   * Sends the logout outcome as a plain boolean to native code.
   */
  public void respondWithLogoutStatus(boolean arg0) {
    nativeRespondWithLogoutStatus(getHandle(), arg0);
  }
  private static native void nativeRespondWithLogoutStatus(long handle, boolean arg0);
}
