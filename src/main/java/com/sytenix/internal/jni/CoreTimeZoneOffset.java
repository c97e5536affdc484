/*
 * Holds a handle to a native time-zone offset of hours and minutes. It is created from a byte hour
 * and short minute, from a string, or adopted from a native handle. The getters, equals, hash and
 * toString each call a static native method with mHandle, and toString decodes native UTF-8 bytes.
 * close, dispose and finalize share disposeInner, so the native offset is destroyed once and
 * mHandle then reads 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeZoneOffset implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTimeZoneOffset() {
    }

    /**
     * Returns null for handle 0; CoreTimestampOffset.getTimeZoneOffset uses this factory to wrap
     * the offset it reads.
     */
    public static CoreTimeZoneOffset createCoreTimeZoneOffsetFromHandle(long coreTimeZoneOffsetHandle) {
        CoreTimeZoneOffset coreTimeZoneOffset = null;
        if (coreTimeZoneOffsetHandle != 0L) {
            coreTimeZoneOffset = new CoreTimeZoneOffset();
            if (coreTimeZoneOffset.mHandle != 0L) {
                nativeDestroy(coreTimeZoneOffset.mHandle);
            }
            coreTimeZoneOffset.mHandle = coreTimeZoneOffsetHandle;
        }
        return coreTimeZoneOffset;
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

    /**
     * Equality is decided natively; a null other becomes handle 0.
     */
    public boolean equals(CoreTimeZoneOffset other) {
        boolean result = nativeEquals(getHandle(), (other == null) ? (long) 0 : other.getHandle());
        return result;
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimeZoneOffset" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Hours come back as a byte, matching the constructor's hour type, so on the Java side the
     * value lies between -128 and 127.
     */
    public byte getHours() {
        byte result = nativeGetHours(getHandle());
        return result;
    }

    public short getMinutes() {
        short result = nativeGetMinutes(getHandle());
        return result;
    }

    public long hash() {
        long result = nativeHash(getHandle());
        return result;
    }

    /**
     * Decodes the native byte array as UTF-8; a null array gives null.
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
     * Hours as a byte and minutes as a short are passed unchanged; no range check is made on the
     * Java side.
     */
    public CoreTimeZoneOffset(byte hours, short minutes) {
        mHandle = nativeCreateWithHourAndMinutes(hours, minutes);
    }

    /**
     * The text goes to native code as is, with no Java-side validation.
     */
    public CoreTimeZoneOffset(String value) {
        mHandle = nativeCreateWithString(value);
    }

    private static native long nativeCreateWithHourAndMinutes(byte hours, short minutes);

    private static native long nativeCreateWithString(String value);

    public static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeEquals(long nativeHandle, long other);

    private static native byte nativeGetHours(long nativeHandle);

    private static native short nativeGetMinutes(long nativeHandle);

    private static native long nativeHash(long nativeHandle);

    private static native byte[] nativeToString(long nativeHandle);
}
