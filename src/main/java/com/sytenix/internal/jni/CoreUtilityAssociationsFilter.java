/*
 * Wraps a native associations filter built from a filter type and, optionally, a network source,
 * asset group or asset type, and exposes those parts plus an editable title and description. Each
 * constructor converts the type to its integer code and any object argument to its handle, sending
 * 0 when that argument is null. Getters rebuild wrappers or enum values from native results on
 * every call; setters hand Java strings straight to native code, while getters decode UTF-8 bytes.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationsFilter {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Called by the factory below, which sets mHandle right after construction.
   */
  protected CoreUtilityAssociationsFilter() {
  }

  /**
   * A null filter type throws NullPointerException at getValue before any native object is
   * created.
   */
  public CoreUtilityAssociationsFilter(CoreUtilityAssociationsFilterType arg0) {
    mHandle = nativeCreateWithUtilityAssociationsFilterType(arg0.getValue());
  }
  private static native long nativeCreateWithUtilityAssociationsFilterType(int arg0);

  /**
   * The numbered native entry points don't follow constructor order: a network source goes to
   * nativeCreate2, an asset group to nativeCreate1, an asset type to nativeCreate3.
   */
  public CoreUtilityAssociationsFilter(CoreUtilityAssociationsFilterType arg0, CoreUtilityNetworkSource arg1) {
    mHandle = nativeCreate2(arg0.getValue(), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(int arg0, long arg1);

  public CoreUtilityAssociationsFilter(CoreUtilityAssociationsFilterType arg0, CoreUtilityAssetGroup arg1) {
    mHandle = nativeCreate1(arg0.getValue(), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate1(int arg0, long arg1);

  public CoreUtilityAssociationsFilter(CoreUtilityAssociationsFilterType arg0, CoreUtilityAssetType arg1) {
    mHandle = nativeCreate3(arg0.getValue(), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate3(int arg0, long arg1);

  public static CoreUtilityAssociationsFilter createCoreUtilityAssociationsFilterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationsFilter ret = new CoreUtilityAssociationsFilter();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * CoreUtilityAssetGroup's factory maps a native result of 0 to null, so callers get null rather
   * than an empty wrapper.
   */
  public CoreUtilityAssetGroup getAssetGroup() {
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
  }
  private static native long nativeGetAssetGroup(long handle);

  public CoreUtilityAssetType getAssetType() {
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
  }
  private static native long nativeGetAssetType(long handle);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  /**
   * The native integer is turned back into a constant by fromValue, which throws
   * UnsupportedOperationException for a code it has no case for.
   */
  public CoreUtilityAssociationsFilterType getFilterType() {
    return CoreUtilityAssociationsFilterType.fromValue(nativeGetFilterType(getHandle()));
  }
  private static native int nativeGetFilterType(long handle);

  public CoreUtilityNetworkSource getNetworkSource() {
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
  }
  private static native long nativeGetNetworkSource(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  /**
   * Passes the String itself rather than UTF-8 bytes, while getTitle reads the value back as bytes
   * decoded with UTF-8.
   */
  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  private static native void nativeSetTitle(long handle, String value);
}
