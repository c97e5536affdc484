/*
 * Wraps a native display filter that carries a scale range; each getter and setter passes the
 * wrapper's handle to a native call, so the native object holds the bounds and the Java object
 * only owns the handle.
 */
package com.sytenix.internal.jni;

public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {

    private CoreScaleRangeDisplayFilter() { }

    /**
     * Adopts an existing native handle: a zero handle yields null, and any handle set during
     * construction is destroyed first so that only the adopted handle is kept.
     */
    public static CoreScaleRangeDisplayFilter createCoreScaleRangeDisplayFilterFromHandle(long nativeHandle) {
        CoreScaleRangeDisplayFilter value = null;
        if (nativeHandle != 0) {
            value = new CoreScaleRangeDisplayFilter();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.mHandle = nativeHandle;
        }
        return value;
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMaxScale(double maxScale) {
        nativeSetMaxScale(getHandle(), maxScale);
    }

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

    public CoreScaleRangeDisplayFilter(String id, String name, double maxScale, double minScale) {
        mHandle = nativeCreateWithScaleRange(id, name, maxScale, minScale);
    }

    private static native long nativeCreateWithScaleRange(String id, String name, double maxScale, double minScale);

    private static native double nativeGetMaxScale(long nativeHandle);
    private static native double nativeGetMinScale(long nativeHandle);
    private static native void nativeSetMaxScale(long nativeHandle, double maxScale);
    private static native void nativeSetMinScale(long nativeHandle, double minScale);
}
