/*
 * Wraps a native Wi-Fi reading holding a BSSID and an RSSI value, and both are read back from
 * native code on each call. Objects are created from those two values or adopted from an existing
 * handle. The native object is destroyed once, through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWifiReading implements Closeable {

	protected long mHandle;

	protected long mWeakGlobalReferenceHelper;

	private final AtomicBoolean mDisposed = new AtomicBoolean();
	

	/**
	 * Creates no native object; the handle stays zero until the factory assigns one.
	 */
	public CoreWifiReading() {
	}

	public static CoreWifiReading createCoreWifiReadingFromHandle(long handle) {
		CoreWifiReading returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWifiReading();
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.mHandle = handle;
		}
		return returnObj;
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false,true)) {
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
			System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public long getBSSID() {
		return nativeGetBSSID(getHandle());
	}

	public long getHandle() {
		return mHandle;
	}

	public int getRSSI() {
		return nativeGetRSSI(getHandle());
	}



	/**
	 * Both values go to native code unchanged, with no range check in Java.
	 */
	public CoreWifiReading(long bssid, int rssi) {
		super();
		mHandle = nativeCreateWithParameters(bssid,rssi);
	}

	static {
		com.sytenix.ArcGISEnvironment.initialize();
	}
	private static native long nativeCreateWithParameters(long bssid, int rssi);
	public static native void nativeDestroy(long handle);
	private static native long nativeGetBSSID(long mHandle);
	private static native int nativeGetRSSI(long mHandle);

}
