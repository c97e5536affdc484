/*
 * Wraps a native access token, reading its tokens as UTF-8 strings and its expiry dates as
 * CoreDateTime wrappers, each by a native call on the stored handle. Release runs once through
 * disposeInner, which dispose, close and the finalizer all reach, and after it the handle reads 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native ArcGIS access token, with its ID token, expiries and whether it needs SSL.
 */
public class CoreArcGISTokenInfo implements Closeable {
  static {
    // Runs when the class is initialized, so ArcGISEnvironment.initialize has run before any
    // native method here is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address; 0 means no object or already disposed.
   */
  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Set once by disposeInner; compareAndSet makes release happen at most once even if dispose and
   * the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreArcGISTokenInfo() {
  }

  public static CoreArcGISTokenInfo createCoreArcGISTokenInfoFromHandle(long handle) {
    CoreArcGISTokenInfo ret = null;
    if (handle != 0) {
      ret = new CoreArcGISTokenInfo();
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * The helper is destroyed before the native object, and mHandle is zeroed so later getHandle
   * calls return 0.
   */
  private void disposeInner() {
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
    // Exceptions from release are printed rather than thrown, and finally still calls
    // super.finalize.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISTokenInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public String getAccessToken() {
    // The core answers UTF-8 bytes; null bytes give a null token.
    byte[] bytes = nativeGetAccessToken(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAccessToken(long handle);

  public CoreDateTime getExpirationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
  }
  private static native long nativeGetExpirationDate(long handle);

  public String getIdToken() {
    byte[] bytes = nativeGetIdToken(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetIdToken(long handle);

  public CoreDateTime getIdTokenExpirationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetIdTokenExpirationDate(getHandle()));
  }
  private static native long nativeGetIdTokenExpirationDate(long handle);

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
