/*
 * Wraps a native tiled elevation source, made either by the core from a URI or from an existing
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreArcGISTiledElevationSource extends CoreElevationSource {
  protected CoreArcGISTiledElevationSource() {
  }

  public CoreArcGISTiledElevationSource(String uri) {
    // The URI string goes to the core unchanged and the returned handle becomes this wrapper's
    // handle.
    mHandle = nativeCreateWithUri(uri);
  }
  private static native long nativeCreateWithUri(String uri);

  public static CoreArcGISTiledElevationSource createCoreArcGISTiledElevationSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISTiledElevationSource ret = new CoreArcGISTiledElevationSource();
    ret.mHandle = handle;
    return ret;
  }
}
