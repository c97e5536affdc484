/*
 * Wraps a native network source and reads its properties through static native calls keyed by the
 * stored handle. Results are turned into Java wrappers, strings, ints and enums. By implementing
 * CoreInstanceId, it also exposes the native instance id.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkSource implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetworkSource() {
  }

  public static CoreUtilityNetworkSource createCoreUtilityNetworkSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkSource ret = new CoreUtilityNetworkSource();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getAssetGroups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetAssetGroups(getHandle()));
  }
  private static native long nativeGetAssetGroups(long handle);

  public CoreArcGISFeatureTable getFeatureTable() {
    // The cast is checked at run time. A null result passes through, but a table of another
    // CoreFeatureTable subtype would raise ClassCastException.
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable(long handle);

  public CoreUtilityAssetGroup getAssetGroup(String arg0) {
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle(), arg0));
  }
  private static native long nativeGetAssetGroup(long handle, String arg0);

  public String getName() {
    // Native code returns the name as bytes that are decoded as UTF-8. A null array maps to a null
    // name rather than an empty string.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public int getSourceId() {
    return nativeGetSourceId(getHandle());
  }
  private static native int nativeGetSourceId(long handle);

  public CoreUtilityNetworkSourceType getSourceType() {
    // The code is mapped with CoreUtilityNetworkSourceType.fromValue: 0 gives EDGE, 1 gives
    // JUNCTION, and any other code throws UnsupportedOperationException.
    return CoreUtilityNetworkSourceType.fromValue(nativeGetSourceType(getHandle()));
  }
  private static native int nativeGetSourceType(long handle);

  public CoreUtilityNetworkSourceUsageType getSourceUsageType() {
    return CoreUtilityNetworkSourceUsageType.fromValue(nativeGetSourceUsageType(getHandle()));
  }
  private static native int nativeGetSourceUsageType(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
