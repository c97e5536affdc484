/*
 * Wraps a native graphics overlay that holds a graphics collection and a renderer. It also
 * implements CoreInstanceId and CoreSnapSource.
 */
package com.sytenix.internal.jni;

public class CoreGraphicsOverlay implements CoreInstanceId, CoreSnapSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGraphicsOverlay() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGraphicsOverlay ret = new CoreGraphicsOverlay();
    // new CoreGraphicsOverlay() runs the public constructor, which creates a native overlay. That
    // handle is destroyed so that only the supplied one is kept.
    if (ret.mHandle != 0) CoreGraphicsOverlay.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreVector getGraphics() {
    // The graphics come back as a native vector wrapper, or as null for a zero handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
  }
  private static native long nativeGetGraphics(long handle);

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }
  private static native long nativeGetRenderer(long handle);

  public void setRenderer(CoreRenderer value) {
    // A null renderer is sent as handle 0.
    nativeSetRenderer(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRenderer(long handle, long value);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
