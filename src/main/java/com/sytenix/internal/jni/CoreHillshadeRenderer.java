/*
 * Wraps a native hillshade raster renderer in a Java object that holds only a handle. The
 * constructors or the factory obtain that handle, and each getter passes it to a static native
 * method and returns the result, mapping the slope type's integer code to its enum. The class
 * exposes no setters, so values are supplied through the seven-argument constructor.
 */
package com.sytenix.internal.jni;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreHillshadeRenderer extends CoreRasterRenderer
{
    // Leaves the handle as the superclass constructor set it; the factory below uses this
    // constructor and then replaces that handle with the one it is given.
    public CoreHillshadeRenderer() {
        super();

    }

    // Internal use only
    public static CoreHillshadeRenderer createCoreHillshadeRendererFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreHillshadeRenderer obj = null;
        // A zero handle yields null rather than a wrapper, so callers must null-check what this
        // factory returns for native lookups.
        if (handle != 0) {
            obj = new CoreHillshadeRenderer();
            // The no-argument constructor may leave a handle from the superclass; it is released
            // first so that adopting the given handle does not leak it.
            if (obj.mHandle != 0) {
                CoreRasterRenderer.nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /**
     * Gets the altitude of the illumination source in degrees.
     */
    public double getAltitude() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetAltitude(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetAltitude(long nativeInputHandle0);

    /**
     * Gets azimuth of the illumination source in degrees.
     */
    public double getAzimuth() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetAzimuth(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetAzimuth(long nativeInputHandle0);

    /**
     * Gets the output bit depth of the hillshade renderer.
     */
    public int getOutputBitDepth() {
        long nativeInputHandle0 = this.getHandle();
        int nativeOutput = nativeGetOutputBitDepth(nativeInputHandle0);
        return nativeOutput;
    }
    private native static int nativeGetOutputBitDepth(long nativeInputHandle0);

    /**
     * Gets the pixel size factor.
     */
    public double getPixelSizeFactor() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetPixelSizeFactor(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetPixelSizeFactor(long nativeInputHandle0);

    /**
     * Gets the pixel size power.
     */
    public double getPixelSizePower() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetPixelSizePower(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetPixelSizePower(long nativeInputHandle0);

    /**
     * Gets the method used to calculate the slope values when calculating the hillshade.
     */
    public CoreSlopeType getSlopeType() {
        long nativeInputHandle0 = this.getHandle();
        // The native call returns an integer code, which CoreSlopeType.fromValue maps to the
        // matching enum constant.
        CoreSlopeType nativeOutput = CoreSlopeType.fromValue(nativeGetSlopeType(nativeInputHandle0));
        return nativeOutput;
    }
    private native static int nativeGetSlopeType(long nativeInputHandle0);

    /**
     * Gets the z factor.
     */
    public double getZFactor() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetZFactor(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetZFactor(long nativeInputHandle0);

    // Argument order must match nativeCreateWithParameters exactly; most parameters are doubles,
    // so a swap still compiles, for example passing azimuth 315 where altitude 45 belongs.
    // slopeType is converted with getValue, so a null slopeType throws NullPointerException before
    // any native object is created.
    public CoreHillshadeRenderer(double altitude, double azimuth, double zFactor, CoreSlopeType slopeType, double pixelSizeFactor, double pixelSizePower, int hillshadeBitDepth) {
        mHandle = CoreHillshadeRenderer.nativeCreateWithParameters(altitude,azimuth,zFactor,slopeType.getValue(),pixelSizeFactor,pixelSizePower,hillshadeBitDepth);
    }
    private native static long nativeCreateWithParameters(double altitude, double azimuth, double zFactor, int slopeType, double pixelSizeFactor, double pixelSizePower, int hillshadeBitDepth);

}
