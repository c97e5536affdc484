package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The mobile map package class represents maps and other data in an ArcGIS mobile map
 * package (.mmpk).
 */
public class CoreMobileMapPackage implements CoreLoadable {
  static {
    // Runs once when the class initializes, so it precedes every constructor and static call here,
    // including unpackAsync.
    ArcGISEnvironment.initialize();
  }

  private long mDoneLoadingCallbackHandle;

  /**
   * Listeners are held weakly. The caller must keep its own strong reference, or the callback is
   * dropped silently once the listener is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Lets disposeInner run its body once, even if dispose and finalize both call it or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * Created by the first callback setter, shared by all three callbacks, and released only in
   * disposeInner.
   */
  protected long mWeakGlobalReferenceHelper;

  private static native long nativeCreateWithPath(String path);

  private static native void nativeCancelLoad(long handle);

  private static native void nativeClose(long handle);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle,
      long token);

  private static native void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle,
      long token);

  private static native void nativeDestroyMobileMapPackageRequestRequiredCallback(long handle,
      long token);

  private static native long nativeGetExpiration(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetLocatorTask(long handle);

  private static native long nativeGetMaps(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native byte[] nativeGetVersion(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, long weakRef);

  private static native long nativeSetLoadStatusChangedCallback(long handle, long weakRef);

  private static native long nativeSetRequestRequiredCallback(long handle, long weakRef);

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Does nothing when no callback is registered. It needs mHandle, so it must run before the
   * native handle is destroyed.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyMobileMapPackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Order matters here: callbacks are unregistered against the live handle, then the helper is
   * freed, then the handle itself.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Release any registered native callbacks
      disposeCallbacks();
      // Destroy anything held by the JniHelper
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      // Delete the native handle
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so later getHandle calls return 0 instead of a destroyed handle.
      mHandle = 0;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyMobileMapPackageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyMobileMapPackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeUnpackAsync(String mmpkFile, String outputDir);

  /**
   * Unpacks the named mobile map package to the given directory.
   *
   * @param mmpkFile the path to a .mmpk file
   * @param outputDir the directory to unpack to
   * @return a task
   */
  public static CoreTask unpackAsync(String mmpkFile, String outputDir) {
    // Static, so it needs no package instance and no load.
    return com.sytenix.internal.jni.CoreTask.createCoreTaskFromHandle(nativeUnpackAsync(mmpkFile, outputDir));
  }

  /**
   * Cancels loading the mobile map package if currently loading.
   */
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Unlike dispose, this keeps mHandle and the registered callbacks.
   */
  public void close() {
    nativeClose(getHandle());
  }

  /**
   * Creates a ArcGIS mobile map package for the mobile map package file (.mmpk).
   *
   * @param path the path to the mobile map package file (.mmpk)
   */
  public CoreMobileMapPackage(String path) {
    mHandle = nativeCreateWithPath(path);
  }

  /**
   * Leaves mHandle at 0, so every native call then receives handle 0.
   */
  public CoreMobileMapPackage() {
  }

  public static CoreMobileMapPackage createCoreMobileMapPackageFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMobileMapPackage ret = new CoreMobileMapPackage();
    ret.mHandle = handle;
    return ret;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Releases native resources if dispose was never called, and does nothing after dispose because
   * of the mDisposed flag. Exceptions are printed, not rethrown, and super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreMobileMapPackage.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Gets the expiration information of the mobile map package.
   *
   * @return the expiration information, or null
   */
  public CoreExpiration getExpiration() {
    return com.sytenix.internal.jni.CoreExpiration.createCoreExpirationFromHandle(nativeGetExpiration(this.getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets the file path to the mobile map package file (.mmpk).
   *
   * @return the path to the mobile map package file (.mmpk)
   */
  public String getPath() {
    byte[] bytes = nativeGetPath(this.getHandle());
    String value = null;
    if (bytes != null) {
      value = new String(bytes, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Gets the version of the data schema in this mobile map package.
   *
   * @return the version of the data schema
   */
  public String getVersion() {
    byte[] bytes = nativeGetVersion(this.getHandle());
    String value = null;
    if (bytes != null) {
      value = new String(bytes, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Gets the ArcGIS item from which the mobile map package is created.
   *
   * @return an ArcGIS item, or null
   */
  public CoreItem getItem() {
    return com.sytenix.internal.jni.CoreItem.createCoreItemFromHandle(nativeGetItem(this.getHandle()));
  }

  /**
   * Gets the load error if an error occurred while loading.
   *
   * @return the load error
   */
  public CoreError getLoadError() {
    return com.sytenix.internal.jni.CoreError.createCoreErrorFromHandle(nativeGetLoadError(this.getHandle()));
  }

  /**
   * Gets the load status indicating if the mobile map package has been loaded.
   *
   * @return the load status
   */
  public CoreLoadStatus getLoadStatus() {
    return com.sytenix.internal.jni.CoreLoadStatus.fromValue(nativeGetLoadStatus(this.getHandle()));
  }

  /**
   * Gets the locator task included in the mobile map package.
   *
   * @return the locator task, or null
   */
  public CoreLocatorTask getLocatorTask() {
    return com.sytenix.internal.jni.CoreLocatorTask.createCoreLocatorTaskFromHandle(nativeGetLocatorTask(this.getHandle()));
  }

  /**
   * Gets the items in the list of maps in the mobile map package.
   *
   * @return the list of maps
   */
  public CoreArray getMaps() {
    return com.sytenix.internal.jni.CoreArray.createFromHandle(nativeGetMaps(this.getHandle()));
  }

  /**
   * Loads the mobile map package.
   */
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Attempts to reload the mobile map package.
   */
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Replaces any earlier registration, and passing null only unregisters. The helper is made once
   * and reused for all callbacks.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      // Native code receives the shared helper, not the listener, and returns a token used later
      // to unregister.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  /**
   * If no listener is alive, the error wrapper is disposed here; a live listener receives it
   * undisposed.
   */
  public void onDoneLoading(long error) {
    CoreError errorJ = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener callback = null;
    if (mDoneLoadingCallbackListener != null) {
      callback = mDoneLoadingCallbackListener.get();
    }
    if (callback != null) {
      callback.doneLoading(errorJ);
    } else if (errorJ != null) {
      errorJ.dispose();
    }
  }

  /**
   * Delivered only while a listener is registered and still reachable; otherwise the status change
   * is dropped.
   */
  public void onLoadStatusChanged(int value) {
    CoreLoadStatusChangedCallbackListener callback = null;
    if (mLoadStatusChangedCallbackListener != null) {
      callback = mLoadStatusChangedCallbackListener.get();
    }
    if (callback != null) {
      callback.onLoadStatusChanged(CoreLoadStatus.fromValue(value));
    }
  }

  /**
   * The request wrapper goes undisposed to a live listener; with none, it is disposed here so it
   * is not left unreleased.
   */
  public void onRequestRequired(long value) {
    CoreRequest valueJ = CoreRequest.createFromHandle(value);
    CoreRequestRequiredCallbackListener callback = null;
    if (mRequestRequiredCallbackListener != null) {
      callback = mRequestRequiredCallbackListener.get();
    }
    if (callback != null) {
      callback.requestRequired(valueJ);
    } else if (valueJ != null) {
      valueJ.dispose();
    }
  }
}
