/*
 * Wraps a native identify result for a geometry editor. Its only query, getElements, wraps the
 * returned element array in a new CoreArray on each call.
 * createCoreIdentifyGeometryEditorResultFromHandle adopts a handle and returns null for zero, and
 * dispose, close or finalize free it once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyGeometryEditorResult implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIdentifyGeometryEditorResult createCoreIdentifyGeometryEditorResultFromHandle(long handle)
  {
    CoreIdentifyGeometryEditorResult returnValue = null;
    // A zero handle yields null, so callers null-check before use.
    if (handle != 0) {
      returnValue = new CoreIdentifyGeometryEditorResult();
      if(returnValue.mHandle != 0) {
      CoreIdentifyGeometryEditorResult.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  public CoreArray getElements()
  {
    long returnValue = CoreIdentifyGeometryEditorResult.nativeGetElements(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public static native void nativeDestroy(long internalptr);
  private static native long nativeGetElements(long handle);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first of dispose, close and finalize to reach here frees the handle, and mHandle is
    // zeroed afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIdentifyGeometryEditorResult.nativeDestroy(getHandle());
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
          "Error - exception thrown in finalizer of CoreIdentifyGeometryEditorResult.\n"+ e.getMessage());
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
