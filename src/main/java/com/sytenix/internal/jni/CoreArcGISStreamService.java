/*
 * Wraps a native stream service handle as a dynamic entity data source; the factory gives null for
 * handle 0.
 */
package com.sytenix.internal.jni;

public class CoreArcGISStreamService extends CoreDynamicEntityDataSource {
  protected CoreArcGISStreamService() {
  }

  public static CoreArcGISStreamService createCoreArcGISStreamServiceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISStreamService ret = new CoreArcGISStreamService();
    ret.mHandle = handle;
    return ret;
  }

}
