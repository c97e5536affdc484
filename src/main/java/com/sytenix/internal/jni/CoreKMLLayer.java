/*
 * Wraps a native KML layer built from a KML dataset or a portal item, and meets the time-aware
 * contract by forwarding each property to a static native method with the stored handle. It also
 * bridges one full-time-extent-changed callback: registration holds the listener weakly, makes
 * sure a weak global reference helper for this object exists, and keeps the native callback handle
 * so it can be removed later. Dispose removes that callback before running CoreLayer's dispose,
 * and the finalizer removes it before CoreLayer's finalizer.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 A layer that displays KML data.
 */
public class CoreKMLLayer extends CoreLayer implements CoreTimeAware {
  /**
   * Guards only the callback teardown in this class, so that teardown runs once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Weak, so registering a listener does not keep it reachable; once it is collected,
   * notifications are dropped.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
  /**
   * Native handle of the registered callback; zero means none is registered.
   */
  private long mFullTimeExtentChangedCallbackHandle;

  private CoreKMLLayer() {
  }

  public static CoreKMLLayer createCoreKMLLayerFromHandle(long handle) {
    CoreKMLLayer instance = null;
    if (handle != 0) {
      instance = new CoreKMLLayer();
      if (instance.mHandle != 0)
        CoreLayer.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  /**
   Clean up any lambda callbacks associated with this API Java wrapper object.
   */
  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  private native static void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);

  private void disposeFullTimeExtentChangedCallback() {
    // The zero check, together with the reset below, makes repeated calls do nothing.
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // Needs the layer handle, which is why dispose runs this before super.dispose.
      nativeDestroyKMLLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      // In finally so the base cleanup still runs when callback teardown throws.
      super.dispose();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLLayer.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private native static long nativeGetDataset(long handle);

  /**
   The KML dataset backing the layer.
   */
  public CoreKMLDataset getDataset() {
    return CoreKMLDataset.createCoreKMLDatasetFromHandle(nativeGetDataset(getHandle()));
  }

  private native static long nativeGetFullTimeExtent(long handle);

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }

  private native static boolean nativeGetIsTimeFilteringEnabled(long handle);

  @Override
  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  private native static void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

  @Override
  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
  }

  private native static boolean nativeGetSupportsTimeFiltering(long handle);

  @Override
  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }

  private native static long nativeGetTimeInterval(long handle);

  @Override
  public CoreTimeValue getTimeInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  private native static long nativeGetTimeOffset(long handle);

  @Override
  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  private native static void nativeSetTimeOffset(long handle, long timeOffset);

  @Override
  public void setTimeOffset(CoreTimeValue timeOffset) {
    nativeSetTimeOffset(getHandle(), timeOffset == null ? 0 : timeOffset.getHandle());
  }

  private native static long nativeSetFullTimeExtentChangedCallback(long handle, long helperHandle);

  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener callback) {
    // Any earlier registration is removed first, so at most one callback is active, and a null
    // argument only clears it.
    disposeFullTimeExtentChangedCallback();
    if (callback != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(callback);

      // The helper is created on first registration and reused for later ones.
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }

      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  public void onFullTimeExtentChanged() {
    // Reads the weak reference; when no listener is set or it has been collected, nothing happens.
    CoreFullTimeExtentChangedCallbackListener listener = (mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  private static native long nativeCreateWithDataset(long datasetHandle);

  /**
   Create a KML layer with a _dataset_.     @param dataset The dataset to visualize.
   */
  public CoreKMLLayer(CoreKMLDataset dataset) {
    // A null dataset is sent as handle zero.
    mHandle = nativeCreateWithDataset(dataset == null ? 0 : dataset.getHandle());
  }

  private static native long nativeCreateWithItem(long itemHandle);

  /**
   Create a KML layer with a KML portal item.     @param item The KML portal item.
   */
  public CoreKMLLayer(CoreItem item) {
    mHandle = nativeCreateWithItem(item == null ? 0 : item.getHandle());
  }

}
