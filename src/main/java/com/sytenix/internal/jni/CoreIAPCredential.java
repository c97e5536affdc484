/*
 * Wraps a native IAP credential as a subclass of CoreArcGISCredential, reusing its handle field
 * and its nativeDestroy. Creation and most operations are asynchronous: each returns a CoreTask
 * wrapping the native task handle, while createCoreIAPCredentialFromHandle adopts an existing
 * handle. The configuration handle and the optional login or logout context objects go to native
 * code as given.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreIAPCredential extends CoreArcGISCredential {

  /**
   * Private, so outside code gets instances only through createCoreIAPCredentialFromHandle.
   */
  private CoreIAPCredential()
  {
    super();
  }

  public static CoreTask createAsync(CoreIAPConfiguration configuration)
  {
    // A null configuration is sent as handle 0; the Java side does not reject it.
    long returnValue = CoreIAPCredential.nativeCreateAsync(configuration != null ? configuration.getHandle() : 0);
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  public static CoreIAPCredential createCoreIAPCredentialFromHandle(long handle)
  {
    CoreIAPCredential returnValue = null;
    if (handle != 0) {
      returnValue = new CoreIAPCredential();
      // Releases, through CoreArcGISCredential.nativeDestroy, any handle the superclass
      // constructor already attached, so the wrapper ends up owning only the handle passed in.
      if(returnValue.mHandle != 0) {
      CoreArcGISCredential.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  public static CoreTask createWithLoginContextAsync(CoreIAPConfiguration configuration, Object loginContext)
  {
    // Same as createAsync, but also passes loginContext, an untyped Object, straight to native
    // code.
    long returnValue = CoreIAPCredential.nativeCreateWithLoginContextAsync(configuration != null ? configuration.getHandle() : 0, loginContext);
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  public String getAuthorizationCode()
  {
    byte[] returnValue = CoreIAPCredential.nativeGetAuthorizationCode(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreIAPConfiguration getConfiguration()
  {
    long returnValue = CoreIAPCredential.nativeGetConfiguration(getHandle());
    // Each call wraps the returned handle in a new CoreIAPConfiguration; a zero handle gives null.
    CoreIAPConfiguration value = CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(returnValue);
    return value;
  }

  public CoreTask getTokenInfoAsync()
  {
    long returnValue = CoreIAPCredential.nativeGetTokenInfoAsync(getHandle());
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  public CoreTask invalidateAsync()
  {
    long returnValue = CoreIAPCredential.nativeInvalidateAsync(getHandle());
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  public CoreTask invalidateWithLogoutContextAsync(Object logoutContext)
  {
    // logoutContext is passed to native code unchanged, as loginContext is on creation.
    long returnValue = CoreIAPCredential.nativeInvalidateWithLogoutContextAsync(getHandle(), logoutContext);
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  private static native long nativeCreateAsync(long configuration);
  private static native long nativeCreateWithLoginContextAsync(long configuration, Object loginContext);
  private static native byte[] nativeGetAuthorizationCode(long handle);
  private static native long nativeGetConfiguration(long handle);
  private static native long nativeGetTokenInfoAsync(long handle);
  private static native long nativeInvalidateAsync(long handle);
  private static native long nativeInvalidateWithLogoutContextAsync(long handle, Object logoutContext);

}
