/*
 * Layer wrapper for OGC 3D Tiles content, created by passing one object straight to native
 * creation or by adopting an existing handle. The altitude offset and the occlude-surface flag are
 * read and written through native calls each time, with no Java copy. Custom parameters come back
 * as a CoreDictionary, and the URI is decoded from UTF-8 bytes.
 */
package com.sytenix.internal.jni;

public class CoreOGC3DTilesLayer extends CoreLayer {
  protected CoreOGC3DTilesLayer() {
  }

  /**
   * The argument is handed to native creation unchanged, and its expected type is left to native
   * code.
   */
  public CoreOGC3DTilesLayer(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  /**
   * A zero handle gives null; otherwise the handle is stored on a new wrapper.
   */
  public static CoreOGC3DTilesLayer createCoreOGC3DTilesLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGC3DTilesLayer ret = new CoreOGC3DTilesLayer();
    ret.mHandle = handle;
    return ret;
  }

  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }
  private static native double nativeGetAltitudeOffset(long handle);

  public void setAltitudeOffset(double value) {
    nativeSetAltitudeOffset(getHandle(), value);
  }
  private static native void nativeSetAltitudeOffset(long handle, double value);

  /**
   * Returns the Object native code builds, not a typed layer, so a caller that needs the layer
   * type must cast.
   */
  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public CoreDictionary getCustomParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
  }
  private static native long nativeGetCustomParameters(long handle);

  public boolean getOccludeSurface() {
    return nativeGetOccludeSurface(getHandle());
  }
  private static native boolean nativeGetOccludeSurface(long handle);

  public void setOccludeSurface(boolean value) {
    nativeSetOccludeSurface(getHandle(), value);
  }
  private static native void nativeSetOccludeSurface(long handle, boolean value);

  /**
   * Null bytes give a null URI rather than an empty string.
   */
  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);
}
