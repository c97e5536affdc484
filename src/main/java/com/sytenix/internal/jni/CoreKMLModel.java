package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreKMLModel extends CoreKMLGeometry {

    private CoreKMLModel() {

    }

    /**
     * Adopts an existing native handle. A zero handle returns null instead of a wrapper, so
     * callers must null-check the result.
     */
    public static CoreKMLModel createCoreKMLModelFromHandle(long handle) {
        if (handle != 0) {
            var instance = new CoreKMLModel();
            if (instance.mHandle != 0) {
                // Release any handle held by the new instance before adopting the given one
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
            return instance;
        }
        return null;
    }

    /** The KML Orientation object. */
    public CoreKMLOrientation getOrientation() {
        return CoreKMLOrientation.createCoreKMLOrientationFromHandle(nativeGetOrientation(getHandle()));
    }

    /** The KML Scale object. */
    public CoreKMLScale getScale() {
        return CoreKMLScale.createCoreKMLScaleFromHandle(nativeGetScale(getHandle()));
    }

    /** The KML Model URI. */
    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        // A null byte array from native code becomes a null string. Any other result is decoded as
        // UTF-8.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * Creates a KML Model object.
     * 
     * @param uri The URI to location of 3D asset for this model.
     * @param orientation The KMLOrientation object.
     * @param scale The KMLScale object.
     */
    public CoreKMLModel(String uri, CoreKMLOrientation orientation, CoreKMLScale scale) {
        // A null orientation or scale is sent to native code as handle 0.
        long orientationHandle = 0;
        if (orientation != null) {
            orientationHandle = orientation.getHandle();
        }

        long scaleHandle = 0;
        if (scale != null) {
            scaleHandle = scale.getHandle();
        }

        mHandle = nativeCreate(uri, orientationHandle, scaleHandle);
    }

    /**
     * Creates a KML Model object.
     * 
     * @param uri The URI to location of 3D asset for this model.
     * @param location The location of the KMLModel.
     * @param altitudeMode The KMLModel's altitude mode.
     * @param orientation The KMLOrientation object.
     * @param scale The KMLScale object.
     */
    public CoreKMLModel(String uri, CorePoint location, CoreKMLAltitudeMode altitudeMode, CoreKMLOrientation orientation, CoreKMLScale scale) {
        // A null location, orientation or scale is sent as handle 0. The uri string is passed on
        // unchanged.
        long locationHandle = 0;
        if (location != null) {
            locationHandle = location.getHandle();
        }

        long orientationHandle = 0;
        if (orientation != null) {
            orientationHandle = orientation.getHandle();
        }

        long scaleHandle = 0;
        if (scale != null) {
            scaleHandle = scale.getHandle();
        }

        // altitudeMode is dereferenced with no null check, unlike the other arguments. A null mode
        // throws NullPointerException before any native object is created.
        mHandle = nativeCreateWithURIPointAltitudeModeOrientationAndScale(uri, locationHandle, altitudeMode.getValue(), orientationHandle, scaleHandle);
    }

    /**
     * Creates a KML Model object.
     * 
     * @param uri The URI to location of 3D asset for this model.
     * @param location The location of the KMLModel.
     * @param altitudeMode The KMLModel's altitude mode.
     */
    public CoreKMLModel(String uri, CorePoint location, CoreKMLAltitudeMode altitudeMode) {
        long locationHandle = 0;
        if (location != null) {
            locationHandle = location.getHandle();
        }

        // A null altitudeMode throws NullPointerException here, after the location handle has been
        // read but before mHandle is set.
        mHandle = nativeCreateWithURIPointAndAltitudeMode(uri, locationHandle, altitudeMode.getValue());
    }

    private static native long nativeCreate(String uri, long orientation, long scale);
    private static native long nativeCreateWithURIPointAltitudeModeOrientationAndScale(String uri, long location, int altitudeMode, long orientation, long scale);
    private static native long nativeCreateWithURIPointAndAltitudeMode(String uri, long location, int altitudeMode);
    private static native long nativeGetOrientation(long handle);
    private static native long nativeGetScale(long handle);
    private static native byte[] nativeGetURI(long handle);

}
