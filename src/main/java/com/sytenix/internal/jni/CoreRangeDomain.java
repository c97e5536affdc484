package com.sytenix.internal.jni;

public class CoreRangeDomain extends CoreDomain {

	private CoreRangeDomain() {
	}

	/**
	 * Adopts an existing native handle. A zero handle yields null.
	 */
	public static CoreRangeDomain createCoreRangeDomainFromHandle(long handle) {
		CoreRangeDomain o = null;
		if (handle != 0) {
			o = new CoreRangeDomain();
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * Returns the max value for a range domain.
	 */
	public CoreElement getMaxValue() {
		// Each call builds a new wrapper around the handle native returns. This type is read-only;
		// the description type carries the setters.
		return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
	}

	/**
	 * Returns the min value for a range domain.
	 */
	public CoreElement getMinValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
	}

	private static native long nativeGetMaxValue(long thisPtr);

	private static native long nativeGetMinValue(long thisPtr);
}
