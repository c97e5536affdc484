/*
 * Adds OAuth user operations to the credential wrapper. Synchronous getters return the
 * authorization code and the configuration. The asynchronous operations, which are creation with a
 * login context, token revocation and token-info lookup, each return a CoreTask built from a
 * native task handle. Strings arrive as UTF-8 bytes and are decoded here.
 */
package com.sytenix.internal.jni;

public class CoreOAuthUserCredential extends CoreArcGISCredential {
  protected CoreOAuthUserCredential() {
  }

  public static CoreOAuthUserCredential createCoreOAuthUserCredentialFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOAuthUserCredential ret = new CoreOAuthUserCredential();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Null bytes from native code give null, not an empty string.
   */
  public String getAuthorizationCode() {
    byte[] bytes = nativeGetAuthorizationCode(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAuthorizationCode(long handle);

  public CoreOAuthUserConfiguration getConfiguration() {
    return CoreOAuthUserConfiguration.createCoreOAuthUserConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  /**
   * Static, so it starts creation of a new credential. A null configuration is sent as 0, and the
   * context object is passed through unchanged.
   */
  public static CoreTask createWithLoginContextAsync(CoreOAuthUserConfiguration arg0, Object arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateWithLoginContextAsync((arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeCreateWithLoginContextAsync(long arg0, Object arg1);

  public CoreTask revokeTokenAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeRevokeTokenAsync(getHandle()));
  }
  private static native long nativeRevokeTokenAsync(long handle);

  public CoreTask getTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
  }
  private static native long nativeGetTokenInfoAsync(long handle);
}
