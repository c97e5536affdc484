/*
 * Wraps native fence parameters tied to a feature table and adds an area of interest and a where
 * clause to CoreFenceParameters. Constructors take a table handle (0 for null), optionally with a
 * buffer distance. Getters wrap returned handles or decode UTF-8 bytes, and setters pass handles
 * or Java strings straight to native code.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreFeatureFenceParameters extends CoreFenceParameters {
    private CoreFeatureFenceParameters() {}

    /**
     * Returns null for a zero handle; otherwise it frees any native object made during
     * construction and adopts the given one.
     */
    public static CoreFeatureFenceParameters createCoreFeatureFenceParametersFromHandle(long nativeHandle) {
        if (nativeHandle != 0L) {
            CoreFeatureFenceParameters obj = new CoreFeatureFenceParameters();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = nativeHandle;
            return obj;
        }
        return null;
    }

    public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
    }

    /**
     * Goes through CoreFeatureTable.createFromHandle, so the wrapper type is chosen by that
     * factory.
     */
    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    /**
     * A null byte array from native code gives a null clause, and anything else is decoded as
     * UTF-8.
     */
    public String getWhereClause() {
        String _helper_result;
        byte[] _jni_result = nativeGetWhereClause(getHandle());
        _helper_result = _jni_result != null ? new String(_jni_result, StandardCharsets.UTF_8) : null;
        return _helper_result;
    }

    /**
     * A null geometry is sent as handle 0.
     */
    public void setAreaOfInterest(CoreGeometry type) {
        nativeSetAreaOfInterest(getHandle(), (type != null ? type.getHandle() : 0L));
    }

    /**
     * The string is passed as a Java string, unlike the getter, which receives UTF-8 bytes.
     */
    public void setWhereClause(String type) {
        nativeSetWhereClause(getHandle(), type);
    }
    public CoreFeatureFenceParameters(CoreFeatureTable type) {
        mHandle = nativeCreateWithFeatureTable((type != null ? type.getHandle() : 0L));
    }
    /**
     * The buffer distance is passed through unchanged, with no range check on the Java side.
     */
    public CoreFeatureFenceParameters(CoreFeatureTable type, double typeType) {
        mHandle = nativeCreateWithFeatureTableAndBufferDistance((type != null ? type.getHandle() : 0L), typeType);
    }

    private static native long nativeCreateWithFeatureTable(long type);
    private static native long nativeCreateWithFeatureTableAndBufferDistance(long type, double typeType);
    private static native long nativeGetAreaOfInterest(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetAreaOfInterest(long handle, long type);
    private static native void nativeSetWhereClause(long handle, String type);
}
