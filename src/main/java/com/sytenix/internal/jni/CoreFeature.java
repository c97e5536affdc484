package com.sytenix.internal.jni;

public class CoreFeature implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeature() {
  }

  public static CoreFeature createCoreFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeature ret = new CoreFeature();
    ret.mHandle = handle;
    return ret;
  }

  public Object getCoreFeatureChangeType() {
    return nativeGetCoreFeatureChangeType(getHandle());
  }
  private static native Object nativeGetCoreFeatureChangeType(long handle);

  public Object get_geometry() {
    return nativeGet_geometry(getHandle());
  }
  private static native Object nativeGet_geometry(long handle);

  public void set_geometry(Object value) {
    nativeSet_geometry(getHandle(), value);
  }
  private static native void nativeSet_geometry(long handle, Object value);

  public Object getAttributes() {
    return nativeGetAttributes(getHandle());
  }
  private static native Object nativeGetAttributes(long handle);

  public Object getFeatureTable() {
    return nativeGetFeatureTable(getHandle());
  }
  private static native Object nativeGetFeatureTable(long handle);

  public Object getGeometry() {
    return nativeGetGeometry(getHandle());
  }
  private static native Object nativeGetGeometry(long handle);

  public boolean isAddedToTable() {
    return nativeIsAddedToTable(getHandle());
  }
  private static native boolean nativeIsAddedToTable(long handle);

  public Object getObjectType() {
    return nativeGetObjectType(getHandle());
  }
  private static native Object nativeGetObjectType(long handle);

  public boolean refresh() {
    return nativeRefresh(getHandle());
  }
  private static native boolean nativeRefresh(long handle);

  public void setGeometry(Object arg0) {
    nativeSetGeometry(getHandle(), arg0);
  }
  private static native void nativeSetGeometry(long handle, Object arg0);

  public void setGeometryOrAttributesChangedCallback(Object arg0) {
    nativeSetGeometryOrAttributesChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetGeometryOrAttributesChangedCallback(long handle, Object arg0);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
