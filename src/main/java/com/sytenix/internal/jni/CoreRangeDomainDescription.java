/*
 * Wraps a native range domain description, which holds a field name and type with a minimum and
 * maximum element. The bounds are read and written through static native calls keyed by
 * getHandle().
 */
package com.sytenix.internal.jni;

public class CoreRangeDomainDescription extends CoreDomainDescription {

	private CoreRangeDomainDescription() {
	}

	/**
	 * Returns null for handle 0. Otherwise the new wrapper adopts the handle, destroying any
	 * native object it already held.
	 */
	public static CoreRangeDomainDescription createCoreRangeDomainDescriptionFromHandle(long handle) {
		CoreRangeDomainDescription o = null;
		if (handle != 0) {
			o = new CoreRangeDomainDescription();
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * The maximum value of the range.
	 */
	public CoreElement getMaxValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
	}

	/**
	 * The minimum value of the range.
	 */
	public CoreElement getMinValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
	}

	/**
	 * The maximum value of the range.
	 */
	public void setMaxValue(CoreElement value) {
		// A null value is sent to native code as handle 0.
		nativeSetMaxValue(getHandle(), (value != null ? value.getHandle() : 0));
	}

	/**
	 * The minimum value of the range.
	 */
	public void setMinValue(CoreElement value) {
		nativeSetMinValue(getHandle(), (value != null ? value.getHandle() : 0));
	}

	public CoreRangeDomainDescription(String fieldName, CoreFieldType fieldType, CoreElement minValue, CoreElement maxValue) {
		// fieldType must not be null because getValue() is called on it. Null bounds are passed as
		// handle 0, and fieldName goes to native code as a Java String.
		mHandle = nativeCreateWithNameTypeAndRange(fieldName , fieldType.getValue(), (minValue != null ? minValue.getHandle() : 0), (maxValue != null ? maxValue.getHandle() : 0));
	}

	private static native long nativeCreateWithNameTypeAndRange(String fieldName, int fieldType, long minValuePtr, long maxValuePtr);

	private static native long nativeGetMaxValue(long thisPtr);

	private static native long nativeGetMinValue(long thisPtr);

	private static native void nativeSetMaxValue(long thisPtr, long value);

	private static native void nativeSetMinValue(long thisPtr, long value);
}
