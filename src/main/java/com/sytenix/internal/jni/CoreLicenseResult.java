package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The core's answer to a licence request: the status of the licence and of each requested
 * extension.
 *
 * A result with handle 0 stands for "the core answered nothing", which happens when no native
 * core answers the request (the plain stand-in under Robolectric answers 0 for every handle). Such
 * a result is a refusal: its status is INVALID and it lists no extensions. Nothing here ever turns
 * a missing answer into VALID.
 */
public class CoreLicenseResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreLicenseResult() {
  }

  public static CoreLicenseResult createCoreLicenseResultFromHandle(long handle) {
    CoreLicenseResult ret = null;
    if (handle != 0) {
      ret = new CoreLicenseResult();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * Like createCoreLicenseResultFromHandle, but a 0 handle gives the refused result (INVALID, no
   * extensions) instead of null. Used where the core's licence calls answer.
   */
  public static CoreLicenseResult createCoreLicenseResultOrRefused(long handle) {
    CoreLicenseResult ret = createCoreLicenseResultFromHandle(handle);
    return ret != null ? ret : new CoreLicenseResult();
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
      System.err.println("Error - exception thrown in finalizer of CoreLicenseResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The status of each requested extension, keyed by the extension's name (string keys, licence
   * status values). The refused result has an empty dictionary.
   */
  public CoreDictionary getExtensionsStatus() {
    if (getHandle() == 0) {
      return new CoreDictionary(CoreElementType.STRING, CoreElementType.LICENSESTATUS);
    }
    CoreDictionary ret = CoreDictionary.createCoreDictionaryFromHandle(nativeGetExtensionsStatus(getHandle()));
    return ret != null ? ret : new CoreDictionary(CoreElementType.STRING, CoreElementType.LICENSESTATUS);
  }

  /**
   * The status of the licence request. The refused result answers INVALID.
   */
  public CoreLicenseStatus getLicenseStatus() {
    if (getHandle() == 0) {
      return CoreLicenseStatus.INVALID;
    }
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetExtensionsStatus(long handle);

  private static native int nativeGetLicenseStatus(long handle);
}
