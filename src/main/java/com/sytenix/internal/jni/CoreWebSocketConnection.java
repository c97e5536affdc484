/*
 * Wraps a native WebSocket connection handle, lets Java code feed it received data and connection
 * state, and delivers cancel and disconnect requests to listeners. Each listener is held only
 * through a weak reference. Both callbacks are registered natively with one weak global reference
 * helper for this object, created on first registration and shared. Registering a callback first
 * removes the previous one of the same kind. Disposal runs at most once and tears down in order:
 * callbacks, then the helper, then the native connection, because the callback removals still pass
 * the live connection handle.
 */
package com.sytenix.internal.jni;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWebSocketConnection implements Closeable {

	protected long mHandle;

	protected long mWeakGlobalReferenceHelper;

	/**
	 * Zero when no cancel callback is registered natively; the paired listener field is set and
	 * cleared together with it.
	 */
	private long mCancelConnectCallbackHandle;
	/**
	 * Weakly held, so a listener the caller stops referencing may be collected, and the callback
	 * then does nothing. Callers must keep their own strong reference.
	 */
	private WeakReference<CoreCancelCallbackListener> mCancelConnectCallbackListener;
	private long mDisconnectCallbackHandle;
	private WeakReference<CoreDisconnectCallbackListener> mDisconnectCallbackListener;

	private final AtomicBoolean mDisposed = new AtomicBoolean();
	

	public static CoreWebSocketConnection createCoreWebSocketConnectionFromHandle(long handle) {
		CoreWebSocketConnection returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWebSocketConnection();
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.mHandle = handle;
		}
		return returnObj;
	}

	/**
	 * Must run before the connection handle is destroyed, since each removal passes mHandle to
	 * native code.
	 */
	private void disposeCallbacks() {
		disposeCancelConnectCallback();
		disposeDisconnectCallback();
	}

	private void disposeCancelConnectCallback() {
		if (mCancelConnectCallbackHandle != 0) {
			nativeDestroyWebSocketConnectionCancelConnectCallback(mHandle,mCancelConnectCallbackHandle);
			mCancelConnectCallbackHandle = 0;
			mCancelConnectCallbackListener = null;
		}
	}

	private void disposeDisconnectCallback() {
		if (mDisconnectCallbackHandle != 0) {
			nativeDestroyWebSocketConnectionDisconnectCallback(mHandle,mDisconnectCallbackHandle);
			mDisconnectCallbackHandle = 0;
			mDisconnectCallbackListener = null;
		}
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false,true)) {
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
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWebSocketConnection.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public long getHandle() {
		return mHandle;
	}

	public String getURI() {
		String returnObj = null;
		byte[] rawObj = nativeGetURI(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public void onCancelConnect() {
		// Resolves the weak reference at call time; a null field, a cleared reference or a
		// collected listener all make this a no-op.
		CoreCancelCallbackListener callbackListener = mCancelConnectCallbackListener != null ? mCancelConnectCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.cancel();
		}
	}

	public void onDisconnect() {
		CoreDisconnectCallbackListener callbackListener = mDisconnectCallbackListener != null ? mDisconnectCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.disconnect();
		}
	}

	/**
	 * Forwards the bytes with the current handle, which is zero after disposal.
	 */
	public void pushData(byte[] data) {
		nativePushData(getHandle(),data);
	}

	public void pushString(String aString) {
		nativePushString(getHandle(),aString);
	}

	public void reportConnectionFailure(long errorCode, Object errorDomain) {
		nativeReportConnectionFailure(getHandle(),errorCode,errorDomain);
	}

	public void setCancelConnectCallback(CoreCancelCallbackListener aCallback) {
		// Removes any earlier registration, so at most one cancel callback exists; passing null
		// leaves none registered.
		disposeCancelConnectCallback();
		if (aCallback != null) {
			mCancelConnectCallbackListener = new WeakReference<>(aCallback);
			// The helper is created lazily, reused by the disconnect callback, and released only
			// in disposeInner.
			if (mWeakGlobalReferenceHelper == 0) {
				mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
			}
			mCancelConnectCallbackHandle = nativeSetCancelConnectCallback(mHandle,mWeakGlobalReferenceHelper);
		}
	}

	public void setConnectCompleted(long errorCode, Object errorDomain) {
		nativeSetConnectCompleted(getHandle(),errorCode,errorDomain);
	}

	public void setDisconnectCallback(CoreDisconnectCallbackListener aCallback) {
		// Follows the same replace-then-register steps as the cancel callback and shares the same
		// helper.
		disposeDisconnectCallback();
		if (aCallback != null) {
			mDisconnectCallbackListener = new WeakReference<>(aCallback);
			if (mWeakGlobalReferenceHelper == 0) {
				mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
			}
			mDisconnectCallbackHandle = nativeSetDisconnectCallback(mHandle,mWeakGlobalReferenceHelper);
		}
	}

	public void setDisconnectCompleted(Object errorDomain) {
		nativeSetDisconnectCompleted(getHandle(),errorDomain);
	}



	static {
		com.sytenix.ArcGISEnvironment.initialize();
	}
	public static native void nativeDestroy(long handle);
	private static native void nativeDestroyWebSocketConnectionCancelConnectCallback(long handle, long cbHandle);
	private static native void nativeDestroyWebSocketConnectionDisconnectCallback(long handle, long cbHandle);
	private static native byte[] nativeGetURI(long mHandle);
	private static native void nativePushData(long mHandle,byte[] data);
	private static native void nativePushString(long mHandle,String aString);
	private static native void nativeReportConnectionFailure(long mHandle,long errorCode, Object errorDomain);
	private static native long nativeSetCancelConnectCallback(long mHandle,long mWeakGlobalReferenceHelper);
	private static native void nativeSetConnectCompleted(long mHandle,long errorCode, Object errorDomain);
	private static native long nativeSetDisconnectCallback(long mHandle,long mWeakGlobalReferenceHelper);
	private static native void nativeSetDisconnectCompleted(long mHandle,Object errorDomain);

}
