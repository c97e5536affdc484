/*
 * Editable counterpart to the multipart geometry: points are added by object, by x and y, or by x,
 * y and z, and the parts are read and replaced as a mutable part collection. Each call forwards
 * the inherited handle to native code.
 */
package com.sytenix.internal.jni;

public class CoreMultipartBuilder extends CoreGeometryBuilder {

    public CoreMultipartBuilder()
    {
        super();
    }

    public static CoreMultipartBuilder createCoreMultipartBuilderFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultipartBuilder valueBeingCreated = new CoreMultipartBuilder();
                    // Any native builder left by the inherited constructor is destroyed before the
                    // given handle is adopted.
                    if (valueBeingCreated.mHandle != 0)
                        CoreGeometryBuilder.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeAddPoint, nativeAddPointXY, nativeAddPointXYZ, nativeGetParts, nativeSetParts
    public long addPoint(CorePoint point) { return nativeAddPoint(getHandle(), (point != null ? point.getHandle() : 0x0)); }
    /**
     * Passes the coordinates straight to native code and returns its long result unchanged, as
     * addPoint and addPointXYZ also do.
     */
    public long addPointXY(double x, double y) { return nativeAddPointXY(getHandle(), x, y); }
    public long addPointXYZ(double x, double y, double z) { return nativeAddPointXYZ(getHandle(), x, y, z); }
    public CoreMutablePartCollection getParts() { return CoreMutablePartCollection.createCoreMutablePartCollectionFromHandle(nativeGetParts(getHandle())); }
    public void setParts(CoreMutablePartCollection value) { nativeSetParts(getHandle(), (value != null ? value.getHandle() : 0x0)); }


    private static native long nativeAddPoint(long handle, long point);
    private static native long nativeAddPointXY(long handle, double x, double y);
    private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native long nativeGetParts(long handle);
    private static native void nativeSetParts(long handle, long value);
}
