/*
 * Wraps a native multilayer polygon symbol built from a vector of symbol layers, with or without
 * symbol reference properties. It adds no properties of its own; colour and layers come from
 * CoreMultilayerSymbol. Null arguments are sent as handle 0, and a private constructor serves the
 * handle factory.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {

    private CoreMultilayerPolygonSymbol()
    {
        super();
    }

    public static CoreMultilayerPolygonSymbol createCoreMultilayerPolygonSymbolFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultilayerPolygonSymbol valueBeingCreated = new CoreMultilayerPolygonSymbol();
                    // Releases any native object the inherited constructor created, so only the
                    // adopted handle is owned.
                    if (valueBeingCreated.mHandle != 0)
                        CoreSymbol.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeCreateWithSymbolLayers
    public CoreMultilayerPolygonSymbol(CoreVector symbolLayers) { mHandle = nativeCreateWithSymbolLayers((symbolLayers != null ? symbolLayers.getHandle() : 0x0)); }

    // nativeCreateWithSymbolLayersAndSymbolReferenceProperties
    public CoreMultilayerPolygonSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties references) { mHandle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties((symbolLayers != null ? symbolLayers.getHandle() : 0x0), (references != null ? references.getHandle() : 0x0)); }


    private static native long nativeCreateWithSymbolLayers(long symbolLayers);
    private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbolLayers, long references);

  /**
   * Returns a native copy wrapped through CoreSymbol's factory, declared as CoreSymbol.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
