/*
 * Wraps a native tile matrix set handle and exposes read-only properties of it. Each getter passes
 * the current handle to a static native call. It then either decodes the returned bytes as UTF-8
 * text or hands the returned handle to another wrapper's factory. Instances come from the static
 * factory, and close, dispose and the finalizer all funnel into one guarded disposal step that
 * releases the native object.
 */
package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrixSet implements Closeable {

	protected long mHandle;

	protected long mWeakGlobalReferenceHelper;

	private final AtomicBoolean mDisposed = new AtomicBoolean();
	

	/**
	 * Returns null when the handle is zero. Otherwise the new wrapper adopts the handle and
	 * destroys it when disposed, so the caller must not release it separately.
	 */
	public static CoreWMTSTileMatrixSet createCoreWMTSTileMatrixSetFromHandle(long handle) {
		CoreWMTSTileMatrixSet returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWMTSTileMatrixSet();
			// Releases any native object the constructor may have made before the given handle
			// replaces it, so that object does not leak.
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.mHandle = handle;
		}
		return returnObj;
	}

	private void disposeInner() {
		// The atomic flag lets only the first caller through, so a dispose racing with the
		// finalizer or a second close cannot destroy the same native object twice.
		if (mDisposed.compareAndSet(false,true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getters pass zero to native code instead of a
			// released address.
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
			System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrixSet.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getDescription() {
		String returnObj = null;
		byte[] rawObj = nativeGetDescription(getHandle());
		// A null array from native code yields a null string rather than an empty one.
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle())) ;
	}

	public long getHandle() {
		return mHandle;
	}

	public String getId() {
		String returnObj = null;
		byte[] rawObj = nativeGetId(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle())) ;
	}

	public CoreArray getTileMatrices() {
		return CoreArray.createFromHandle(nativeGetTileMatrices(getHandle()));
	}

	public String getTitle() {
		String returnObj = null;
		byte[] rawObj = nativeGetTitle(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}

	public String getWellKnownScaleSetId() {
		String returnObj = null;
		byte[] rawObj = nativeGetWellKnownScaleSetId(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}



	static {
		// Runs when the class is initialized, so the environment is set up before any native
		// method here can be reached.
		com.sytenix.ArcGISEnvironment.initialize();
	}
	public static native void nativeDestroy(long handle);
	private static native byte[] nativeGetDescription(long mHandle);
	private static native long nativeGetExtent(long mHandle);
	private static native byte[] nativeGetId(long mHandle);
	private static native long nativeGetKeywords(long mHandle);
	private static native long nativeGetSpatialReference(long mHandle);
	private static native long nativeGetTileMatrices(long mHandle);
	private static native byte[] nativeGetTitle(long mHandle);
	private static native byte[] nativeGetWellKnownScaleSetId(long mHandle);

}
