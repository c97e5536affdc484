/*
 * Wraps a native feature collection handle and exposes its item, tables, JSON form and load
 * lifecycle through static native calls that all take mHandle. Instances come from the public
 * constructors, from fromJSON, or from createCoreFeatureCollectionFromHandle when native code
 * hands back an existing object. Three load callbacks are registered by passing a shared weak
 * global reference helper to native code, which later calls onDoneLoading, onLoadStatusChanged and
 * onRequestRequired, and these forward to listeners that are held only weakly. dispose, close and
 * finalize all go through disposeInner, which releases the callbacks, the helper and the native
 * object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureCollection implements Closeable, CoreJSONSerializable, CoreLoadable {
    static {
        // Runs the environment setup when the class loads, so it completes before any native
        // method of this class can be reached.
        ArcGISEnvironment.initialize();
    }

    /**
     * Pointer to the native object; zero means none or already disposed, and the getters pass it
     * straight to native code.
     */
    protected long mHandle;

    /**
     * Listeners are held weakly so that registering one does not keep it alive; once it is
     * collected, the matching on-method finds null and drops the event.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    /**
     * Native registration handles for the three callbacks; zero means that kind is not registered,
     * which is what the dispose-callback methods test before calling native code.
     */
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    private long mRequestRequiredCallbackHandle;
    /**
     * Created on the first callback registration, shared by all three callbacks, and released only
     * in disposeInner.
     */
    protected long mWeakGlobalReferenceHelper;
    /**
     * One-shot guard so that teardown runs once even when dispose, close and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Adopts a handle produced by native code; a zero handle returns null instead of a wrapper.
     */
    public static CoreFeatureCollection createCoreFeatureCollectionFromHandle(long nativeHandle) {
        if (nativeHandle != 0L) {
            CoreFeatureCollection obj = new CoreFeatureCollection();
            // The no-argument constructor has already allocated a native object through
            // nativeCreate, so that object is destroyed here before the adopted handle replaces
            // it, otherwise it would leak.
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = nativeHandle;
            return obj;
        }
        return null;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, so later or concurrent calls from
        // dispose, close or finalize do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed first because their native destroy calls still take mHandle,
            // which is zeroed at the end.
            disposeCallbacks();
            if (mWeakGlobalReferenceHelper != 0L) {
                JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
                mWeakGlobalReferenceHelper = 0;
            }
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it was already zero, so the getters hand native code 0 after
            // disposal.
            mHandle = 0;
        }
    }

    public void close() {
        dispose();
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // The listener reference is cleared together with the handle, so an unregistered callback
        // cannot still reach the old listener.
        if (mDoneLoadingCallbackHandle != 0L) {
            nativeDestroyFeatureCollectionDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0L) {
            nativeDestroyFeatureCollectionLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0L) {
            nativeDestroyFeatureCollectionRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Parses the JSON in native code; if native code returns a zero handle, the result is null
     * rather than an empty collection.
     */
    public static CoreFeatureCollection fromJSON(String json) {
        return createCoreFeatureCollectionFromHandle(nativeFromJSON(json));
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Fallback for instances that were never closed; teardown exceptions are printed rather than
     * rethrown, and super.finalize still runs in the finally block.
     */
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreItem getItem() {
        return CoreItem.createCoreItemFromHandle(nativeGetItem(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreVector getTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * The error handle is wrapped first (zero gives a null CoreError); if no live listener
     * receives it, the wrapper is disposed here so its native object is still released.
     */
    public void onDoneLoading(long error) {
        CoreError errorObj = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener =
                mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(errorObj);
        } else {
            if (errorObj != null) {
                errorObj.dispose();
            }
        }
    }

    /**
     * The int from native code is mapped to the enum through CoreLoadStatus.fromValue only when a
     * listener is still alive.
     */
    public void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatusChangedCallbackListener listener =
                mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onLoadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    /**
     * As in onDoneLoading, the wrapped request goes to the listener, or it is disposed here when
     * the listener has been collected.
     */
    public void onRequestRequired(long request) {
        CoreRequest requestObj = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener =
                mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestObj);
        } else {
            if (requestObj != null) {
                requestObj.dispose();
            }
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Removes any earlier registration first, so passing null only unregisters; native code
     * receives the shared helper rather than a direct reference to this object.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            if (mWeakGlobalReferenceHelper == 0L) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
            }
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }

    /**
     * A null item is sent to native code as handle 0.
     */
    public void setItem(CoreItem type) {
        nativeSetItem(getHandle(), (type != null ? type.getHandle() : 0L));
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            if (mWeakGlobalReferenceHelper == 0L) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
            }
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            if (mWeakGlobalReferenceHelper == 0L) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
            }
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }

    /**
     * Native code returns UTF-8 bytes, which are decoded here; a null array gives a null string.
     */
    public String toJSON() {
        String _helper_result;
        byte[] _jni_result = nativeToJSON(getHandle());
        _helper_result = _jni_result != null ? new String(_jni_result, StandardCharsets.UTF_8) : null;
        return _helper_result;
    }
    /**
     * Allocates a fresh native collection; createCoreFeatureCollectionFromHandle relies on this
     * and frees that allocation when it adopts another handle.
     */
    public CoreFeatureCollection() {
        mHandle = nativeCreate();
    }
    /**
     * A null item or table vector is passed as handle 0 to the native creator.
     */
    public CoreFeatureCollection(CoreItem type) {
        mHandle = nativeCreateWithItem((type != null ? type.getHandle() : 0L));
    }
    public CoreFeatureCollection(CoreVector type) {
        mHandle = nativeCreateWithTables((type != null ? type.getHandle() : 0L));
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithItem(long type);
    private static native long nativeCreateWithTables(long type);
    private static native void nativeCancelLoad(long handle);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String type);
    private static native long nativeGetItem(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetTables(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native void nativeLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, long weakRef);
    private static native void nativeDestroyFeatureCollectionDoneLoadingCallback(long handle, long cbHandle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, long weakRef);
    private static native void nativeDestroyFeatureCollectionLoadStatusChangedCallback(long handle, long cbHandle);
    private static native void nativeRetryLoad(long handle);
    private static native void nativeSetItem(long handle, long type);
    private static native long nativeSetRequestRequiredCallback(long handle, long weakRef);
    private static native void nativeDestroyFeatureCollectionRequestRequiredCallback(long handle, long cbHandle);
    private static native byte[] nativeToJSON(long handle);
}
