/*
 * Wraps a native IAP token record and exposes its access, ID and refresh tokens, token type,
 * scopes and expiry dates through read-only getters. createCoreIAPTokenInfoFromHandle adopts a
 * handle and returns null for zero. String getters decode UTF-8 bytes and keep null as null, while
 * the date and scope getters wrap a new handle on each call. Release follows the once-only
 * dispose, close and finalize path, after which getters pass handle 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIAPTokenInfo implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Ensures nativeDestroy runs at most once, however many of dispose, close and finalize are
   * called.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIAPTokenInfo createCoreIAPTokenInfoFromHandle(long handle)
  {
    CoreIAPTokenInfo returnValue = null;
    // A zero handle yields null, so callers null-check before using the result.
    if (handle != 0) {
      returnValue = new CoreIAPTokenInfo();
      if(returnValue.mHandle != 0) {
      CoreIAPTokenInfo.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  /**
   * Overload of equals, not an override of equals(Object); a null other is sent as handle 0.
   */
  public boolean equals(CoreIAPTokenInfo other)
  {
    boolean returnValue = CoreIAPTokenInfo.nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    return returnValue;
  }

  public String getAccessToken()
  {
    byte[] returnValue = CoreIAPTokenInfo.nativeGetAccessToken(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreDateTime getExpirationDate()
  {
    // Each call creates a separate CoreDateTime wrapper around the returned handle;
    // getIdTokenExpirationDate works the same way.
    long returnValue = CoreIAPTokenInfo.nativeGetExpirationDate(getHandle());
    CoreDateTime value = CoreDateTime.createCoreDateTimeFromHandle(returnValue);
    return value;
  }

  public String getIdToken()
  {
    byte[] returnValue = CoreIAPTokenInfo.nativeGetIdToken(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreDateTime getIdTokenExpirationDate()
  {
    long returnValue = CoreIAPTokenInfo.nativeGetIdTokenExpirationDate(getHandle());
    CoreDateTime value = CoreDateTime.createCoreDateTimeFromHandle(returnValue);
    return value;
  }

  public String getRefreshToken()
  {
    byte[] returnValue = CoreIAPTokenInfo.nativeGetRefreshToken(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreArray getScopes()
  {
    long returnValue = CoreIAPTokenInfo.nativeGetScopes(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public String getTokenType()
  {
    byte[] returnValue = CoreIAPTokenInfo.nativeGetTokenType(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Native content hash; hashCode is not overridden, so use this together with
   * equals(CoreIAPTokenInfo).
   */
  public long hash()
  {
    long returnValue = CoreIAPTokenInfo.nativeHash(getHandle());
    return returnValue;
  }

  private static native boolean nativeEquals(long handle, long other);
  public static native void nativeDestroy(long internalptr);
  private static native byte[] nativeGetAccessToken(long handle);
  private static native long nativeGetExpirationDate(long handle);
  private static native byte[] nativeGetIdToken(long handle);
  private static native long nativeGetIdTokenExpirationDate(long handle);
  private static native byte[] nativeGetRefreshToken(long handle);
  private static native long nativeGetScopes(long handle);
  private static native byte[] nativeGetTokenType(long handle);
  private static native long nativeHash(long handle);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // The first caller flips the flag and frees the handle. Later calls skip the block, so a
    // finalize after close does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIAPTokenInfo.nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreIAPTokenInfo.\n"+ e.getMessage());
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
