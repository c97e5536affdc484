/*
 * Specializes the raster renderer wrapper for colormap rendering. It can be built from a
 * CoreColormap or directly from a vector of colors, and it returns its colormap as a new wrapper.
 */
package com.sytenix.internal.jni;

public class CoreColormapRenderer extends CoreRasterRenderer {
  public static CoreColormapRenderer createCoreColormapRendererFromHandle(long handle) {
    CoreColormapRenderer value = null;
    if (handle != 0) {
      value = new CoreColormapRenderer();
      if (value.mHandle != 0) {
        // Frees the handle through CoreRasterRenderer.nativeDestroy, the destroy of the base type.
        CoreRasterRenderer.nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private CoreColormapRenderer() {
    super();
  }

  public CoreColormap getColormap() {
    // Wraps the returned handle; a zero handle gives null.
    return CoreColormap.createCoreColormapFromHandle(nativeGetColormap(getHandle()));
  }

  public CoreColormapRenderer(CoreColormap colormap) {
    // A null colormap is passed as handle zero.
    mHandle = nativeCreateWithColormap((colormap != null) ? colormap.getHandle() : 0);
  }

  public CoreColormapRenderer(CoreVector colors) {
    // A null vector is passed as handle zero; native code builds the colormap itself.
    mHandle = nativeCreateWithColors((colors != null) ? colors.getHandle() : 0);
  }

  private static native long nativeCreateWithColormap(long colormap);

  private static native long nativeCreateWithColors(long colors);

  private static native long nativeGetColormap(long handle);
}
