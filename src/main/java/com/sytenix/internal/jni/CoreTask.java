/*
 * Wraps a native task that can be waited on, cancelled and polled for its result, its error and
 * whether it is done. The completion listener is held only weakly. setTaskCompletedCallback
 * registers a native callback with a weak global reference helper for this object, and
 * onTaskCompleted forwards to the listener only if it is still reachable. Disposal removes the
 * callback first, then the helper, then the native task, and it does this at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTask implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }
  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;
  public static native void nativeDestroy(long handle);
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Holds the id returned by the native registration, which is needed to remove the callback. Zero
   * means no callback is registered.
   */
  private long mTaskCompletedCallbackHandle;
  /**
   * Held weakly so that registering a listener does not keep it alive.
   */
  private WeakReference<CoreCompletedCallbackListener> mTaskCompletedCallbackListener;

  public static CoreTask createCoreTaskFromHandle(long handle) {
    CoreTask ret = null;
    if (handle != 0) {
      ret = new CoreTask();
      if(ret.mHandle != 0) {
        CoreTask.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeCallbacks() {
    disposeTaskCompletedCallback();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // The callback is removed while mHandle is still non-zero, because removing it passes the
      // task handle to native code.
      disposeCallbacks();
      if (mWeakGlobalReferenceHelper != 0) {
        // The helper is created only once a callback is set, so it may still be zero here.
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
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
      System.err.println("Error - exception thrown in finalizer of CoreTask.\n"+ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeCancel(long handle);
  public boolean cancel() {
    boolean ret = nativeCancel(getHandle());
    return ret;
  }

  private void disposeTaskCompletedCallback() {
    if (mTaskCompletedCallbackHandle != 0) {
      // Clearing the id and the listener makes later calls to setTaskCompletedCallback or disposal
      // skip this branch.
      nativeDestroyTaskTaskCompletedCallback(mHandle, mTaskCompletedCallbackHandle);
      mTaskCompletedCallbackHandle = 0;
      mTaskCompletedCallbackListener = null;
    }
  }

  private static native long nativeGet(long handle);
  public CoreElement get() {
    // Wraps the result handle returned by the native task in a new CoreElement.
    CoreElement ret = CoreElement.createCoreElementFromHandle(nativeGet(getHandle()));
    return ret;
  }

  private static native long nativeGetError(long handle);
  public CoreError getError() {
    CoreError ret = CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    return ret;
  }

  public long getHandle() {
    return mHandle;
  }

  private static native boolean nativeIsCanceled(long handle);
  public boolean isCanceled() {
    boolean ret = nativeIsCanceled(getHandle());
    return ret;
  }

  private static native boolean nativeIsDone(long handle);
  public boolean isDone() {
    boolean ret = nativeIsDone(getHandle());
    return ret;
  }

  public void onTaskCompleted() {
    // If no listener was set, or the listener has been garbage collected, the call does nothing.
    final CoreCompletedCallbackListener listener = mTaskCompletedCallbackListener != null ? mTaskCompletedCallbackListener.get() : null;
    if (listener != null) {
      listener.completed();
    }
  }

  private static native void nativeDestroyTaskTaskCompletedCallback(long handle, long uniqueId);
  private static native long nativeSetTaskCompletedCallback(long handle, long weakGlobalRefHelper);
  public void setTaskCompletedCallback(CoreCompletedCallbackListener listener) {
    // Any earlier registration is removed first, so each task has at most one native callback.
    // Passing null just clears it.
    disposeTaskCompletedCallback();
    if (listener != null) {
      mTaskCompletedCallbackListener = new WeakReference<CoreCompletedCallbackListener>(listener);
      if (mWeakGlobalReferenceHelper == 0) {
        // The helper is created on first use and reused by later registrations until disposal.
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  private static native int nativeWait(long handle);
  public CoreTaskStatus waitNative() {
    // The native wait result arrives as an int and is mapped to a CoreTaskStatus by its value.
    CoreTaskStatus ret = CoreTaskStatus.fromValue(nativeWait(getHandle()));
    return ret;
  }

}
