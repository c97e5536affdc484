/*
 * Owns a native token-info handle holding an access token, an expiry date and an SSL flag. The
 * object is either built from values or adopted from an existing handle. Closeable, explicit
 * dispose and the finalizer all funnel into disposeInner, so the native object is destroyed at
 * most once. Getters pass the current handle, which is 0 after disposal, to native code and
 * convert the results.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native access token with its expiry and whether it needs SSL.
 */
public class CoreTokenInfo implements Closeable {
  static {
    // Runs before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Released before the handle during disposal, when non-zero.
   */
  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreTokenInfo() {
  }

  /**
   * Handle 0 yields null; otherwise the wrapper adopts the handle, and disposal will destroy it.
   */
  public static CoreTokenInfo createCoreTokenInfoFromHandle(long handle) {
    CoreTokenInfo ret = null;
    if (handle != 0) {
      ret = new CoreTokenInfo();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller through, so close, dispose and the finalizer racing
    // or repeating still destroy the native object once.
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed instead of rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTokenInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CoreTokenInfo(String accessToken, CoreDateTime expirationDate, boolean isSSLRequired) {
    // A null expiration date is passed to native code as handle 0.
    mHandle = nativeCreate(accessToken, (expirationDate != null ? expirationDate.getHandle() : 0), isSSLRequired);
  }
  private static native long nativeCreate(String accessToken, long expirationDate, boolean isSSLRequired);

  public String getAccessToken() {
    // Native code returns UTF-8 bytes; a null array becomes a null string.
    byte[] bytes = nativeGetAccessToken(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAccessToken(long handle);

  public CoreDateTime getExpirationDate() {
    // Each call wraps a new CoreDateTime, or returns null when native code returns handle 0.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
  }
  private static native long nativeGetExpirationDate(long handle);

  public boolean getIsExpired() {
    return nativeGetIsExpired(getHandle());
  }
  private static native boolean nativeGetIsExpired(long handle);

  public boolean getIsSSLRequired() {
    return nativeGetIsSSLRequired(getHandle());
  }
  private static native boolean nativeGetIsSSLRequired(long handle);

  public long hash() {
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);
}
