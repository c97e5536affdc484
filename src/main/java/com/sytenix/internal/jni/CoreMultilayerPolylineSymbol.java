/*
 * Wraps a native multilayer polyline symbol built from a vector of symbol layers, optionally with
 * reference properties, and adds line width on top of the inherited colour and layer settings. A
 * private constructor serves only the factory that adopts existing handles. Null arguments are
 * sent to native code as handle 0.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol {

    private CoreMultilayerPolylineSymbol()
    {
        super();
    }

    public static CoreMultilayerPolylineSymbol createCoreMultilayerPolylineSymbolFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultilayerPolylineSymbol valueBeingCreated = new CoreMultilayerPolylineSymbol();
                    // Destroys any native object made by the inherited constructor before adopting
                    // the passed handle.
                    if (valueBeingCreated.mHandle != 0)
                        CoreSymbol.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetWidth, nativeSetWidth
    public float getWidth() { return nativeGetWidth(getHandle()); }
    /**
     * The width goes straight to native code; no range is checked on the Java side.
     */
    public void setWidth(float width) { nativeSetWidth(getHandle(), width); }

    // nativeCreateWithSymbolLayers
    public CoreMultilayerPolylineSymbol(CoreVector symbolLayers) { mHandle = nativeCreateWithSymbolLayers((symbolLayers != null ? symbolLayers.getHandle() : 0x0)); }

    // nativeCreateWithSymbolLayersAndSymbolReferenceProperties
    public CoreMultilayerPolylineSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties references) { mHandle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties((symbolLayers != null ? symbolLayers.getHandle() : 0x0), (references != null ? references.getHandle() : 0x0)); }


    private static native long nativeCreateWithSymbolLayers(long symbolLayers);
    private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbolLayers, long references);
    private static native float nativeGetWidth(long handle);
    private static native void nativeSetWidth(long handle, float width);

  /**
   * Creates an independent native copy and returns it typed as CoreSymbol.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
