package com.sytenix.internal.jni;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer
{
    // Creates a new native hatch fill layer, and this wrapper owns its handle.
    public CoreHatchFillSymbolLayer() {
        mHandle = CoreHatchFillSymbolLayer.nativeCreate();
    }
    private native static long nativeCreate();

    // Internal use only
    public static CoreHatchFillSymbolLayer createCoreHatchFillSymbolLayerFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreHatchFillSymbolLayer obj = null;
        // A handle of 0 gives null.
        if (handle != 0) {
            obj = new CoreHatchFillSymbolLayer();
            // The default constructor creates a native layer, so it is destroyed before the given
            // handle replaces it. Otherwise every wrap would leak one layer.
            if (obj.mHandle != 0) {
                CoreSymbolLayer.nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /**
     * Angle of the lines that compose the pattern.
     */
    public double getAngle() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetAngle(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetAngle(long nativeInputHandle0);

    /**
     * Polyline symbol to draw the lines that compose the pattern.
     */
    public CoreMultilayerPolylineSymbol getPolyline() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetPolyline(nativeInputHandle0);
        CoreMultilayerPolylineSymbol nativeOutput = CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetPolyline(long nativeInputHandle0);

    /**
     * Relative distance between the lines that compose the pattern.
     */
    public double getSeparation() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetSeparation(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetSeparation(long nativeInputHandle0);

    /**
     * Angle of the lines that compose the pattern.
     */
    public void setAngle(double value) {
        long nativeInputHandle0 = this.getHandle();
        double nativeInputValue1 = value;
        nativeSetAngle(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetAngle(long nativeInputHandle0, double nativeInputValue1);

    /**
     * Polyline symbol to draw the lines that compose the pattern.
     */
    public void setPolyline(CoreMultilayerPolylineSymbol value) {
        long nativeInputHandle0 = this.getHandle();
        // A null polyline symbol is passed to native as handle 0.
        long nativeInputHandle1 = value != null ? value.getHandle() : 0;
        nativeSetPolyline(nativeInputHandle0,nativeInputHandle1);
    }
    private native static void nativeSetPolyline(long nativeInputHandle0, long nativeInputHandle1);

    /**
     * Relative distance between the lines that compose the pattern.
     */
    public void setSeparation(double value) {
        long nativeInputHandle0 = this.getHandle();
        double nativeInputValue1 = value;
        nativeSetSeparation(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetSeparation(long nativeInputHandle0, double nativeInputValue1);

    public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol polyline, double angle) {
        // A null polyline, or one whose handle is already 0, is passed as 0. The angle is passed
        // through unchanged.
        mHandle = CoreHatchFillSymbolLayer.nativeCreateWithMultilayerPolylineSymbolAndAngle((polyline!=null&&polyline.getHandle()!=0)?polyline.getHandle():0,angle);
    }
    private native static long nativeCreateWithMultilayerPolylineSymbolAndAngle(long nativeInputHandle0, double nativeInputValue1);

}
