/*
 * Wraps a native polyline builder held by handle, inheriting handle storage and disposal from
 * CoreMultipartBuilder. A builder can be created from an existing polyline, from a spatial
 * reference, or by adopting a handle.
 */
package com.sytenix.internal.jni;

public class CorePolylineBuilder extends CoreMultipartBuilder {

    private CorePolylineBuilder()
    {

    }

    /**
     * Returns null for handle 0; otherwise frees any handle set by the superclass constructor
     * through CoreGeometryBuilder.nativeDestroy and adopts the given one.
     */
    public static CorePolylineBuilder createCorePolylineBuilderFromHandle(long handle) {
        CorePolylineBuilder value = null;

        if (handle != 0) {
            value = new CorePolylineBuilder();

            if (value.mHandle != 0) CoreGeometryBuilder.nativeDestroy(value.mHandle);

            value.mHandle = handle;
        }

        return value;
    }

    /**
     * A null polyline is passed as handle 0.
     */
    public CorePolylineBuilder(final CorePolyline polyline) {
        long polylineHandle = 0;
        if (polyline != null)
            polylineHandle = polyline.getHandle();

        mHandle = nativeCreateFromPolyline(polylineHandle);
    }

    /**
     * A null spatial reference is passed as handle 0 to nativeCreateFromSpatialReference.
     */
    public CorePolylineBuilder(final CoreSpatialReference spatialReference) {
        long spatialReferenceHandle = 0;
        if (spatialReference != null)
            spatialReferenceHandle = spatialReference.getHandle();

        mHandle = nativeCreateFromSpatialReference(spatialReferenceHandle);
    }

    private static native long nativeCreateFromPolyline(long polylineHandle);

    private static native long nativeCreateFromSpatialReference(long spatialReferenceHandle);
}
