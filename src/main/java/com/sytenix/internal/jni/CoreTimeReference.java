/*
 * Holds a handle to a native time reference and exposes its daylight-savings flag and time-zone
 * text, both read through static native methods. It declares no constructor, so apart from the
 * implicit no-argument one, createCoreTimeReferenceFromHandle is the only way to attach a native
 * handle. close, dispose and finalize share disposeInner, which destroys the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeReference implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it on
     * dispose or finalization.
     */
    public static CoreTimeReference createCoreTimeReferenceFromHandle(long coreTimeReferenceHandle) {
        CoreTimeReference coreTimeReference = null;
        if (coreTimeReferenceHandle != 0L) {
            coreTimeReference = new CoreTimeReference();
            if (coreTimeReference.mHandle != 0L) {
                nativeDestroy(coreTimeReference.mHandle);
            }
            coreTimeReference.mHandle = coreTimeReferenceHandle;
        }
        return coreTimeReference;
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
     * An Exception from disposal is reported to standard error, and super.finalize is still
     * called, so finalization is not cut short.
     */
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTimeReference" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getRespectsDaylightSavings() {
        boolean result = nativeGetRespectsDaylightSavings(getHandle());
        return result;
    }

    /**
     * The zone name arrives as UTF-8 bytes; a null array yields null, not an empty string.
     */
    public String getTimeZone() {
        String timeZoneResult;
        byte[] nativeTimeZoneResult = nativeGetTimeZone(getHandle());
        byte[] timeZoneResultUtf8 = nativeTimeZoneResult != null ?
                nativeTimeZoneResult : null;
        timeZoneResult =
                timeZoneResultUtf8 != null ? new String(timeZoneResultUtf8, StandardCharsets.UTF_8) : null;
        return timeZoneResult;
    }

    public static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeGetRespectsDaylightSavings(long nativeHandle);

    private static native byte[] nativeGetTimeZone(long nativeHandle);
}
