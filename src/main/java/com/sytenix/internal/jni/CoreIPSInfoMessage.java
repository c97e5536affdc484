/*
 * Wraps a native message that carries text and a timestamp, adopted from a handle by
 * createCoreIPSInfoMessageFromHandle, which returns null for zero. getMessage decodes UTF-8 bytes
 * and keeps null as null, and getTimestamp wraps a new CoreDateTime on each call. dispose, close
 * and finalize share one release that frees the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIPSInfoMessage implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIPSInfoMessage createCoreIPSInfoMessageFromHandle(long handle)
  {
    CoreIPSInfoMessage returnValue = null;
    if (handle != 0) {
      returnValue = new CoreIPSInfoMessage();
      if(returnValue.mHandle != 0) {
      CoreIPSInfoMessage.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  public String getMessage()
  {
    byte[] returnValue = CoreIPSInfoMessage.nativeGetMessage(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreDateTime getTimestamp()
  {
    long returnValue = CoreIPSInfoMessage.nativeGetTimestamp(getHandle());
    CoreDateTime value = CoreDateTime.createCoreDateTimeFromHandle(returnValue);
    return value;
  }

  public static native void nativeDestroy(long internalptr);
  private static native byte[] nativeGetMessage(long handle);
  private static native long nativeGetTimestamp(long handle);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // compareAndSet lets exactly one caller release the handle, even under concurrent calls.
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIPSInfoMessage.nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Covers wrappers that are never closed. An exception from the release is printed, not rethrown,
   * and super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreIPSInfoMessage.\n"+ e.getMessage());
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
