package com.sytenix.internal.jni;

public class CoreRasterElevationSource extends CoreElevationSource {
	/**
	 * Unlike the other wrappers here, the no-arg constructor allocates a native source.
	 */
	public CoreRasterElevationSource() {
		mHandle = nativeCreate();
	}

	public static CoreRasterElevationSource createCoreRasterElevationSourceFromHandle(long handle) {
		CoreRasterElevationSource o = null;
		if (handle != 0) {
			// This instance therefore already owns a native source.
			o = new CoreRasterElevationSource();
			if (o.mHandle != 0) {
				// Frees the source the constructor just allocated before adopting the given
				// handle. Without this, every wrap would leak one native object.
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * Gets the file paths for the raster element used in this elevation source.
	 * Paths are either image service URIs or paths to local data.
	 */
	public CoreVector getFilePaths() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFilePaths(getHandle()));
	}

	/**
	 * The elevation source's full extent.
	 */
	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	/**
	 * Sets the file paths for the raster element used in this elevation source.
	 * Paths are either image service URIs or paths to local data.
	 * @param filePaths the collection of file paths to set
	 */
	public void setFilePaths(CoreVector filePaths) {
		// A null collection is sent to native as handle 0.
		nativeSetFilePaths(getHandle(), (filePaths != null ? filePaths.getHandle() : 0));
	}

	public CoreRasterElevationSource(CoreVector filePaths) {
		// A null collection is sent to native as handle 0.
		mHandle = nativeCreateWithFilePaths((filePaths != null ? filePaths.getHandle() : 0));
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithFilePaths(long filePathsPtr);

	private static native long nativeGetFilePaths(long thisPtr);

	private static native long nativeGetFullExtent(long thisPtr);

	private static native void nativeSetFilePaths(long thisPtr, long filePathsPtr);
}
