/*
 * Wraps a native multilayer point symbol made from a vector of symbol layers, optionally with
 * symbol reference properties, and exposes angle, angle alignment and size as native-backed
 * properties. A private constructor is used only by the factory, which adopts existing handles.
 * Null arguments reach native code as handle 0. Cloning creates a separate native symbol returned
 * as a CoreSymbol.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {

    private CoreMultilayerPointSymbol()
    {
        super();
    }

    public static CoreMultilayerPointSymbol createCoreMultilayerPointSymbolFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultilayerPointSymbol valueBeingCreated = new CoreMultilayerPointSymbol();
                    // Any native object left by the inherited constructor is destroyed through
                    // CoreSymbol.nativeDestroy before the given handle replaces it.
                    if (valueBeingCreated.mHandle != 0)
                        CoreSymbol.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetAngle, nativeGetAngleAlignment, nativeGetSize, nativeSetAngle, nativeSetAngleAlignment, nativeSetSize
    public float getAngle() { return nativeGetAngle(getHandle()); }
    /**
     * The native integer is mapped back to the enum by fromValue.
     */
    public CoreSymbolAngleAlignment getAngleAlignment() { return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle())); }
    public float getSize() { return nativeGetSize(getHandle()); }
    public void setAngle(float angle) { nativeSetAngle(getHandle(), angle); }
    /**
     * The alignment is sent as its integer value, so a null alignment throws NullPointerException
     * before the native call.
     */
    public void setAngleAlignment(CoreSymbolAngleAlignment angleAlignment) { nativeSetAngleAlignment(getHandle(), (angleAlignment.getValue())); }
    public void setSize(float size) { nativeSetSize(getHandle(), size); }

    // nativeCreateWithSymbolLayers
    public CoreMultilayerPointSymbol(CoreVector symbolLayers) { mHandle = nativeCreateWithSymbolLayers((symbolLayers != null ? symbolLayers.getHandle() : 0x0)); }

    // nativeCreateWithSymbolLayersAndSymbolReferenceProperties
    public CoreMultilayerPointSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties references) { mHandle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties((symbolLayers != null ? symbolLayers.getHandle() : 0x0), (references != null ? references.getHandle() : 0x0)); }


    private static native long nativeCreateWithSymbolLayers(long symbolLayers);
    private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbolLayers, long references);
    private static native float nativeGetAngle(long handle);
    private static native int nativeGetAngleAlignment(long handle);
    private static native float nativeGetSize(long handle);
    private static native void nativeSetAngle(long handle, float angle);
    private static native void nativeSetAngleAlignment(long handle, int angleAlignment);
    private static native void nativeSetSize(long handle, float size);

  /**
   * Clones on the native side and wraps the new handle, which is independent of this instance's
   * handle.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
