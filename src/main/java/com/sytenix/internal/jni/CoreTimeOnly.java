/*
 * Holds a handle to a native time-of-day value, made from hours, minutes and seconds, created from
 * a string, or adopted from a native handle. The field getters, equals, hash and the CoreDateTime
 * conversion each forward mHandle to a static native method. toString decodes native UTF-8 bytes
 * into a String. close, dispose and finalize all route into disposeInner, so the native object is
 * released once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeOnly implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTimeOnly() {
    }

    public static CoreTimeOnly createCoreTimeOnlyFromHandle(long coreTimeOnlyHandle) {
        CoreTimeOnly coreTimeOnly = null;
        if (coreTimeOnlyHandle != 0L) {
            coreTimeOnly = new CoreTimeOnly();
            if (coreTimeOnly.mHandle != 0L) {
                nativeDestroy(coreTimeOnly.mHandle);
            }
            coreTimeOnly.mHandle = coreTimeOnlyHandle;
        }
        return coreTimeOnly;
    }

    private void disposeInner() {
        // Only the first caller to flip mDisposed reaches nativeDestroy, so a second dispose, or a
        // dispose followed by finalization, cannot free the handle twice.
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

    /**
     * The comparison is delegated to native code; a null other is passed as handle 0.
     */
    public boolean equals(CoreTimeOnly other) {
        boolean result = nativeEquals(getHandle(), (other == null) ? (long) 0 : other.getHandle());
        return result;
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimeOnly" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreDateTime getDateTime() {
        CoreDateTime result = CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    public short getHours() {
        short result = nativeGetHours(getHandle());
        return result;
    }

    public short getMinutes() {
        short result = nativeGetMinutes(getHandle());
        return result;
    }

    public short getSeconds() {
        short result = nativeGetSeconds(getHandle());
        return result;
    }

    public long hash() {
        long result = nativeHash(getHandle());
        return result;
    }

    /**
     * Native code returns the text as a byte array, which is decoded as UTF-8; a null array gives
     * a null String rather than an empty one.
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
     * The values are passed through as shorts; no range check is made on the Java side.
     */
    public CoreTimeOnly(short hours, short minutes, short seconds) {
        mHandle = nativeCreateWithHourMinutesSeconds(hours, minutes, seconds);
    }

    /**
     * The string is handed to native code as is, with no Java-side validation.
     */
    public CoreTimeOnly(String value) {
        mHandle = nativeCreateWithString(value);
    }

    private static native long nativeCreateWithHourMinutesSeconds(short hours, short minutes, short seconds);

    private static native long nativeCreateWithString(String value);

    public static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeEquals(long nativeHandle, long other);

    private static native long nativeGetDateTime(long nativeHandle);

    private static native short nativeGetHours(long nativeHandle);

    private static native short nativeGetMinutes(long nativeHandle);

    private static native short nativeGetSeconds(long nativeHandle);

    private static native long nativeHash(long nativeHandle);

    private static native byte[] nativeToString(long nativeHandle);
}
