/*
 * Wraps a native polyline barrier object held as a long handle, mirroring the polygon barrier
 * wrapper with CorePolyline as its geometry type. Accessors forward mHandle to static native
 * methods and convert results: UTF-8 byte arrays become Strings, ints become CoreBarrierType, and
 * handles become CorePolyline wrappers. Instances come from the polyline constructor, which
 * creates a native object, or from createCorePolylineBarrierFromHandle, which adopts one. close,
 * dispose and finalize all reach disposeInner, which frees the native object once and zeroes
 * mHandle, so any later call passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolylineBarrier implements Closeable {

    static {
        // Runs at class initialization, before any static native method of this class is called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Native object address; 0 when the object is absent or has been disposed.
     */
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    /**
     * Ensures the native destroy happens at most once across close, dispose and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CorePolylineBarrier()
    {

    }

    /**
     * Handle 0 gives null; a nonzero handle is adopted, and this wrapper becomes responsible for
     * destroying it.
     */
    public static CorePolylineBarrier createCorePolylineBarrierFromHandle(long handle) {
        CorePolylineBarrier value = null;

        if (handle != 0) {
            value = new CorePolylineBarrier();

            // mHandle is still 0 after the no-arg constructor, so this branch is skipped with the
            // shown constructor.
            if (value.mHandle != 0) nativeDestroy(value.mHandle);

            value.mHandle = handle;
        }

        return value;
    }

    private void disposeInner() {
        // compareAndSet lets only the first call through; every later call returns without
        // touching the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) nativeDestroy(getHandle());

            mHandle = 0;
        }
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePolylineBarrier.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public int getBarrierId() {
        return nativeGetBarrierId(getHandle());
    }

    /**
     * Wraps the returned native handle in a new CorePolyline on each call; a zero handle gives
     * null.
     */
    public CorePolyline getGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Decodes the UTF-8 bytes from native code; null bytes mean a null name.
     */
    public String getName() {
        byte[] utf8_data = nativeGetName(getHandle());
        String value = null;
        if (utf8_data != null) {
            value = new String(utf8_data, java.nio.charset.StandardCharsets.UTF_8);
        }

        return value;
    }

    public double getScaleFactorForCost(String costName) {
        return nativeGetScaleFactorForCost(getHandle(), costName);
    }

    public CoreBarrierType getType() {
        return CoreBarrierType.fromValue(nativeGetType(getHandle()));
    }

    public void setBarrierId(int barrierId) {
        nativeSetBarrierId(getHandle(), barrierId);
    }

    /**
     * A null polyline reaches native code as handle 0.
     */
    public void setGeometry(CorePolyline geometry) {
        long geometryHandle = 0;
        if (geometry != null)
            geometryHandle = geometry.getHandle();

        nativeSetGeometry(getHandle(), geometryHandle);
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public void setScaleFactorForCost(String costName, double value) {
        nativeSetScaleFactorForCost(getHandle(), costName, value);
    }

    /**
     * Throws NullPointerException for a null type, because getValue is called on it.
     */
    public void setType(CoreBarrierType type) {
        nativeSetType(getHandle(), type.getValue());
    }

    /**
     * The copy gets its own native handle and wrapper, so closing one does not affect the other.
     */
    public CorePolylineBarrier clone() {
        return createCorePolylineBarrierFromHandle(nativeClone(getHandle()));
    }

    /**
     * A null geometry passes 0 to nativeCreateWithPolyline.
     */
    public CorePolylineBarrier(final CorePolyline geometry) {
        long geometryHandle = 0;
        if (geometry != null)
            geometryHandle = geometry.getHandle();

        mHandle = nativeCreateWithPolyline(geometryHandle);
    }

    private static native long nativeClone(long handle);

    private static native long nativeCreateWithPolyline(long geometryHandle);

    public static native void nativeDestroy(long handle);

    private static native int nativeGetBarrierId(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native double nativeGetScaleFactorForCost(long handle, String costName);
    
    private static native int nativeGetType(long handle);
    
    private static native void nativeSetBarrierId(long handle, int barrierId);
    
    private static native void nativeSetGeometry(long handle, long geometryHandle);
    
    private static native void nativeSetName(long handle, String name);
    
    private static native void nativeSetScaleFactorForCost(long handle, String costName, double value);
    
    private static native void nativeSetType(long handle, int type);
}
