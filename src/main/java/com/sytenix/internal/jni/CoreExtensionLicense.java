/*
 * Wraps a native extension licence and releases it through one guarded path shared by close,
 * dispose and the finalizer. The static block initializes the environment before any native method
 * of the class can run. An AtomicBoolean lets only the first of those calls free the weak
 * reference helper and the native object, so repeated or concurrent releases do nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An extension licence: its name, status, expiry and whether it is permanent.
 */
public class CoreExtensionLicense implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Released through JniHelper in disposeInner when non-zero, before the native object is
   * destroyed.
   */
  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreExtensionLicense() {
  }

  public static CoreExtensionLicense createCoreExtensionLicenseFromHandle(long handle) {
    CoreExtensionLicense ret = null;
    if (handle != 0) {
      ret = new CoreExtensionLicense();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet flips the flag only once, so any later close, dispose or finalize skips the
    // whole body.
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
    // Exceptions are logged to standard error rather than thrown out of the finalizer, and
    // super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDateTime getExpiry() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
  }

  public CoreLicenseStatus getLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean isPermanent() {
    return nativeIsPermanent(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetExpiry(long handle);

  private static native int nativeGetLicenseStatus(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native boolean nativeIsPermanent(long handle);
}
