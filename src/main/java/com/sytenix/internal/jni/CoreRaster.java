package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An object that represents an ArcGIS raster.
 * A raster can be created from a file path or from a raster function.
 */
public class CoreRaster implements Closeable, CoreLoadable {
	/**
	 * Nonzero only while a native done-loading callback is registered. It is reset to 0 when
	 * unregistered.
	 */
	private long mDoneLoadingCallbackHandle;

	/**
	 * The listener is held weakly. Once it is collected, notifications are dropped, and any error
	 * passed along is disposed here.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private long mRequestRequiredCallbackHandle;

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * One helper is shared by all three callbacks. It is created on the first registration and
	 * released only in disposeInner.
	 */
	protected long mWeakGlobalReferenceHelper;

	/**
	 * Makes disposeInner run once, even if dispose, close and finalize are all called or race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
		// Runs before any native method of this class can be called.
		ArcGISEnvironment.initialize();
	}

	public CoreRaster() {
	}

	/**
	 * Always wraps as a plain CoreRaster, whatever the native type. Use createFromHandle to get
	 * the matching subclass.
	 */
	public static CoreRaster createCoreRasterFromHandle(long handle) {
		CoreRaster o = null;
		if (handle != 0) {
			o = new CoreRaster();
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * Creates a corresponding object for the given native handle type.
	 * @param handle The native handle to the object
	 * @return corresponding object
	 */
	public static CoreRaster createFromHandle(long handle) {
		CoreRaster result = null;
		if (handle != 0) {
			// The native object type selects the subclass wrapper. Zero returns null without a
			// native call. An unlisted type throws UnsupportedOperationException.
			CoreRasterType objectType = CoreRasterType.fromValue(nativeGetObjectType(handle));
			switch (objectType) {
			case GEOPACKAGERASTER: return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(handle);
			case IMAGESERVICERASTER: return CoreImageServiceRaster.createCoreImageServiceRasterFromHandle(handle);
			case MOSAICDATASETRASTER: return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(handle);
			case RASTER: return CoreRaster.createCoreRasterFromHandle(handle);
			default: throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
			}
		}
		return result;
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyRasterDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered first, while mHandle is still valid, because each
			// unregister call passes mHandle. This also happens before the helper they were
			// registered with is destroyed.
			disposeCallbacks();
			if (mWeakGlobalReferenceHelper != 0) {
				JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
				mWeakGlobalReferenceHelper = 0;
			}
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroed so later calls pass 0 to native rather than a released handle.
			mHandle = 0;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyRasterLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyRasterRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Cancels a load operation in progress.
	 */
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	public void close() {
		dispose();
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Backstop for rasters never closed. Exceptions are logged, not rethrown, so super.finalize()
	 * still runs.
	 */
	public void finalize() throws Throwable {
		try {
			try {
				disposeInner();
			} catch (Exception exn) {
				System.err.println("Error - exception thrown in finalizer of CoreRaster.\n" + exn.getMessage());
				exn.printStackTrace();
			}
		} finally {
			super.finalize();
		}
	}

	/**
	 * Gets the raster function assigned to this raster object.
	 */
	public CoreRasterFunction getFunction() {
		return CoreRasterFunction.createCoreRasterFunctionFromHandle(nativeGetFunction(getHandle()));
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Returns the error encountered during loading, or null if no error occurred.
	 * @return the load error
	 */
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * Gets the current status of the loadable object. It will be one of not loaded, loading, failed to load, and loaded.
	 * @return the current load status
	 */
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * Gets the object type of the raster.
	 */
	public CoreRasterType getObjectType() {
		return CoreRasterType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * Gets the path of the raster, or null if it has none.
	 */
	public String getPath() {
		byte[] byteArray = nativeGetPath(getHandle());
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	/*
	 * Hands the response of a request back to the native raster.
	 */
	public void handleResponse(long callbackId, byte[] bytes, Object error) {
		nativeHandleResponse(getHandle(), callbackId, bytes, error);
	}

	/**
	 * Loads the object and its children asynchronously.
	 */
	public void load() {
		nativeLoad(getHandle());
	}

	/*
	 * Forwards the done loading notification to the registered listener, or disposes the error if there is none.
	 */
	public void onDoneLoading(long errorHandle) {
		// The error wrapper is created before the listener check. It goes to the listener, or is
		// disposed here when none is alive, so the native error is not leaked.
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener callbackObj = null;
		if (mDoneLoadingCallbackListener != null) {
			callbackObj = mDoneLoadingCallbackListener.get();
		}
		if (callbackObj != null) {
			callbackObj.doneLoading(error);
		} else if (error != null) {
			error.dispose();
		}
	}

	/*
	 * Forwards the load status change to the registered listener.
	 */
	public void onLoadStatusChanged(int loadStatus) {
		CoreLoadStatusChangedCallbackListener callbackObj = null;
		if (mLoadStatusChangedCallbackListener != null) {
			callbackObj = mLoadStatusChangedCallbackListener.get();
		}
		if (callbackObj != null) {
			callbackObj.onLoadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	/*
	 * Forwards the required request to the registered listener, or disposes the request if there is none.
	 */
	public void onRequestRequired(long requestHandle) {
		// The request is handed to a live listener. Otherwise it is disposed here so its native
		// handle is released.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener callbackObj = null;
		if (mRequestRequiredCallbackListener != null) {
			callbackObj = mRequestRequiredCallbackListener.get();
		}
		if (callbackObj != null) {
			callbackObj.requestRequired(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	/**
	 * Retries loading the object and its children asynchronously.
	 */
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	/**
	 * Sets the [CoreDoneLoadingCallbackListener] to be notified when loading has completed.
	 * @param listener the callback listener
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Any earlier registration is removed first, so at most one done-loading callback exists.
		// Passing null only unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			if (mWeakGlobalReferenceHelper == 0) {
				mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
			}
			// The native side receives the shared helper, not the listener itself.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, mWeakGlobalReferenceHelper);
		}
	}

	/**
	 * Sets the callback listener for the [CoreLoadStatusChangedCallbackListener].
	 * @param listener the callback listener
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		// Any earlier registration is removed first. Passing null only unregisters.
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			if (mWeakGlobalReferenceHelper == 0) {
				mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
			}
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, mWeakGlobalReferenceHelper);
		}
	}

	/**
	 * Sets the [CoreRequestRequiredCallbackListener] to be notified when a request is required by the raster.
	 * @param listener the callback listener
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Any earlier registration is removed first. Passing null only unregisters.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			if (mWeakGlobalReferenceHelper == 0) {
				mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
			}
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, mWeakGlobalReferenceHelper);
		}
	}

	public CoreRaster(CoreRasterFunction rasterFunction) {
		// A null function is sent to native as handle 0.
		mHandle = nativeCreateWithFunction((rasterFunction != null ? rasterFunction.getHandle() : 0));
	}

	public CoreRaster(String filePath) {
		mHandle = nativeCreateWithPath(filePath);
	}

	private static native void nativeCancelLoad(long thisPtr);

	private static native long nativeCreateWithFunction(long rasterFunctionPtr);

	private static native long nativeCreateWithPath(String filePath);

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyRasterDoneLoadingCallback(long thisPtr, long nativeHandle);

	private static native void nativeDestroyRasterLoadStatusChangedCallback(long thisPtr, long nativeHandle);

	private static native void nativeDestroyRasterRequestRequiredCallback(long thisPtr, long nativeHandle);

	private static native long nativeGetFunction(long thisPtr);

	private static native long nativeGetLoadError(long thisPtr);

	private static native int nativeGetLoadStatus(long thisPtr);

	private static native int nativeGetObjectType(long thisPtr);

	private static native byte[] nativeGetPath(long thisPtr);

	private static native void nativeHandleResponse(long thisPtr, long callbackId, byte[] bytes, Object error);

	private static native void nativeLoad(long thisPtr);

	private static native void nativeRetryLoad(long thisPtr);

	private static native long nativeSetDoneLoadingCallback(long thisPtr, long weakHelper);

	private static native long nativeSetLoadStatusChangedCallback(long thisPtr, long weakHelper);

	private static native long nativeSetRequestRequiredCallback(long thisPtr, long weakHelper);
}
