/*
 * Holds native ownership access flags by handle and frees the native object exactly once, whether
 * through close, dispose or the finalizer. The static block runs environment initialization before
 * any instance exists. The five boolean getters each read one flag from native code through the
 * current handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native ownership-based access rules of a feature service.
 */
public class CoreOwnershipBasedAccessControlInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * An extra native resource, released before the main handle during disposal; zero means none.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Guards disposal so it runs once even if dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreOwnershipBasedAccessControlInfo() {
  }

  public static CoreOwnershipBasedAccessControlInfo createCoreOwnershipBasedAccessControlInfoFromHandle(long handle) {
    CoreOwnershipBasedAccessControlInfo ret = null;
    if (handle != 0) {
      ret = new CoreOwnershipBasedAccessControlInfo();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller through; later calls, including from finalize,
    // return at once.
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset after the free so getHandle returns 0 from then on.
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
    // Any exception from disposal is printed to standard error rather than thrown, and
    // super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public boolean getAllowAnonymousToDelete() {
    return nativeGetAllowAnonymousToDelete(getHandle());
  }
  private static native boolean nativeGetAllowAnonymousToDelete(long handle);

  public boolean getAllowAnonymousToUpdate() {
    return nativeGetAllowAnonymousToUpdate(getHandle());
  }
  private static native boolean nativeGetAllowAnonymousToUpdate(long handle);

  public boolean getAllowOthersToDelete() {
    return nativeGetAllowOthersToDelete(getHandle());
  }
  private static native boolean nativeGetAllowOthersToDelete(long handle);

  public boolean getAllowOthersToQuery() {
    return nativeGetAllowOthersToQuery(getHandle());
  }
  private static native boolean nativeGetAllowOthersToQuery(long handle);

  public boolean getAllowOthersToUpdate() {
    return nativeGetAllowOthersToUpdate(getHandle());
  }
  private static native boolean nativeGetAllowOthersToUpdate(long handle);
}
