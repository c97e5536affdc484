/*
 * Wraps a native viewpoint built from one of three starting points: a bounding geometry, a center
 * point with scale, or latitude, longitude and scale. Each can optionally add rotation and a
 * camera. Every constructor sends null objects as handle 0 and stores the handle that native code
 * returns, while createCoreViewpointFromHandle and fromJSON adopt an existing handle instead.
 * Getters read rotation, scale, target geometry, camera, type and hash from native code. The JSON
 * methods convert to JSON through UTF-8 bytes and back from a JSON string.
 */
package com.sytenix.internal.jni;

public class CoreViewpoint implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * A nonzero handle is destroyed once, and resetting it to 0 keeps later calls from destroying it
   * again.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreViewpoint() {
  }

  public CoreViewpoint(CoreGeometry boundingGeometry) {
    // boundingGeometry may be null: it is sent as handle 0, and no Java exception is thrown.
    mHandle = nativeCreateWithGeometry((boundingGeometry != null ? boundingGeometry.getHandle() : 0));
  }
  private static native long nativeCreateWithGeometry(long boundingGeometry);

  public CoreViewpoint(CoreGeometry boundingGeometry, CoreCamera camera) {
    mHandle = nativeCreateWithGeometryCamera((boundingGeometry != null ? boundingGeometry.getHandle() : 0), (camera != null ? camera.getHandle() : 0));
  }
  private static native long nativeCreateWithGeometryCamera(long boundingGeometry, long camera);

  public CoreViewpoint(CoreGeometry boundingGeometry, double rotation) {
    // rotation is passed through unchanged as a double, with no range check or unit conversion in
    // Java.
    mHandle = nativeCreateWithGeometryRotation((boundingGeometry != null ? boundingGeometry.getHandle() : 0), rotation);
  }
  private static native long nativeCreateWithGeometryRotation(long boundingGeometry, double rotation);

  public CoreViewpoint(CoreGeometry boundingGeometry, double rotation, CoreCamera camera) {
    mHandle = nativeCreateWithGeometryRotationCamera((boundingGeometry != null ? boundingGeometry.getHandle() : 0), rotation, (camera != null ? camera.getHandle() : 0));
  }
  private static native long nativeCreateWithGeometryRotationCamera(long boundingGeometry, double rotation, long camera);

  public CoreViewpoint(CorePoint center, double scale) {
    // scale goes to native code as given, with no check in Java that it is positive.
    mHandle = nativeCreateWithCenterScale((center != null ? center.getHandle() : 0), scale);
  }
  private static native long nativeCreateWithCenterScale(long center, double scale);

  public CoreViewpoint(CorePoint center, double scale, CoreCamera camera) {
    mHandle = nativeCreateWithCenterScaleCamera((center != null ? center.getHandle() : 0), scale, (camera != null ? camera.getHandle() : 0));
  }
  private static native long nativeCreateWithCenterScaleCamera(long center, double scale, long camera);

  public CoreViewpoint(CorePoint center, double scale, double rotation) {
    mHandle = nativeCreateWithCenterScaleRotation((center != null ? center.getHandle() : 0), scale, rotation);
  }
  private static native long nativeCreateWithCenterScaleRotation(long center, double scale, double rotation);

  public CoreViewpoint(CorePoint center, double scale, double rotation, CoreCamera camera) {
    mHandle = nativeCreateWithCenterScaleRotationCamera((center != null ? center.getHandle() : 0), scale, rotation, (camera != null ? camera.getHandle() : 0));
  }
  private static native long nativeCreateWithCenterScaleRotationCamera(long center, double scale, double rotation, long camera);

  public CoreViewpoint(double latitude, double longitude, double scale) {
    // Takes latitude first, then longitude, which is easy to swap by mistake when calling. No
    // range check happens in Java.
    mHandle = nativeCreateWithLatitudeLongitudeScale(latitude, longitude, scale);
  }
  private static native long nativeCreateWithLatitudeLongitudeScale(double latitude, double longitude, double scale);

  public CoreViewpoint(double latitude, double longitude, double scale, CoreCamera camera) {
    mHandle = nativeCreateWithLatitudeLongitudeScaleCamera(latitude, longitude, scale, (camera != null ? camera.getHandle() : 0));
  }
  private static native long nativeCreateWithLatitudeLongitudeScaleCamera(double latitude, double longitude, double scale, long camera);

  public static CoreViewpoint createCoreViewpointFromHandle(long handle) {
    if (handle == 0) return null;
    // The protected constructor creates no native object, so the handle is adopted without
    // destroying anything first.
    CoreViewpoint ret = new CoreViewpoint();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String toJSON() {
    // A null byte array yields null, not an empty string; otherwise the bytes are decoded as
    // UTF-8.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    // Both JSON dictionary getters wrap the handle that native code returns with the
    // CoreDictionary factory.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  public CoreCamera getCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(getHandle()));
  }
  private static native long nativeGetCamera(long handle);

  public static CoreViewpoint fromJSON(String arg0) {
    // Static, so the JSON string goes to native code without an existing handle. A zero result
    // gives null through createCoreViewpointFromHandle.
    return CoreViewpoint.createCoreViewpointFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public long getHash() {
    // The hash is a long from native code and is separate from Object.hashCode, which this class
    // does not override.
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }
  private static native double nativeGetRotation(long handle);

  public CoreGeometry getTargetGeometry() {
    // Uses the generic CoreGeometry.createFromHandle, so the runtime type depends on that factory.
    return CoreGeometry.createFromHandle(nativeGetTargetGeometry(getHandle()));
  }
  private static native long nativeGetTargetGeometry(long handle);

  public double getTargetScale() {
    return nativeGetTargetScale(getHandle());
  }
  private static native double nativeGetTargetScale(long handle);

  public CoreViewpointType getViewpointType() {
    // The native int is mapped with CoreViewpointType.fromValue.
    return CoreViewpointType.fromValue(nativeGetViewpointType(getHandle()));
  }
  private static native int nativeGetViewpointType(long handle);
}
