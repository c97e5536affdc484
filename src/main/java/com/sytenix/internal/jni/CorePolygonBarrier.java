/*
 * Wraps a native polygon barrier object that is held as a long handle. Each getter and setter
 * passes mHandle to a static native method and converts the result: UTF-8 byte arrays become
 * Strings, ints become CoreBarrierType, and returned handles become CorePolygon wrappers. An
 * instance either asks native code to create the object through the polygon constructor, or adopts
 * an existing handle through createCorePolygonBarrierFromHandle. close, dispose and the finalizer
 * all end in disposeInner, which destroys the native object at most once and zeroes the handle, so
 * later calls pass handle 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolygonBarrier implements Closeable {

    static {
        // Runs when the class is initialized, so environment setup happens before any of this
        // class's native methods can be reached.
        ArcGISEnvironment.initialize();
    }

    /**
     * Address of the native barrier; zero means there is no object, either because it was never
     * set or because it has been disposed.
     */
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    /**
     * Makes disposal one-shot even when close, dispose and the finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CorePolygonBarrier()
    {

    }

    /**
     * A zero handle yields null instead of an empty wrapper; otherwise the new wrapper owns the
     * handle and destroys it when disposed.
     */
    public static CorePolygonBarrier createCorePolygonBarrierFromHandle(long handle) {
        CorePolygonBarrier value = null;

        if (handle != 0) {
            value = new CorePolygonBarrier();

            // The no-arg constructor leaves mHandle at 0, so this destroy runs only if that
            // constructor is changed to allocate.
            if (value.mHandle != 0) nativeDestroy(value.mHandle);

            value.mHandle = handle;
        }

        return value;
    }

    private void disposeInner() {
        // Only the first caller flips false to true, so the handle is destroyed once and any
        // repeat call does nothing.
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
            System.err.println("Error - exception thrown in finalizer of CorePolygonBarrier.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public int getBarrierId() {
        return nativeGetBarrierId(getHandle());
    }

    /**
     * Each call wraps the returned native handle in a new CorePolygon; a zero handle yields null.
     */
    public CorePolygon getGeometry() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetGeometry(getHandle()));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Native code returns the name as UTF-8 bytes; null bytes give a null name rather than an
     * empty string.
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
     * A null polygon is sent to native code as handle 0.
     */
    public void setGeometry(CorePolygon geometry) {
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
     * type must not be null, because type.getValue() would throw a NullPointerException.
     */
    public void setType(CoreBarrierType type) {
        nativeSetType(getHandle(), type.getValue());
    }

    /**
     * The native copy has its own handle, so the clone and the original are disposed
     * independently.
     */
    public CorePolygonBarrier clone() {
        return createCorePolygonBarrierFromHandle(nativeClone(getHandle()));
    }

    /**
     * A null geometry passes 0 to nativeCreateWithPolygon; the handle that comes back is owned by
     * this instance.
     */
    public CorePolygonBarrier(final CorePolygon geometry) {
        long geometryHandle = 0;
        if (geometry != null)
            geometryHandle = geometry.getHandle();

        mHandle = nativeCreateWithPolygon(geometryHandle);
    }

    private static native long nativeClone(long handle);

    private static native long nativeCreateWithPolygon(long geometryHandle);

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
