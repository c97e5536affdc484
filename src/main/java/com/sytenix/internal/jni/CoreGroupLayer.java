package com.sytenix.internal.jni;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreGroupLayer extends CoreLayer
{
    // Creates a new native group layer, and this wrapper owns its handle.
    public CoreGroupLayer() {
        mHandle = CoreGroupLayer.nativeCreate();
    }
    private native static long nativeCreate();

    // Internal use only
    public static CoreGroupLayer createCoreGroupLayerFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreGroupLayer obj = null;
        // A handle of 0 gives null.
        if (handle != 0) {
            obj = new CoreGroupLayer();
            // The default constructor always makes a native layer, so that throwaway object is
            // destroyed before the given handle is adopted. Without this step, every wrap would
            // leak one native layer.
            if (obj.mHandle != 0) {
                CoreLayer.nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /**
     * The collection of layers for the group layer.
     */
    public CoreVector getLayers() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetLayers(nativeInputHandle0);
        CoreVector nativeOutput = CoreVector.createCoreVectorFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetLayers(long nativeInputHandle0);

    /**
     * Defines whether the group's sublayers should show in the legend.
     */
    public boolean getShowChildrenInLegend() {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeOutput = nativeGetShowChildrenInLegend(nativeInputHandle0);
        return nativeOutput;
    }
    private native static boolean nativeGetShowChildrenInLegend(long nativeInputHandle0);

    /**
     * Gets the visibility mode of the group.
     */
    public CoreGroupVisibilityMode getVisibilityMode() {
        long nativeInputHandle0 = this.getHandle();
        CoreGroupVisibilityMode nativeOutput = CoreGroupVisibilityMode.fromValue(nativeGetVisibilityMode(nativeInputHandle0));
        return nativeOutput;
    }
    private native static int nativeGetVisibilityMode(long nativeInputHandle0);

    /**
     * The collection of layers for the group layer.
     */
    public void setLayers(CoreVector newLayers) {
        long nativeInputHandle0 = this.getHandle();
        // A null vector is passed to native as handle 0.
        long nativeInputHandle1 = newLayers != null ? newLayers.getHandle() : 0;
        nativeSetLayers(nativeInputHandle0,nativeInputHandle1);
    }
    private native static void nativeSetLayers(long nativeInputHandle0, long nativeInputHandle1);

    /**
     * Defines whether the group's sublayers should show in the legend.
     */
    public void setShowChildrenInLegend(boolean value) {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeInputValue1 = value;
        nativeSetShowChildrenInLegend(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetShowChildrenInLegend(long nativeInputHandle0, boolean nativeInputValue1);

    /**
     * Sets the visibility mode of the group.
     */
    public void setVisibilityMode(CoreGroupVisibilityMode newMode) {
        long nativeInputHandle0 = this.getHandle();
        // A null newMode throws NullPointerException before the native setter is reached.
        int nativeInputValue1 = newMode.getValue();
        nativeSetVisibilityMode(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetVisibilityMode(long nativeInputHandle0, int nativeInputValue1);

    public CoreGroupLayer(CoreVector layers) {
        // A null vector, or one whose handle is already 0, is passed to native as 0.
        mHandle = CoreGroupLayer.nativeCreateWithLayers((layers!=null&&layers.getHandle()!=0)?layers.getHandle():0);
    }
    private native static long nativeCreateWithLayers(long nativeInputHandle0);

}
