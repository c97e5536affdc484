/*
 * Owns a native filter that pairs a vector of polygons with a spatial relationship, and releases
 * it at most once. The handle is set either by the two-argument constructor or by the factory
 * adopting an existing one. Accessors pass the handle to native calls. dispose, close and the
 * finalizer all go through disposeInner, which destroys the native object and zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreSceneLayerPolygonFilter implements java.io.Closeable {

    static {
        com.sytenix.ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    
    /**
     * Guards disposal so that repeated or concurrent calls from dispose, close and the finalizer
     * destroy the handle at most once.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
    protected long mWeakGlobalReferenceHelper;

    public CoreSceneLayerPolygonFilter() { }

    /**
     * Returns null for handle 0. The no-argument constructor leaves mHandle at its default 0, so
     * the destroy branch only acts as a guard.
     */
    public static CoreSceneLayerPolygonFilter createCoreSceneLayerPolygonFilterFromHandle(long nativeHandle) {
        CoreSceneLayerPolygonFilter value = null;
        if (nativeHandle != 0) {
            value = new CoreSceneLayerPolygonFilter();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.mHandle = nativeHandle;
        }
        return value;
    }

    /**
     * After the first call mHandle is 0, so any later accessor passes 0 to native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneLayerPolygonFilter.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getPolygons() {
        return com.sytenix.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetPolygons(getHandle()));
    }

    public CoreSceneLayerPolygonFilterSpatialRelationship getSpatialRelationship() {
        return com.sytenix.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }

    public void setPolygons(CoreVector polygons) {
        nativeSetPolygons(getHandle(), (/* com.sytenix.internal.jni.CoreVector */ polygons != null) ? /* com.sytenix.internal.jni.CoreVector */ polygons.getHandle() : 0);
    }

    /**
     * A null relationship throws NullPointerException, while null polygons are sent as handle 0.
     */
    public void setSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship relationship) {
        nativeSetSpatialRelationship(getHandle(), relationship.getValue());
    }

    public CoreSceneLayerPolygonFilter(CoreVector polygons, CoreSceneLayerPolygonFilterSpatialRelationship relationship) {
        mHandle = nativeCreateWithPolygonsAndSpatialRelationship((/* com.sytenix.internal.jni.CoreVector */ polygons != null) ? /* com.sytenix.internal.jni.CoreVector */ polygons.getHandle() : 0, relationship.getValue());
    }

    private static native long nativeCreateWithPolygonsAndSpatialRelationship(long polygons, int relationship);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetPolygons(long nativeHandle);
    private static native int nativeGetSpatialRelationship(long nativeHandle);
    private static native void nativeSetPolygons(long nativeHandle, long polygons);
    private static native void nativeSetSpatialRelationship(long nativeHandle, int spatialRelationship);
}
