/*
 * Holds a handle to a native time value made of a numeric duration and a CoreTimeUnit, created by
 * the two-argument constructor or adopted from a native handle. getDuration reads the double
 * directly. getUnit maps the native integer back through CoreTimeUnit.fromValue, mirroring the
 * getValue call in the constructor. close, dispose and finalize share disposeInner for disposal.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeValue implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTimeValue() {
    }

    public static CoreTimeValue createCoreTimeValueFromHandle(long coreTimeValueHandle) {
        CoreTimeValue coreTimeValue = null;
        if (coreTimeValueHandle != 0L) {
            coreTimeValue = new CoreTimeValue();
            if (coreTimeValue.mHandle != 0L) {
                nativeDestroy(coreTimeValue.mHandle);
            }
            coreTimeValue.mHandle = coreTimeValueHandle;
        }
        return coreTimeValue;
    }

    private void disposeInner() {
        // The flag is checked first so the native destroy runs at most once; mHandle is then
        // zeroed, so later getters pass 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimeValue" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public double getDuration() {
        double result = nativeGetDuration(getHandle());
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreTimeUnit getUnit() {
        CoreTimeUnit result = CoreTimeUnit.fromValue(nativeGetUnit(getHandle()));
        return result;
    }

    /**
     * unit must be non-null, since its getValue result is the integer sent to native code;
     * duration is passed through unchanged.
     */
    public CoreTimeValue(double duration, com.sytenix.internal.jni.CoreTimeUnit unit) {
        mHandle = nativeCreateWithDurationUnit(duration, unit.getValue());
    }

    private static native long nativeCreateWithDurationUnit(double duration, int unit);

    public static native void nativeDestroy(long nativeHandle);

    private static native double nativeGetDuration(long nativeHandle);

    private static native int nativeGetUnit(long nativeHandle);
}
