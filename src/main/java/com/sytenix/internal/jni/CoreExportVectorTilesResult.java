/*
 * Same handle-owning shape as the parameters wrapper; a non-zero handle given to the factory is
 * destroyed by this wrapper's dispose, so wrap each handle once.
 */
package com.sytenix.internal.jni;

public class CoreExportVectorTilesResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExportVectorTilesResult() {
  }

  public static CoreExportVectorTilesResult createCoreExportVectorTilesResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExportVectorTilesResult ret = new CoreExportVectorTilesResult();
    ret.mHandle = handle;
    return ret;
  }

}
