/*
 * Wraps a native feature collection layer on top of CoreLayer, which holds the handle. It can be
 * built from a CoreFeatureCollection and returns new wrappers for that collection and for its
 * layer list.
 */
package com.sytenix.internal.jni;

public class CoreFeatureCollectionLayer extends CoreLayer {
    private CoreFeatureCollectionLayer() {}

    public static CoreFeatureCollectionLayer createCoreFeatureCollectionLayerFromHandle(long nativeHandle) {
        if (nativeHandle != 0L) {
            CoreFeatureCollectionLayer obj = new CoreFeatureCollectionLayer();
            // Frees any native object the superclass constructor may have set before the adopted
            // handle replaces it.
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = nativeHandle;
            return obj;
        }
        return null;
    }

    /**
     * Each call returns a new wrapper with its own disposal around the returned handle; a zero
     * handle yields null.
     */
    public CoreFeatureCollection getFeatureCollection() {
        return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeGetFeatureCollection(getHandle()));
    }

    public CoreArrayObservable getLayers() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetLayers(getHandle()));
    }
    public CoreFeatureCollectionLayer(CoreFeatureCollection type) {
        mHandle = nativeCreateWithFeatureCollection((type != null ? type.getHandle() : 0L));
    }

    private static native long nativeCreateWithFeatureCollection(long type);
    private static native long nativeGetFeatureCollection(long handle);
    private static native long nativeGetLayers(long handle);
}
