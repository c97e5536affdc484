/*
 * Wraps a native polygon builder held by handle, inheriting handle storage and disposal from
 * CoreMultipartBuilder. A builder starts from an existing polygon, from a spatial reference, or by
 * adopting a handle. toPolyline asks native code for a polyline and wraps the returned handle in a
 * new CorePolyline.
 */
package com.sytenix.internal.jni;

public class CorePolygonBuilder extends CoreMultipartBuilder {

    private CorePolygonBuilder()
    {

    }

    /**
     * Returns null for handle 0; any nonzero handle left by the superclass constructor is freed
     * through CoreGeometryBuilder.nativeDestroy before the given handle is adopted.
     */
    public static CorePolygonBuilder createCorePolygonBuilderFromHandle(long handle) {
        CorePolygonBuilder value = null;

        if (handle != 0) {
            value = new CorePolygonBuilder();

            if (value.mHandle != 0) CoreGeometryBuilder.nativeDestroy(value.mHandle);

            value.mHandle = handle;
        }

        return value;
    }

    /**
     * A zero handle from native code makes the result null.
     */
    public CorePolyline toPolyline() {
        return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
    }

    /**
     * A null polygon is passed as handle 0 to nativeCreateFromPolygon.
     */
    public CorePolygonBuilder(final CorePolygon polygon) {
        long polygonHandle = 0;
        if (polygon != null)
            polygonHandle = polygon.getHandle();

        mHandle = nativeCreateFromPolygon(polygonHandle);
    }

    /**
     * A null spatial reference is passed as handle 0.
     */
    public CorePolygonBuilder(final CoreSpatialReference spatialReference) {
        long spatialReferenceHandle = 0;
        if (spatialReference != null)
            spatialReferenceHandle = spatialReference.getHandle();

        mHandle = nativeCreateFromSpatialReference(spatialReferenceHandle);
    }

    private static native long nativeCreateFromPolygon(long polygonHandle);

    private static native long nativeCreateFromSpatialReference(long spatialReferenceHandle);

    private static native long nativeToPolyline(long handle);
}
