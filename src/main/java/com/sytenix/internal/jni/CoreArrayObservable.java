/*
 * Wraps a native observable array: size and at read it, and the core reports additions and
 * removals by calling onElementAdded and onElementRemoved on this object. Registering either
 * callback creates one shared weak global reference helper from this, keeps the listener only
 * through a WeakReference, and stores the registration id the core returns. Release runs once and
 * tears down in order: callback registrations, then the helper, then the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native read-only array whose content the core changes; it calls back when elements are
 * added or removed. The listeners are held weakly, so their owner must keep them reachable.
 */
public class CoreArrayObservable implements Closeable {
  static {
    // Runs at class initialization, so ArcGISEnvironment.initialize precedes any native call.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Created on first callback registration and shared by both callbacks; destroyed only in
   * disposeInner.
   */
  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreArrayObservable() {
  }

  public static CoreArrayObservable createCoreArrayObservableFromHandle(long handle) {
    CoreArrayObservable ret = null;
    if (handle != 0) {
      ret = new CoreArrayObservable();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because their removal passes mHandle, which is zeroed at the end; the
      // helper and native object follow.
      disposeCallbacks();
      if (mWeakGlobalReferenceHelper != 0) {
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
    // Release errors are printed, not thrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayObservable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreElement at(long index) {
    // No range check happens here; the index goes to the core as given.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), index));
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetSize(long handle);

  private static native long nativeAt(long handle, long index);
  /**
   * 0 means no added-callback registration; otherwise the id the core returned, passed back as
   * uniqueId on removal.
   */
  private long mElementAddedCallbackHandle;

  /**
   * Held weakly, so a listener nobody else references can be collected, after which its events go
   * to disposal instead.
   */
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;

  private long mElementRemovedCallbackHandle;

  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;

  private void disposeCallbacks() {
    disposeElementAddedCallback();
    disposeElementRemovedCallback();
  }

  private void disposeElementAddedCallback() {
    if (mElementAddedCallbackHandle != 0) {
      // Runs only while a registration exists, so repeated calls do nothing; the listener and the
      // id are cleared together.
      nativeDestroyElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    if (mElementRemovedCallbackHandle != 0) {
      nativeDestroyElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }

  /**
   * Called from native code. The element is handed to the listener, which owns it; without a
   * listener it is disposed here.
   */
  public void onElementAdded(long index, long element) {
    CoreElement coreElement = CoreElement.createCoreElementFromHandle(element);
    // A listener already collected by the garbage collector reads as null here.
    CoreElementAddedCallbackListener listener = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
    if (listener != null) {
      listener.elementAdded(index, coreElement);
    } else if (coreElement != null) {
      // With no live listener the element wrapper is disposed here instead of being dropped.
      coreElement.dispose();
    }
  }

  /**
   * Called from native code, as onElementAdded.
   */
  public void onElementRemoved(long index, long element) {
    CoreElement coreElement = CoreElement.createCoreElementFromHandle(element);
    CoreElementRemovedCallbackListener listener = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
    if (listener != null) {
      listener.elementRemoved(index, coreElement);
    } else if (coreElement != null) {
      coreElement.dispose();
    }
  }

  /**
   * Replaces any earlier listener; null only clears it.
   */
  public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
    // The old registration is removed first, so this setter leaves at most one added-callback
    // registered with the core.
    disposeElementAddedCallback();
    if (listener != null) {
      mElementAddedCallbackListener = new WeakReference<CoreElementAddedCallbackListener>(listener);
      // The helper is made once and reused by the removed-callback too.
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  /**
   * Replaces any earlier listener; null only clears it.
   */
  public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
    disposeElementRemovedCallback();
    if (listener != null) {
      mElementRemovedCallbackListener = new WeakReference<CoreElementRemovedCallbackListener>(listener);
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }

  private static native void nativeDestroyElementAddedCallback(long handle, long uniqueId);

  private static native long nativeSetElementAddedCallback(long handle, long weakGlobalRefHelper);

  private static native void nativeDestroyElementRemovedCallback(long handle, long uniqueId);

  private static native long nativeSetElementRemovedCallback(long handle, long weakGlobalRefHelper);
}
