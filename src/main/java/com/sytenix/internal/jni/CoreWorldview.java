/*
 * Wraps a native worldview, created either from a code string or by static factories that each ask
 * native code for a predefined instance. Every such factory passes the returned handle to
 * createCoreWorldviewFromHandle, so it yields null when native code returns zero. The code and
 * display name are decoded from UTF-8 bytes on each call. The native object is destroyed once,
 * through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWorldview implements Closeable {

	protected long mHandle;

	protected long mWeakGlobalReferenceHelper;

	private final AtomicBoolean mDisposed = new AtomicBoolean();
	

	/**
	 * Makes a wrapper with a zero handle, which the factory relies on before setting the handle.
	 */
	public CoreWorldview() {
	}

	/**
	 * Each call returns a new wrapper that owns its handle, and the caller must dispose it.
	 */
	public static CoreWorldview china() {
		return createCoreWorldviewFromHandle(nativeChina());
	}

	public static CoreWorldview createCoreWorldviewFromHandle(long handle) {
		CoreWorldview returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWorldview();
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.mHandle = handle;
		}
		return returnObj;
	}

	private void disposeInner() {
		// The compare-and-set keeps nativeDestroy from running twice when dispose and the
		// finalizer both reach this point.
		if (mDisposed.compareAndSet(false,true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			mHandle = 0;
		}
		
	}

	public static CoreWorldview india() {
		return createCoreWorldviewFromHandle(nativeIndia());
	}

	public static CoreWorldview israel() {
		return createCoreWorldviewFromHandle(nativeIsrael());
	}

	public static CoreWorldview japan() {
		return createCoreWorldviewFromHandle(nativeJapan());
	}

	public static CoreWorldview morocco() {
		return createCoreWorldviewFromHandle(nativeMorocco());
	}

	public static CoreWorldview pakistan() {
		return createCoreWorldviewFromHandle(nativePakistan());
	}

	public static CoreWorldview southKorea() {
		return createCoreWorldviewFromHandle(nativeSouthKorea());
	}

	public static CoreWorldview unitedArabEmirates() {
		return createCoreWorldviewFromHandle(nativeUnitedArabEmirates());
	}

	public static CoreWorldview unitedStatesOfAmerica() {
		return createCoreWorldviewFromHandle(nativeUnitedStatesOfAmerica());
	}

	public static CoreWorldview vietnam() {
		return createCoreWorldviewFromHandle(nativeVietnam());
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
		// Errors during cleanup are printed rather than thrown, and super.finalize still runs in
		// the finally block.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWorldview.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getCode() {
		String returnObj = null;
		byte[] rawObj = nativeGetCode(getHandle());
		// Null bytes from native code give a null code, not an empty string.
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public String getDisplayName() {
		String returnObj = null;
		byte[] rawObj = nativeGetDisplayName(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public long getHandle() {
		return mHandle;
	}



	/**
	 * The key goes to native code as a Java string, while the getters receive UTF-8 bytes back.
	 */
	public CoreWorldview(String key) {
		super();
		mHandle = nativeCreateWithCode(key);
	}

	static {
		com.sytenix.ArcGISEnvironment.initialize();
	}
	private static native long nativeChina();
	private static native long nativeCreateWithCode(String key);
	public static native void nativeDestroy(long handle);
	private static native byte[] nativeGetCode(long mHandle);
	private static native byte[] nativeGetDisplayName(long mHandle);
	private static native long nativeIndia();
	private static native long nativeIsrael();
	private static native long nativeJapan();
	private static native long nativeMorocco();
	private static native long nativePakistan();
	private static native long nativeSouthKorea();
	private static native long nativeUnitedArabEmirates();
	private static native long nativeUnitedStatesOfAmerica();
	private static native long nativeVietnam();

}
