/*
 * Builder wrapper for multipoint geometries that can be started from an existing multipoint or
 * from a spatial reference, with the points read and replaced as a mutable point collection. A
 * private constructor is used only by the handle factory. Null arguments reach native code as
 * handle 0.
 */
package com.sytenix.internal.jni;

public class CoreMultipointBuilder extends CoreGeometryBuilder {

    private CoreMultipointBuilder()
    {
        super();
    }

    public static CoreMultipointBuilder createCoreMultipointBuilderFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultipointBuilder valueBeingCreated = new CoreMultipointBuilder();
                    // Destroys any native builder the inherited constructor created, so only the
                    // adopted handle is owned.
                    if (valueBeingCreated.mHandle != 0)
                        CoreGeometryBuilder.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetPoints, nativeSetPoints
    public CoreMutablePointCollection getPoints() { return CoreMutablePointCollection.createCoreMutablePointCollectionFromHandle(nativeGetPoints(getHandle())); }
    /**
     * Replaces the builder's points with the given collection; a null collection is sent as handle
     * 0.
     */
    public void setPoints(CoreMutablePointCollection value) { nativeSetPoints(getHandle(), (value != null ? value.getHandle() : 0x0)); }

    // nativeCreateFromMultipoint
    public CoreMultipointBuilder(CoreMultipoint multipoint) { mHandle = nativeCreateFromMultipoint((multipoint != null ? multipoint.getHandle() : 0x0)); }

    // nativeCreateFromSpatialReference
    public CoreMultipointBuilder(CoreSpatialReference spatialReference) { mHandle = nativeCreateFromSpatialReference((spatialReference != null ? spatialReference.getHandle() : 0x0)); }


    private static native long nativeCreateFromMultipoint(long multipoint);
    private static native long nativeCreateFromSpatialReference(long spatialReference);
    private static native long nativeGetPoints(long handle);
    private static native void nativeSetPoints(long handle, long value);
}
