/*
 * Holds the properties shared by the multilayer symbol wrappers, which are colour, reference
 * properties and the vector of symbol layers, each read and written through native calls on the
 * inherited handle. The point, polyline, polygon and mesh wrappers extend it. Object values cross
 * the boundary as handles, with null sent as 0.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerSymbol extends CoreSymbol {

    public CoreMultilayerSymbol()
    {
        super();
    }

    public static CoreMultilayerSymbol createCoreMultilayerSymbolFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultilayerSymbol valueBeingCreated = new CoreMultilayerSymbol();
                    // Any native object created by the constructor chain is released before the
                    // passed handle is taken over.
                    if (valueBeingCreated.mHandle != 0)
                        CoreSymbol.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetColor, nativeGetReferenceProperties, nativeGetSymbolLayers, nativeSetColor, nativeSetReferenceProperties, nativeSetSymbolLayers
    public CoreColor getColor() { return CoreColor.createFromHandle(nativeGetColor(getHandle())); }
    /**
     * The getter wraps a new handle result, so it returns a distinct wrapper on every call rather
     * than a cached one.
     */
    public CoreSymbolReferenceProperties getReferenceProperties() { return CoreSymbolReferenceProperties.createCoreSymbolReferencePropertiesFromHandle(nativeGetReferenceProperties(getHandle())); }
    public CoreVector getSymbolLayers() { return CoreVector.createCoreVectorFromHandle(nativeGetSymbolLayers(getHandle())); }
    /**
     * A null colour is sent as handle 0, and the same holds for reference properties and symbol
     * layers.
     */
    public void setColor(CoreColor color) { nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0x0)); }
    public void setReferenceProperties(CoreSymbolReferenceProperties referenceProperties) { nativeSetReferenceProperties(getHandle(), (referenceProperties != null ? referenceProperties.getHandle() : 0x0)); }
    public void setSymbolLayers(CoreVector symbolLayers) { nativeSetSymbolLayers(getHandle(), (symbolLayers != null ? symbolLayers.getHandle() : 0x0)); }


    private static native long nativeGetColor(long handle);
    private static native long nativeGetReferenceProperties(long handle);
    private static native long nativeGetSymbolLayers(long handle);
    private static native void nativeSetColor(long handle, long color);
    private static native void nativeSetReferenceProperties(long handle, long referenceProperties);
    private static native void nativeSetSymbolLayers(long handle, long symbolLayers);
}
