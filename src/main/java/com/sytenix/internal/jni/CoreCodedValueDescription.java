/*
 * Wraps a native, editable description of a coded value: a name and a CoreElement value that can
 * be read and set. An instance can be created empty, created natively from a name and a value, or
 * built from an existing handle through the static factory. In every case the wrapper owns its
 * handle and frees it once, through dispose, close or the finalizer, which all call disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCodedValueDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * A zero handle gives null. The public no-argument constructor is used here, so mHandle is zero
   * before the adopted handle is stored.
   */
  public static CoreCodedValueDescription createCoreCodedValueDescriptionFromHandle(long handle) {
    CoreCodedValueDescription value = null;
    if (handle != 0) {
      value = new CoreCodedValueDescription();
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private void disposeInner() {
    // Sets the disposed flag first, so a second call cannot free the same handle twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // A zeroed handle makes the getter and setter calls after disposal pass zero to native code.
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreCodedValueDescription" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public String getName() {
    byte[] nativeResult = nativeGetName(getHandle());
    // The name comes back as UTF-8 bytes and is decoded here; null stays null.
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  public void setName(String value) {
    // The Java String is passed straight to native code, while the getter receives bytes and
    // decodes them in Java.
    nativeSetName(getHandle(), value);
  }

  public void setValue(CoreElement value) {
    // A null element is sent as handle zero; the element wrapper keeps its own handle.
    nativeSetValue(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Leaves mHandle at zero, so no native object exists until a handle is assigned.
   */
  public CoreCodedValueDescription() {}

  public CoreCodedValueDescription(String name, CoreElement value) {
    // A null value is passed as handle zero, and the new native handle belongs to this wrapper.
    mHandle = nativeCreateWithNameAndValue(name, (value != null) ? value.getHandle() : 0);
  }

  private static native long nativeCreateWithNameAndValue(String name, long value);

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetValue(long handle);

  private static native void nativeSetName(long handle, String value);

  private static native void nativeSetValue(long handle, long value);
}
