/*
 * Wraps a native token credential handle, inherited from CoreArcGISCredential, and starts native
 * operations that create or query one. Each create call returns a CoreTask around the native task
 * handle, so results arrive through that task rather than directly.
 */
package com.sytenix.internal.jni;

public class CoreTokenCredential extends CoreArcGISCredential {
  protected CoreTokenCredential() {
  }

  /**
   * Handle 0 yields null instead of a wrapper around nothing.
   */
  public static CoreTokenCredential createCoreTokenCredentialFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTokenCredential ret = new CoreTokenCredential();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreTask createAsync(String arg0, String arg1, String arg2, int arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(arg0, arg1, arg2, arg3));
  }
  private static native long nativeCreateAsync(String arg0, String arg1, String arg2, int arg3);

  public static CoreTask createNetworkSecuredAsync(String arg0, String arg1, int arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateNetworkSecuredAsync(arg0, arg1, arg2));
  }
  private static native long nativeCreateNetworkSecuredAsync(String arg0, String arg1, int arg2);

  public static CoreTask createWithChallengeAsync(CoreArcGISAuthenticationChallenge arg0, String arg1, String arg2, int arg3) {
    // A null challenge is passed to native code as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateWithChallengeAsync((arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3));
  }
  private static native long nativeCreateWithChallengeAsync(long arg0, String arg1, String arg2, int arg3);

  public int getTokenExpirationInterval() {
    return nativeGetTokenExpirationInterval(getHandle());
  }
  private static native int nativeGetTokenExpirationInterval(long handle);

  /**
   * Returns a task handle wrapper; the token info itself comes from that task.
   */
  public CoreTask getTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
  }
  private static native long nativeGetTokenInfoAsync(long handle);
}
