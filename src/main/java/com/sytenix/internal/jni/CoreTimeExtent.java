/*
 * Holds a handle to a native time extent, built from a start and end CoreDateTime, from a single
 * time instant, or adopted from a native handle. getStartTime and getEndTime fetch handles
 * natively and wrap them as new CoreDateTime objects. close, dispose and finalize share
 * disposeInner, which destroys the native extent once and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeExtent implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTimeExtent() {
    }

    /**
     * Returns null when the handle is 0; otherwise the wrapper becomes responsible for destroying
     * that handle.
     */
    public static CoreTimeExtent createCoreTimeExtentFromHandle(long coreTimeExtentHandle) {
        CoreTimeExtent coreTimeExtent = null;
        if (coreTimeExtentHandle != 0L) {
            coreTimeExtent = new CoreTimeExtent();
            if (coreTimeExtent.mHandle != 0L) {
                nativeDestroy(coreTimeExtent.mHandle);
            }
            coreTimeExtent.mHandle = coreTimeExtentHandle;
        }
        return coreTimeExtent;
    }

    private void disposeInner() {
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
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimeExtent" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns a new CoreDateTime on each call, built by that type's handle factory from whatever
     * the native getter returns.
     */
    public CoreDateTime getEndTime() {
        CoreDateTime result = CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDateTime getStartTime() {
        CoreDateTime result = CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
        return result;
    }

    /**
     * Either bound may be null; a null bound reaches native code as handle 0.
     */
    public CoreTimeExtent(com.sytenix.internal.jni.CoreDateTime startTime, com.sytenix.internal.jni.CoreDateTime endTime) {
        mHandle = nativeCreateWithStartAndEndTime((startTime == null) ? (long) 0 : startTime.getHandle(), (endTime == null) ? (long) 0 : endTime.getHandle());
    }

    /**
     * Uses a single instant; a null instant is sent as handle 0.
     */
    public CoreTimeExtent(com.sytenix.internal.jni.CoreDateTime timeInstant) {
        mHandle = nativeCreateWithTimeInstant((timeInstant == null) ? (long) 0 : timeInstant.getHandle());
    }

    private static native long nativeCreateWithStartAndEndTime(long startTime, long endTime);

    private static native long nativeCreateWithTimeInstant(long timeInstant);

    public static native void nativeDestroy(long nativeHandle);

    private static native long nativeGetEndTime(long nativeHandle);

    private static native long nativeGetStartTime(long nativeHandle);
}
