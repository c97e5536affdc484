/*
 * Wraps a native coded value, a pairing of a code and a name. The code is returned as a
 * CoreElement built from a native handle, and the name as a String decoded from UTF-8 bytes. The
 * wrapper owns its handle, adopted through the static factory, and frees it at most once through
 * dispose, close or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCodedValue implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null when the handle is zero; otherwise the new wrapper takes ownership of the handle.
   */
  public static CoreCodedValue createCoreCodedValueFromHandle(long handle) {
    CoreCodedValue value = null;
    if (handle != 0) {
      value = new CoreCodedValue();
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private void disposeInner() {
    // The atomic flag lets only the first dispose, close or finalize call free the handle; repeat
    // calls do nothing.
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
  public void finalize()
    throws Throwable {
    try {
      // Any Exception from disposal is logged instead of thrown, so finalization carries on to
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreCodedValue" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreElement getCode() {
    // Each call asks native code for a fresh element handle and wraps it in a new CoreElement.
    return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  public String getName() {
    byte[] nativeResult = nativeGetName(getHandle());
    // A null result stays null; otherwise the bytes are decoded as UTF-8.
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetCode(long handle);

  private static native byte[] nativeGetName(long handle);
}
