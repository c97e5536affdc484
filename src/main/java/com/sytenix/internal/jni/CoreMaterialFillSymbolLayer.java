package com.sytenix.internal.jni;

/**
 * Material fill symbol layers are used to render area features with a realistic look.
 */
public class CoreMaterialFillSymbolLayer extends CoreFillSymbolLayer {
  private static native long nativeCreate();

  private static native long nativeCreateWithColor(long color);

  private static native long nativeGetColor(long handle);

  private static native int nativeGetColorMixMode(long handle);

  private static native long nativeGetEdges(long handle);

  private static native void nativeSetColor(long handle, long color);

  private static native void nativeSetColorMixMode(long handle, int colorMixMode);

  private static native void nativeSetEdges(long handle, long edges);

  /**
   * Allocates a native layer. The handle factory also calls this constructor, so every wrapper
   * made from a handle first creates a native object that is destroyed right away.
   */
  public CoreMaterialFillSymbolLayer() {
    mHandle = nativeCreate();
  }

  /**
   * Gets the base color for the fill.
   *
   * @return the base color for the fill
   */
  public CoreColor getColor() {
    return com.sytenix.internal.jni.CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
  }

  /**
   * Gets a value that sets how color and texture are mixed.
   *
   * @return a value that sets how color and texture are mixed
   */
  public CoreColorMixMode getColorMixMode() {
    return com.sytenix.internal.jni.CoreColorMixMode.fromValue(nativeGetColorMixMode(this.getHandle()));
  }

  /**
   * Gets the edge features for the symbol layer.
   *
   * @return the edge features for the symbol layer
   * @see CoreSymbolLayerEdges3D
   */
  public CoreSymbolLayerEdges3D getEdges() {
    return com.sytenix.internal.jni.CoreSymbolLayerEdges3D.createCoreSymbolLayerEdges3DFromHandle(nativeGetEdges(this.getHandle()));
  }

  /**
   * Sets the base color for the fill.
   *
   * @param color the base color for the fill
   */
  public void setColor(CoreColor color) {
    // A null color is sent as handle 0.
    nativeSetColor(this.getHandle(), color != null ? color.getHandle() : 0);
  }

  /**
   * Sets a value that sets how color and texture are mixed.
   *
   * @param colorMixMode a value that sets how color and texture are mixed
   */
  public void setColorMixMode(CoreColorMixMode colorMixMode) {
    // The mix mode must not be null, because getValue() would throw before the native call.
    nativeSetColorMixMode(this.getHandle(), colorMixMode.getValue());
  }

  /**
   * Sets the edge features for the symbol layer.
   *
   * @param edges the edge features for the symbol layer
   * @see CoreSymbolLayerEdges3D
   */
  public void setEdges(CoreSymbolLayerEdges3D edges) {
    // A null edges object is sent as handle 0.
    nativeSetEdges(this.getHandle(), edges != null ? edges.getHandle() : 0);
  }

  /**
   * Creates a Core material fill symbol layer using a handle.
   *
   * @param handle the handle of the type CoreMaterialFillSymbolLayer
   * @return an instance of the CoreMaterialFillSymbolLayer class
   */
  public static CoreMaterialFillSymbolLayer createCoreMaterialFillSymbolLayerFromHandle(
      long handle) {
    CoreMaterialFillSymbolLayer instance = null;
    if (handle != 0) {
      // This runs nativeCreate; the check below destroys that object so the adopted handle
      // replaces it without a leak.
      instance = new CoreMaterialFillSymbolLayer();
      if (instance.mHandle != 0) {
        CoreSymbolLayer.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }

  /**
   * A null color reaches native code as handle 0, not as a default color chosen in Java.
   */
  public CoreMaterialFillSymbolLayer(CoreColor color) {
    mHandle = nativeCreateWithColor(color != null ? color.getHandle() : 0);
  }
}
