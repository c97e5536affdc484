package com.sytenix.internal.jni;

public class CoreKMLMultiGeometry extends CoreKMLGeometry {

    private CoreKMLMultiGeometry() {

    }

    /**
     * Adopts an existing native handle. A zero handle returns null instead of a wrapper, so
     * callers must null-check the result.
     */
    public static CoreKMLMultiGeometry createCoreKMLMultiGeometryFromHandle(long handle) {
        if (handle != 0) {
            var instance = new CoreKMLMultiGeometry();
            if (instance.mHandle != 0) {
                // Release any handle held by the new instance before adopting the given one
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
            return instance;
        }
        return null;
    }

    /** KML geometry objects. */
    public CoreVector getKMLGeometries() {
        return CoreVector.createCoreVectorFromHandle(nativeGetKMLGeometries(getHandle()));
    }

    /** KML geometry objects. */
    public void setKMLGeometries(CoreVector value) {
        // Passing null sends handle 0 to native code rather than throwing in Java.
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getHandle();
        }
        nativeSetKMLGeometries(getHandle(), valueHandle);
    }

    /**
     * Creates a KML Multigeometry object.
     * 
     * @param geometries The KML geometry objects.
     */
    public CoreKMLMultiGeometry(CoreArray geometries) {
        // A null array is sent to native code as handle 0. The geometries are passed by handle, so
        // the CoreArray wrapper is not copied in Java.
        long geometriesHandle = 0;
        if (geometries != null) {
            geometriesHandle = geometries.getHandle();
        }
        mHandle = nativeCreate(geometriesHandle);
    }

    private static native long nativeCreate(long geometries);
    private static native long nativeGetKMLGeometries(long handle);
    private static native void nativeSetKMLGeometries(long handle, long value);

}
