/*
 * Holds a handle to a native timestamp with a time-zone offset. It is built from a CoreDateOnly,
 * CoreTimeOnly and CoreTimeZoneOffset, from a CoreDateTime and an offset, from a string, or
 * adopted from a native handle. Its getters split the value back into those parts, each returned
 * as a new wrapper from that type's handle factory, so getDateOnly, getTimeOnly and
 * getTimeZoneOffset mirror the first constructor. equals, hash and toString are computed natively,
 * and close, dispose and finalize all go through disposeInner to release the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimestampOffset implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTimestampOffset() {
    }

    /**
     * Returns null for handle 0; otherwise the wrapper takes on destroying the handle.
     */
    public static CoreTimestampOffset createCoreTimestampOffsetFromHandle(long coreTimestampOffsetHandle) {
        CoreTimestampOffset coreTimestampOffset = null;
        if (coreTimestampOffsetHandle != 0L) {
            coreTimestampOffset = new CoreTimestampOffset();
            if (coreTimestampOffset.mHandle != 0L) {
                nativeDestroy(coreTimestampOffset.mHandle);
            }
            coreTimestampOffset.mHandle = coreTimestampOffsetHandle;
        }
        return coreTimestampOffset;
    }

    private void disposeInner() {
        // compareAndSet lets only the first disposal reach nativeDestroy, so dispose, close and
        // the finalizer can all run without destroying the handle twice.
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

    public boolean equals(CoreTimestampOffset other) {
        boolean result = nativeEquals(getHandle(), (other == null) ? (long) 0 : other.getHandle());
        return result;
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimestampOffset" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreDateOnly getDateOnly() {
        CoreDateOnly result = CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetDateOnly(getHandle()));
        return result;
    }

    public CoreDateTime getDateTime() {
        CoreDateTime result = CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Returns null when native code gives handle 0, through CoreTimeOnly's factory; otherwise it
     * returns a new wrapper that destroys its handle when disposed.
     */
    public CoreTimeOnly getTimeOnly() {
        CoreTimeOnly result = CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetTimeOnly(getHandle()));
        return result;
    }

    public CoreTimeZoneOffset getTimeZoneOffset() {
        // Returns null for a zero native handle; otherwise it returns a new CoreTimeZoneOffset
        // that owns the returned handle.
        CoreTimeZoneOffset result = CoreTimeZoneOffset.createCoreTimeZoneOffsetFromHandle(nativeGetTimeZoneOffset(getHandle()));
        return result;
    }

    public long hash() {
        long result = nativeHash(getHandle());
        return result;
    }

    /**
     * The native result is a UTF-8 byte array; a null array yields a null String.
     */
    public String toString() {
        String toStringResult;
        byte[] nativeToStringResult = nativeToString(getHandle());
        byte[] toStringResultUtf8 = nativeToStringResult != null ?
                nativeToStringResult : null;
        toStringResult =
                toStringResultUtf8 != null ? new String(toStringResultUtf8, StandardCharsets.UTF_8) : null;
        return toStringResult;
    }

    /**
     * Any null part is sent to native code as handle 0.
     */
    public CoreTimestampOffset(com.sytenix.internal.jni.CoreDateOnly dateOnly, com.sytenix.internal.jni.CoreTimeOnly timeOnly, com.sytenix.internal.jni.CoreTimeZoneOffset offset) {
        mHandle = nativeCreateWithDateOnlyTimeOnlyAndOffset((dateOnly == null) ? (long) 0 : dateOnly.getHandle(), (timeOnly == null) ? (long) 0 : timeOnly.getHandle(), (offset == null) ? (long) 0 : offset.getHandle());
    }

    /**
     * A null dateTime or offset reaches native code as handle 0.
     */
    public CoreTimestampOffset(com.sytenix.internal.jni.CoreDateTime dateTime, com.sytenix.internal.jni.CoreTimeZoneOffset offset) {
        mHandle = nativeCreateWithDateTimeAndOffset((dateTime == null) ? (long) 0 : dateTime.getHandle(), (offset == null) ? (long) 0 : offset.getHandle());
    }

    /**
     * The string is passed to native code unchanged, with no Java-side check.
     */
    public CoreTimestampOffset(String value) {
        mHandle = nativeCreateWithString(value);
    }

    private static native long nativeCreateWithDateOnlyTimeOnlyAndOffset(long dateOnly, long timeOnly, long offset);

    private static native long nativeCreateWithDateTimeAndOffset(long dateTime, long offset);

    private static native long nativeCreateWithString(String value);

    public static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeEquals(long nativeHandle, long other);

    private static native long nativeGetDateOnly(long nativeHandle);

    private static native long nativeGetDateTime(long nativeHandle);

    private static native long nativeGetTimeOnly(long nativeHandle);

    private static native long nativeGetTimeZoneOffset(long nativeHandle);

    private static native long nativeHash(long nativeHandle);

    private static native byte[] nativeToString(long nativeHandle);
}
