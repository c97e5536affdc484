/*
 * Wraps a native raster sublayer source, created from name and dataSourceName or adopted from a
 * handle. String values come back from native code as UTF-8 bytes and are decoded here, and the
 * fields list is read and written as a CoreVector.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreRasterSublayerSource extends CoreSublayerSource {

  public static CoreRasterSublayerSource createCoreRasterSublayerSourceFromHandle(
      long coreRasterSublayerSourceHandle) {
    CoreRasterSublayerSource instance = null;
    if (coreRasterSublayerSourceHandle != 0) {
      instance = new CoreRasterSublayerSource();
      if (instance.mHandle != 0) {
        // Any handle from the inherited constructor is freed with CoreSublayerSource.nativeDestroy
        // before adoption.
        CoreSublayerSource.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterSublayerSourceHandle;
    }
    return instance;
  }

  private CoreRasterSublayerSource() {
  }

  public CoreRasterSublayerSource(String name, String dataSourceName) {
    this.mHandle = nativeCreateWithIdAndName(name, dataSourceName);
  }

  public String getDataSourceName() {
    byte[] strUnsafe = nativeGetDataSourceName(getHandle());
    // A null byte array from native code gives null, not an empty string.
    return (strUnsafe != null) ? new String(strUnsafe, StandardCharsets.UTF_8) : null;
  }

  public CoreVector getFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public String getWorkspaceId() {
    byte[] strUnsafe = nativeGetWorkspaceId(getHandle());
    return (strUnsafe != null) ? new String(strUnsafe, StandardCharsets.UTF_8) : null;
  }

  public void setFields(CoreVector fields) {
    // Null fields are sent as handle 0.
    nativeSetFields(getHandle(), (fields != null) ? fields.getHandle() : 0);
  }

  private static native long nativeCreateWithIdAndName(String name, String dataSourceName);

  private static native byte[] nativeGetDataSourceName(long handle);

  private static native long nativeGetFields(long handle);

  private static native byte[] nativeGetWorkspaceId(long handle);

  private static native void nativeSetFields(long handle, long fields);
}
