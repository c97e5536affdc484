/*
 * Wraps a native KML viewpoint. It is made by one of three static factories (camera, look-at, or
 * from an existing CoreViewpoint) or adopted from a handle. Heading, pitch, range and roll are
 * read as doubles from native code. Location, altitude mode and type are returned as wrapped
 * handles or enum values.
 */
package com.sytenix.internal.jni;

public class CoreKMLViewpoint {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLViewpoint() {
  }

  public static CoreKMLViewpoint createCoreKMLViewpointFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLViewpoint ret = new CoreKMLViewpoint();
    ret.mHandle = handle;
    return ret;
  }

  public CoreKMLAltitudeMode getAltitudeMode() {
    // The code is mapped through CoreKMLAltitudeMode.fromValue, which throws for any int that has
    // no constant.
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }
  private static native int nativeGetAltitudeMode(long handle);

  public static CoreKMLViewpoint createCameraViewpoint(CorePoint arg0, Object arg1, Object arg2, Object arg3, CoreKMLAltitudeMode arg4) {
    // The point is sent as a handle, or 0 if null. The three Object arguments go to native code
    // untouched, and arg4 is dereferenced without a check, so a null mode throws
    // NullPointerException. If native code returns 0, the result is null.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateCameraViewpoint((arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3, arg4.getValue()));
  }
  private static native long nativeCreateCameraViewpoint(long arg0, Object arg1, Object arg2, Object arg3, int arg4);

  public static CoreKMLViewpoint createLookAtViewpoint(CorePoint arg0, Object arg1, Object arg2, Object arg3, CoreKMLAltitudeMode arg4) {
    // Takes the same arguments as createCameraViewpoint, under the same rules, but calls the
    // look-at native builder.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateLookAtViewpoint((arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3, arg4.getValue()));
  }
  private static native long nativeCreateLookAtViewpoint(long arg0, Object arg1, Object arg2, Object arg3, int arg4);

  public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint arg0) {
    // Builds the KML viewpoint from a general viewpoint handle; a null argument is sent as 0.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateWithViewpoint((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateWithViewpoint(long arg0);

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }
  private static native double nativeGetHeading(long handle);

  public CorePoint getLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
  }
  private static native long nativeGetLocation(long handle);

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }
  private static native double nativeGetPitch(long handle);

  public double getRange() {
    return nativeGetRange(getHandle());
  }
  private static native double nativeGetRange(long handle);

  public double getRoll() {
    return nativeGetRoll(getHandle());
  }
  private static native double nativeGetRoll(long handle);

  public CoreKMLViewpointType getType() {
    // The integer code is turned into an enum by CoreKMLViewpointType.fromValue.
    return CoreKMLViewpointType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);
}
