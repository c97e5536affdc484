/*
 * Wraps a native IAP configuration handle so Java code can build, query, compare and serialize it.
 * The static factories pass their arguments to native code and give the returned handle to
 * createCoreIAPConfigurationFromHandle, which returns null for a zero handle and otherwise a
 * wrapper that owns the handle. Each instance method passes mHandle to a native call and converts
 * the result: UTF-8 byte arrays become Strings, and handles become CoreArray, CoreDictionary or
 * CoreTask wrappers. dispose, close and finalize all lead to disposeInner, which frees the handle
 * once and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIAPConfiguration implements Closeable, CoreJSONSerializable {

  static {
    // Runs once, when the class is initialized, which is before any of its static factories or
    // native methods can be reached, so environment setup comes before the first native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address owned by this wrapper; zero means either no object was attached or
   * disposeInner has already released it.
   */
  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Flipped once from false to true, so nativeDestroy runs at most one time across dispose, close
   * and finalize, even when they race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIAPConfiguration create(String authorizeUrl, String clientId, String clientSecret, String iapClientId, String logoutUrl, String redirectUrl, String tokenUrl, CoreArray scopes, CoreArray hostsBehindProxy, CoreIAPAuthorizationPromptType authorizationPromptType)
  {
    // A null scopes or hostsBehindProxy array is sent as handle 0. authorizationPromptType must be
    // non-null, because getValue() is called on it unconditionally.
    long returnValue = CoreIAPConfiguration.nativeCreate(authorizeUrl, clientId, clientSecret, iapClientId, logoutUrl, redirectUrl, tokenUrl, scopes != null ? scopes.getHandle() : 0, hostsBehindProxy != null ? hostsBehindProxy.getHandle() : 0, authorizationPromptType.getValue());
    CoreIAPConfiguration value = CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(returnValue);
    return value;
  }

  /**
   * Returns only the native task wrapper; the configuration built from the JSON is reached through
   * that task, not returned here.
   */
  public static CoreTask createAsync(String json)
  {
    long returnValue = CoreIAPConfiguration.nativeCreateAsync(json);
    CoreTask value = CoreTask.createCoreTaskFromHandle(returnValue);
    return value;
  }

  /**
   * Adopts a raw handle: zero yields null, and any other value yields a new wrapper that will pass
   * the handle to nativeDestroy when disposed. Each handle is therefore adopted once, or two
   * wrappers would each destroy it.
   */
  public static CoreIAPConfiguration createCoreIAPConfigurationFromHandle(long handle)
  {
    CoreIAPConfiguration returnValue = null;
    if (handle != 0) {
      returnValue = new CoreIAPConfiguration();
      if(returnValue.mHandle != 0) {
      CoreIAPConfiguration.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  public static CoreIAPConfiguration createForMicrosoft(String clientId, String tenantId, String redirectUrl, CoreArray scopes, CoreIAPAuthorizationPromptType authorizationPromptType)
  {
    // As in create, a null scopes array becomes handle 0 and a null prompt type throws
    // NullPointerException.
    long returnValue = CoreIAPConfiguration.nativeCreateForMicrosoft(clientId, tenantId, redirectUrl, scopes != null ? scopes.getHandle() : 0, authorizationPromptType.getValue());
    CoreIAPConfiguration value = CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(returnValue);
    return value;
  }

  /**
   * Parses synchronously, unlike createAsync, and returns null whenever native code hands back a
   * zero handle.
   */
  public static CoreIAPConfiguration fromJSON(String jsonString)
  {
    long returnValue = CoreIAPConfiguration.nativeFromJSON(jsonString);
    CoreIAPConfiguration value = CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(returnValue);
    return value;
  }

  public boolean canBeUsedForURL(String url)
  {
    boolean returnValue = CoreIAPConfiguration.nativeCanBeUsedForURL(getHandle(), url);
    return returnValue;
  }

  /**
   * Overloads rather than overrides Object.equals, so hash-based collections and equals(Object)
   * still compare these wrappers by identity. A null other is sent as handle 0.
   */
  public boolean equals(CoreIAPConfiguration other)
  {
    boolean returnValue = CoreIAPConfiguration.nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    return returnValue;
  }

  public CoreIAPAuthorizationPromptType getAuthorizationPromptType()
  {
    int returnValue = CoreIAPConfiguration.nativeGetAuthorizationPromptType(getHandle());
    return CoreIAPAuthorizationPromptType.fromValue(returnValue);
  }

  public String getAuthorizeURL()
  {
    // Native getters return raw UTF-8 bytes, and a null array stays null rather than becoming an
    // empty string. Every String getter in this class decodes the same way, toJSON included.
    byte[] returnValue = CoreIAPConfiguration.nativeGetAuthorizeURL(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public String getClientId()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetClientId(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public String getClientSecret()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetClientSecret(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreArray getHostsBehindProxy()
  {
    // Each call wraps the returned handle in a new CoreArray, so repeated calls give distinct Java
    // objects.
    long returnValue = CoreIAPConfiguration.nativeGetHostsBehindProxy(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public String getIAPClientId()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetIAPClientId(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public String getLogoutURL()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetLogoutURL(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public String getRedirectURL()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetRedirectURL(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreArray getScopes()
  {
    long returnValue = CoreIAPConfiguration.nativeGetScopes(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public String getTokenURL()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeGetTokenURL(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Part of the CoreJSONSerializable contract, together with getUnsupportedJSON and toJSON; each
   * call wraps the native dictionary handle in a new CoreDictionary.
   */
  @Override
  public CoreDictionary getUnknownJSON()
  {
    long returnValue = CoreIAPConfiguration.nativeGetUnknownJSON(getHandle());
    CoreDictionary value = CoreDictionary.createCoreDictionaryFromHandle(returnValue);
    return value;
  }

  @Override
  public CoreDictionary getUnsupportedJSON()
  {
    long returnValue = CoreIAPConfiguration.nativeGetUnsupportedJSON(getHandle());
    CoreDictionary value = CoreDictionary.createCoreDictionaryFromHandle(returnValue);
    return value;
  }

  /**
   * Native content hash; hashCode is not overridden, so pair this with
   * equals(CoreIAPConfiguration) when keying by content.
   */
  public long hash()
  {
    long returnValue = CoreIAPConfiguration.nativeHash(getHandle());
    return returnValue;
  }

  @Override
  public String toJSON()
  {
    byte[] returnValue = CoreIAPConfiguration.nativeToJSON(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  private static native boolean nativeCanBeUsedForURL(long handle, String url);
  private static native long nativeCreate(String authorizeUrl, String clientId, String clientSecret, String iapClientId, String logoutUrl, String redirectUrl, String tokenUrl, long scopes, long hostsBehindProxy, int authorizationPromptType);
  private static native long nativeCreateAsync(String json);
  private static native long nativeCreateForMicrosoft(String clientId, String tenantId, String redirectUrl, long scopes, int authorizationPromptType);
  private static native boolean nativeEquals(long handle, long other);
  private static native long nativeFromJSON(String jsonString);
  private static native int nativeGetAuthorizationPromptType(long handle);
  private static native byte[] nativeGetAuthorizeURL(long handle);
  private static native byte[] nativeGetClientId(long handle);
  private static native byte[] nativeGetClientSecret(long handle);
  private static native long nativeGetHostsBehindProxy(long handle);
  private static native byte[] nativeGetIAPClientId(long handle);
  private static native byte[] nativeGetLogoutURL(long handle);
  private static native byte[] nativeGetRedirectURL(long handle);
  private static native long nativeGetScopes(long handle);
  private static native byte[] nativeGetTokenURL(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeHash(long handle);
  private static native byte[] nativeToJSON(long handle);

  /**
   * Public so that other code can release a handle of this type. Calling it on a handle a live
   * wrapper still owns means that wrapper later passes the handle to nativeDestroy again.
   */
  public static native void nativeDestroy(long internalptr);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // The first caller wins the compareAndSet and frees the handle. Later callers skip the block,
    // including the finalizer after an explicit dispose.
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIAPConfiguration.nativeDestroy(getHandle());
      }
      // After zeroing, getHandle reports 0, so later getters pass 0 to native code instead of a
      // freed address.
      mHandle = 0;
    }
  }

  /**
   * Releases the handle if the wrapper is collected without dispose. An Exception from the release
   * is printed to standard error rather than thrown, and super.finalize runs in every case through
   * finally.
   */
  @Override
  public void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreIAPConfiguration.\n"+ e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  @Override
  public void close()
  {
    dispose();
  }

  public long getHandle()
  {
    return mHandle;
  }

}
