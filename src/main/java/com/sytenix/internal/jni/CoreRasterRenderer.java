/*
 * Base wrapper for native raster renderers and the factory that picks the Java subclass for a
 * handle. createFromHandle asks native code for the object type and delegates to the matching
 * subclass factory, while createCoreRasterRendererFromHandle wraps a handle as this base type
 * directly. Disposal destroys the handle at most once, guarded by mDisposed, and leaves mHandle at
 * 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterRenderer implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreRasterRenderer createCoreRasterRendererFromHandle(
      long coreRasterRendererHandle) {
    CoreRasterRenderer instance = null;
    if (coreRasterRendererHandle != 0) {
      instance = new CoreRasterRenderer();
      // The no-arg constructor leaves mHandle at 0, so this branch does not fire for this class.
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterRendererHandle;
    }
    return instance;
  }

  private void disposeInner() {
    // Only the first of dispose, close or finalize destroys the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  public CoreRasterRenderer() {
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreRasterRenderer.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns null for handle 0. For a handle whose native type is HILLSHADERENDERER, the instance
   * comes from CoreHillshadeRenderer's factory; a type with no case throws
   * UnsupportedOperationException naming that type.
   */
  public static CoreRasterRenderer createFromHandle(long handle) {
    CoreRasterRenderer instance = null;
    if (handle != 0) {
      CoreRasterRendererType objectType = CoreRasterRendererType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case RGBRENDERER:
          instance = CoreRGBRenderer.createCoreRGBRendererFromHandle(handle);
          break;
        case BLENDRENDERER:
          instance = CoreBlendRenderer.createCoreBlendRendererFromHandle(handle);
          break;
        case COLORMAPRENDERER:
          instance = CoreColormapRenderer.createCoreColormapRendererFromHandle(handle);
          break;
        case HILLSHADERENDERER:
          instance = CoreHillshadeRenderer.createCoreHillshadeRendererFromHandle(handle);
          break;
        // Plain raster renderers get the base wrapper, not a subclass.
        case RASTERRENDERER:
          instance = CoreRasterRenderer.createCoreRasterRendererFromHandle(handle);
          break;
        case STRETCHRENDERER:
          instance = CoreStretchRenderer.createCoreStretchRendererFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }

    return instance;
  }

  public CoreRasterRendererType getObjectType() {
    // Reads the type from native code on each call; after dispose the handle passed is 0.
    return CoreRasterRendererType.fromValue(nativeGetObjectType(getHandle()));
  }

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);
}
