/*
 * Wraps a native sync-layer option, which pairs a layer id with a sync direction, behind a long
 * handle that every accessor passes to a static native method. Each of the three constructors
 * allocates its own native object, and an existing handle can also be adopted through the factory.
 * Calls to close, dispose and the finalizer all release the handle through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerOption implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }
  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;
  private static native long nativeCreate();
  public static native void nativeDestroy(long handle);
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSyncLayerOption() {
    mHandle = nativeCreate();
  }

  /**
   * Wraps a handle produced elsewhere, and a zero handle yields null. The no-argument constructor
   * has already allocated a native object, so that object is destroyed before the given handle
   * replaces it, leaving the wrapper owning only the passed handle.
   */
  public static CoreSyncLayerOption createCoreSyncLayerOptionFromHandle(long handle) {
    CoreSyncLayerOption ret = null;
    if (handle != 0) {
      ret = new CoreSyncLayerOption();
      if(ret.mHandle != 0) {
        CoreSyncLayerOption.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or finalize free the handle, so repeated
    // or concurrent calls never destroy it twice. Afterwards getHandle returns zero.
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
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerOption.\n"+ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeGetLayerId(long handle);
  public long getLayerId() {
    long ret = nativeGetLayerId(getHandle());
    return ret;
  }

  private static native int nativeGetSyncDirection(long handle);
  public CoreSyncDirection getSyncDirection() {
    // The direction comes back from native code as an int and is mapped to the enum by its value.
    CoreSyncDirection ret = CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
    return ret;
  }

  private static native void nativeSetLayerId(long handle, long layerId);
  public void setLayerId(long layerId) {
    nativeSetLayerId(getHandle(), layerId);
  }

  private static native void nativeSetSyncDirection(long handle, int direction);
  public void setSyncDirection(CoreSyncDirection direction) {
    // A null direction throws NullPointerException from getValue() before the native call is made.
    nativeSetSyncDirection(getHandle(), direction.getValue());
  }

  private static native long nativeClone(long handle);
  @Override
  public CoreSyncLayerOption clone() {
    // The copy has its own native handle, so the clone is disposed independently of this object. A
    // zero handle from the copy gives null.
    CoreSyncLayerOption ret = createCoreSyncLayerOptionFromHandle(nativeClone(getHandle()));
    return ret;
  }

  private static native long nativeCreateWithLayerId(long layerId);
  public CoreSyncLayerOption(long layerId) {
    mHandle = nativeCreateWithLayerId(layerId);
  }

  private static native long nativeCreateWithLayerIdSyncDirection(long layerId, int syncDirection);
  public CoreSyncLayerOption(long layerId, CoreSyncDirection syncDirection) {
    mHandle = nativeCreateWithLayerIdSyncDirection(layerId, syncDirection.getValue());
  }

}
