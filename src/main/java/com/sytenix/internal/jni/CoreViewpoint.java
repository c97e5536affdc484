package com.sytenix.internal.jni;

public class CoreViewpoint implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreViewpoint() {
  }

  public CoreViewpoint(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public CoreViewpoint(Object arg0, Object arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public CoreViewpoint(Object arg0, Object arg1, Object arg2) {
    mHandle = nativeCreate3(arg0, arg1, arg2);
  }
  private static native long nativeCreate3(Object arg0, Object arg1, Object arg2);

  public CoreViewpoint(Object arg0, Object arg1, Object arg2, Object arg3) {
    mHandle = nativeCreate4(arg0, arg1, arg2, arg3);
  }
  private static native long nativeCreate4(Object arg0, Object arg1, Object arg2, Object arg3);

  public static CoreViewpoint createCoreViewpointFromHandle(long handle) {
    if (handle == 0) return null;
    CoreViewpoint ret = new CoreViewpoint();
    ret.mHandle = handle;
    return ret;
  }

  public CoreCamera getCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(getHandle()));
  }
  private static native long nativeGetCamera(long handle);

  public static CoreViewpoint fromJSON(Object arg0) {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public long getHash() {
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }
  private static native double nativeGetRotation(long handle);

  public Object getTargetGeometry() {
    return nativeGetTargetGeometry(getHandle());
  }
  private static native Object nativeGetTargetGeometry(long handle);

  public double getTargetScale() {
    return nativeGetTargetScale(getHandle());
  }
  private static native double nativeGetTargetScale(long handle);

  public CoreViewpointType getViewpointType() {
    return CoreViewpointType.fromValue(nativeGetViewpointType(getHandle()));
  }
  private static native int nativeGetViewpointType(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
