/*
 * Wraps a native sublayer source identified by a workspace id and a data source name, and also
 * exposes its fields and geodatabase version. The string getters decode UTF-8 bytes from native
 * code, and the setters forward the field vector and the version string. Handle ownership and
 * disposal are inherited from CoreSublayerSource. Instances come from the id-and-name constructor
 * or from adopting an existing handle.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableSublayerSource extends CoreSublayerSource {
  private CoreTableSublayerSource() {
  }

  /**
   * Releases any handle set during superclass construction, then adopts the given one. A zero
   * handle gives null.
   */
  public static CoreTableSublayerSource createCoreTableSublayerSourceFromHandle(long handle) {
    CoreTableSublayerSource ret = null;
    if (handle != 0) {
      ret = new CoreTableSublayerSource();
      if(ret.mHandle != 0) {
        CoreSublayerSource.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private static native byte[] nativeGetDataSourceName(long handle);
  public String getDataSourceName() {
    // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
    byte[] dataSourceNameBytes = nativeGetDataSourceName(getHandle());
    String ret = null;
    if (dataSourceNameBytes != null) {
      ret = new String(dataSourceNameBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native long nativeGetFields(long handle);
  public CoreVector getFields() {
    CoreVector ret = CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  public String getGeodatabaseVersion() {
    byte[] geodatabaseVersionBytes = nativeGetGeodatabaseVersion(getHandle());
    String ret = null;
    if (geodatabaseVersionBytes != null) {
      ret = new String(geodatabaseVersionBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native byte[] nativeGetWorkspaceId(long handle);
  public String getWorkspaceId() {
    byte[] workspaceIdBytes = nativeGetWorkspaceId(getHandle());
    String ret = null;
    if (workspaceIdBytes != null) {
      ret = new String(workspaceIdBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native void nativeSetFields(long handle, long vector);
  public void setFields(CoreVector vector) {
    // A null vector is forwarded as handle zero.
    nativeSetFields(getHandle(), vector != null ? vector.getHandle() : 0);
  }

  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
  public void setGeodatabaseVersion(String geodatabaseVersion) {
    // The version is passed as a Java String, and a null value is forwarded unchanged.
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  private static native long nativeCreateWithIdAndName(String id, String dataSourceName);
  public CoreTableSublayerSource(String id, String dataSourceName) {
    // Both strings go straight to the native constructor, and the handle it returns is then owned
    // by this wrapper.
    mHandle = nativeCreateWithIdAndName(id, dataSourceName);
  }

}
