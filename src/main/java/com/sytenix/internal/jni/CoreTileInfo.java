/*
 * Holds a handle to a native tile-info object. The object is built from DPI, image format, levels
 * of detail, origin, spatial reference and tile size, or adopted from a native handle by
 * createCoreTileInfoFromHandle. Each getter passes mHandle to a static native method and converts
 * the result, either by wrapping a returned handle in a new wrapper object or by mapping an
 * integer through CoreTileImageFormat.fromValue. close, dispose and finalize all go through
 * disposeInner, so the native object is destroyed at most once, and mHandle reads 0 afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileInfo implements Closeable {

    static {
        // Runs once when the class is initialized, so environment setup happens before any native
        // method of this class can be called.
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    /**
     * Guards disposeInner: compareAndSet lets only the first caller, whether dispose, close or the
     * finalizer, destroy the handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTileInfo() {
    }

    /**
     * Returns null for a zero handle; otherwise the new wrapper takes the handle and passes it to
     * nativeDestroy when disposed or finalized.
     */
    public static CoreTileInfo createCoreTileInfoFromHandle(long coreTileInfoHandle) {
        CoreTileInfo coreTileInfo = null;
        if (coreTileInfoHandle != 0L) {
            coreTileInfo = new CoreTileInfo();
            if (coreTileInfo.mHandle != 0L) {
                nativeDestroy(coreTileInfo.mHandle);
            }
            coreTileInfo.mHandle = coreTileInfoHandle;
        }
        return coreTileInfo;
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means a getter called after disposal passes 0 to native code
            // rather than the released handle.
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
     * Last-resort cleanup when the wrapper is collected without dispose; an Exception is printed
     * to standard error instead of escaping, and super.finalize runs either way.
     */
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTileInfo" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public float getCompressionQuality() {
        float result = nativeGetCompressionQuality(getHandle());
        return result;
    }

    public int getDPI() {
        int result = nativeGetDPI(getHandle());
        return result;
    }

    public CoreTileImageFormat getFormat() {
        CoreTileImageFormat result = CoreTileImageFormat.fromValue(nativeGetFormat(getHandle()));
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getLevelsOfDetail() {
        CoreArray result = CoreArray.createFromHandle(nativeGetLevelsOfDetail(getHandle()));
        return result;
    }

    public CorePoint getOrigin() {
        CorePoint result = CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
        return result;
    }

    public CoreSpatialReference getSpatialReference() {
        CoreSpatialReference result = CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
        return result;
    }

    public int getTileHeight() {
        int result = nativeGetTileHeight(getHandle());
        return result;
    }

    public int getTileWidth() {
        int result = nativeGetTileWidth(getHandle());
        return result;
    }

    /**
     * Null levelsOfDetail, origin or spatialReference go to native code as handle 0; format must
     * be non-null because its getValue result is sent as the integer code.
     */
    public CoreTileInfo(int dpi, com.sytenix.internal.jni.CoreTileImageFormat format, com.sytenix.internal.jni.CoreArray levelsOfDetail, com.sytenix.internal.jni.CorePoint origin, com.sytenix.internal.jni.CoreSpatialReference spatialReference, int tileWidth, int tileHeight) {
        mHandle = nativeCreateWith(dpi, format.getValue(), (levelsOfDetail == null) ? (long) 0 : levelsOfDetail.getHandle(), (origin == null) ? (long) 0 : origin.getHandle(), (spatialReference == null) ? (long) 0 : spatialReference.getHandle(), tileWidth, tileHeight);
    }

    private static native long nativeCreateWith(int dpi, int format, long levelsOfDetail, long origin, long spatialReference, int tileWidth, int tileHeight);

    public static native void nativeDestroy(long nativeHandle);

    private static native float nativeGetCompressionQuality(long nativeHandle);

    private static native int nativeGetDPI(long nativeHandle);

    private static native int nativeGetFormat(long nativeHandle);

    private static native long nativeGetLevelsOfDetail(long nativeHandle);

    private static native long nativeGetOrigin(long nativeHandle);

    private static native long nativeGetSpatialReference(long nativeHandle);

    private static native int nativeGetTileHeight(long nativeHandle);

    private static native int nativeGetTileWidth(long nativeHandle);
}
