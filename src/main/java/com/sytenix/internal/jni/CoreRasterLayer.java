/*
 * Wraps a native raster layer created from an item or a raster, exposing its popup,
 * time-filtering, time offset and renderer settings as getters and setters that forward to native
 * calls on mHandle. It also keeps at most one full-time-extent-changed registration: native code
 * is given a weak global reference helper for this object and later calls onFullTimeExtentChanged,
 * which forwards to a weakly held listener. Teardown has two stages, this class removing the
 * callback registration and then the superclass dispose, with mDisposed making the first stage run
 * once.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource,
    CoreTimeAware {

  /**
   * Native handle of the callback registration; 0 means none is registered.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Held weakly, so a listener nothing else references may be collected and then stops receiving
   * notifications.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
  /**
   * Separate from any flag in the superclass; it only guards the callback teardown done in this
   * class.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreRasterLayer createCoreRasterLayerFromHandle(long coreRasterLayerHandle) {
    CoreRasterLayer instance = null;
    if (coreRasterLayerHandle != 0) {
      instance = new CoreRasterLayer();
      // A handle left by the inherited constructor is released with CoreLayer.nativeDestroy before
      // the given handle is adopted.
      if (instance.mHandle != 0) {
        CoreLayer.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterLayerHandle;
    }
    return instance;
  }

  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  /**
   * Clears the handle and the listener together, so onFullTimeExtentChanged does nothing after
   * teardown; with nothing registered the call is a no-op.
   */
  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // Passes mHandle, so this must run while the layer handle is still set.
      nativeDestroyRasterLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private void disposeInner() {
    // The layer handle itself is not destroyed here; only the callback registration is released.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private CoreRasterLayer() {
  }

  public CoreRasterLayer(CoreItem item) {
    this.mHandle = nativeCreateWithItem((item != null) ? item.getHandle() : 0);
  }

  public CoreRasterLayer(CoreRaster raster) {
    this.mHandle = nativeCreateWithRaster((raster != null) ? raster.getHandle() : 0);
  }

  @Override
  public void dispose() {
    // Callbacks go first because their teardown uses mHandle; the finally makes super.dispose run
    // even if that teardown throws.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  public void finalize() throws Throwable {
    try {
      // Only callback teardown happens here; its exceptions are printed, and super.finalize always
      // runs.
      disposeInner();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreRasterLayer.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }

  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition
        .createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public CoreRaster getRaster() {
    return CoreRaster.createFromHandle(nativeGetRaster(getHandle()));
  }

  public CoreRasterRenderer getRenderer() {
    // Goes through CoreRasterRenderer.createFromHandle, so the result is the subclass matching the
    // native renderer type, for example a CoreStretchRenderer.
    return CoreRasterRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }

  public CoreTimeValue getTimeInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  /**
   * called from native when the full time extent of the layer is changed
   */
  @SuppressWarnings("unused")
  public void onFullTimeExtentChanged() {
    // Null when no listener was set or the listener has been collected; in both cases the
    // notification is dropped.
    CoreFullTimeExtentChangedCallbackListener listener =
        (mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener
            .get() : null;
    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  public void setFullTimeExtentChangedCallback(
      CoreFullTimeExtentChangedCallbackListener callbackListener) {
    // Any earlier registration is removed first, so at most one stays active and passing null just
    // unregisters.
    disposeFullTimeExtentChangedCallback();
    if (callbackListener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(callbackListener);
      // The helper is created on the first registration and reused for later ones.
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      // Native code receives the helper rather than this object, and the returned handle is kept
      // for teardown.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle,
          mWeakGlobalReferenceHelper);
    }
  }

  public void setIsPopupEnabled(boolean enabled) {
    nativeSetIsPopupEnabled(getHandle(), enabled);
  }

  public void setIsTimeFilteringEnabled(boolean value) {
    nativeSetIsTimeFilteringEnabled(getHandle(), value);
  }

  public void setPopupDefinition(CorePopupDefinition popupDefinitionHandle) {
    // As in the other setters, null is sent as handle 0.
    nativeSetPopupDefinition(getHandle(),
        (popupDefinitionHandle != null) ? popupDefinitionHandle.getHandle() : 0);
  }

  public void setRenderer(CoreRasterRenderer renderer) {
    nativeSetRenderer(getHandle(), (renderer != null) ? renderer.getHandle() : 0);
  }

  public void setTimeOffset(CoreTimeValue timeValue) {
    nativeSetTimeOffset(getHandle(), (timeValue != null) ? timeValue.getHandle() : 0);
  }

  private static native long nativeCreateWithItem(long itemHandle);

  private static native long nativeCreateWithRaster(long rasterHandle);

  private static native long nativeGetFullTimeExtent(long handle);

  private static native boolean nativeGetIsPopupEnabled(long handle);

  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

  private static native long nativeGetPopupDefinition(long handle);

  private static native long nativeGetRaster(long handle);

  private static native long nativeGetRenderer(long handle);

  private static native boolean nativeGetSupportsTimeFiltering(long handle);

  private static native long nativeGetTimeInterval(long handle);

  private static native long nativeGetTimeOffset(long handle);

  private static native long nativeSetFullTimeExtentChangedCallback(long handle,
      long weakReferenceHelperHandle);

  private static native void nativeSetIsPopupEnabled(long handle, boolean enabled);

  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);

  private static native void nativeSetPopupDefinition(long handle, long popupDefinitionHandle);

  private static native void nativeSetRenderer(long handle, long rendererHandle);

  private static native void nativeSetTimeOffset(long handle, long handleTimeValue);

  private static native void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long handle,
      long fullTimeExtentChangedCallbackHandle);
}
