/*
 * Wraps a native multilayer mesh symbol created from a material fill symbol layer, and adds a
 * factory for existing handles and a native clone.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerMeshSymbol extends CoreMultilayerSymbol {

    private CoreMultilayerMeshSymbol()
    {
        super();
    }

    public static CoreMultilayerMeshSymbol createCoreMultilayerMeshSymbolFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultilayerMeshSymbol valueBeingCreated = new CoreMultilayerMeshSymbol();
                    // If the inherited constructor left a native object, it is released before the
                    // given handle is adopted, so the wrapper owns only that handle.
                    if (valueBeingCreated.mHandle != 0)
                        CoreSymbol.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeCreate
    public CoreMultilayerMeshSymbol(CoreMaterialFillSymbolLayer rootSymbolLayer) { mHandle = nativeCreate((rootSymbolLayer != null ? rootSymbolLayer.getHandle() : 0x0)); }


    private static native long nativeCreate(long rootSymbolLayer);

  /**
   * Copies the native symbol and wraps the new handle; the declared result type is CoreSymbol.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
