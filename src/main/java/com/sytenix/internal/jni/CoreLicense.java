package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The licence the core runs with: level, status, type, expiry and the extensions it can enable.
 *
 * A licence with handle 0 stands for "the core answered no licence" (so under the plain stand-in,
 * whose natives answer 0): it is unlicensed, that is status INVALID, the lowest level (LITE),
 * not permanent, no extensions and no expiry. Nothing here turns a missing answer into a valid
 * licence or a higher level.
 */
public class CoreLicense implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreLicense() {
  }

  public static CoreLicense createCoreLicenseFromHandle(long handle) {
    CoreLicense ret = null;
    if (handle != 0) {
      ret = new CoreLicense();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * Like createCoreLicenseFromHandle, but a 0 handle gives the unlicensed licence instead of null.
   */
  public static CoreLicense createCoreLicenseOrUnlicensed(long handle) {
    CoreLicense ret = createCoreLicenseFromHandle(handle);
    return ret != null ? ret : new CoreLicense();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * When the licence expires; null for the unlicensed licence or when the core answers none.
   */
  public CoreDateTime getExpiry() {
    if (getHandle() == 0) {
      return null;
    }
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
  }

  /**
   * The extension licences (an array of CoreExtensionLicense); null for the unlicensed licence.
   */
  public CoreArray getExtensions() {
    if (getHandle() == 0) {
      return null;
    }
    return CoreArray.createFromHandle(nativeGetExtensions(getHandle()));
  }

  public CoreLicenseLevel getLicenseLevel() {
    if (getHandle() == 0) {
      return CoreLicenseLevel.LITE;
    }
    return CoreLicenseLevel.fromValue(nativeGetLicenseLevel(getHandle()));
  }

  public CoreLicenseStatus getLicenseStatus() {
    if (getHandle() == 0) {
      return CoreLicenseStatus.INVALID;
    }
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  public CoreLicenseType getLicenseType() {
    if (getHandle() == 0) {
      return CoreLicenseType.DEVELOPER;
    }
    return CoreLicenseType.fromValue(nativeGetLicenseType(getHandle()));
  }

  public boolean isPermanent() {
    if (getHandle() == 0) {
      return false;
    }
    return nativeGetIsPermanent(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetExpiry(long handle);

  private static native long nativeGetExtensions(long handle);

  private static native int nativeGetLicenseLevel(long handle);

  private static native int nativeGetLicenseStatus(long handle);

  private static native int nativeGetLicenseType(long handle);

  private static native boolean nativeGetIsPermanent(long handle);
}
