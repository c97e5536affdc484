package com.sytenix.internal.jni;

public class CoreKMLLineStyle extends CoreKMLColorStyle {

    private CoreKMLLineStyle() {

    }

    /**
     * Adopts an existing native handle. A zero handle returns null instead of a wrapper, so
     * callers must null-check the result.
     */
    public static CoreKMLLineStyle createCoreKMLLineStyleFromHandle(long handle) {
        if (handle != 0) {
            var instance = new CoreKMLLineStyle();
            // Only the private no-argument constructor runs here, so this check guards against a
            // handle being set during construction.
            if (instance.mHandle != 0) {
                // Release any handle held by the new instance before adopting the given one
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
            return instance;
        }
        return null;
    }

    /** The width of the KML LineStyle. */
    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

    /** The width of the KML LineStyle. */
    public void setWidth(double value) {
        nativeSetWidth(getHandle(), value);
    }

    /**
     * Creates a KML LineStyle object.
     *
     * @param color The KML colour.
     * @param width The KML line width.
     */
    public CoreKMLLineStyle(CoreColor color, double width) {
        // A null colour is sent to native code as handle 0.
        long colorHandle = 0;
        if (color != null) {
            colorHandle = color.getHandle();
        }
        mHandle = nativeCreateWithValues(colorHandle, width);
    }

    private static native long nativeCreateWithValues(long color, double width);
    private static native double nativeGetWidth(long handle);
    private static native void nativeSetWidth(long handle, double value);

}
