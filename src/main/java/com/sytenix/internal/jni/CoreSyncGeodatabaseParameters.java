/*
 * Holds the settings for a geodatabase sync in a native object. The settings are the sync
 * direction, whether to keep deltas, whether to reconcile a branch version, whether to roll back
 * on failure, and a vector of layer options. Each getter and setter goes straight to native with
 * the handle, so no value is cached in Java.
 */
package com.sytenix.internal.jni;

public class CoreSyncGeodatabaseParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreSyncGeodatabaseParameters() {
    // Each new instance allocates a native object, including the temporary one made inside the
    // handle factory.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreSyncGeodatabaseParameters createCoreSyncGeodatabaseParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSyncGeodatabaseParameters ret = new CoreSyncGeodatabaseParameters();
    // Frees the object the constructor just allocated before adopting handle, leaving one native
    // object per wrapper.
    if (ret.mHandle != 0) CoreSyncGeodatabaseParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreSyncDirection getGeodatabaseSyncDirection() {
    // A native code outside 0 to 3 makes CoreSyncDirection.fromValue throw
    // UnsupportedOperationException.
    return CoreSyncDirection.fromValue(nativeGetGeodatabaseSyncDirection(getHandle()));
  }
  private static native int nativeGetGeodatabaseSyncDirection(long handle);

  public void setGeodatabaseSyncDirection(CoreSyncDirection value) {
    // Sent as its integer code; a null direction throws NullPointerException from getValue.
    nativeSetGeodatabaseSyncDirection(getHandle(), value.getValue());
  }
  private static native void nativeSetGeodatabaseSyncDirection(long handle, int value);

  public boolean getKeepGeodatabaseDeltas() {
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }
  private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);

  public void setKeepGeodatabaseDeltas(boolean value) {
    nativeSetKeepGeodatabaseDeltas(getHandle(), value);
  }
  private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);

  public CoreVector getLayerOptions() {
    // The layer options come back as a vector wrapper; a 0 handle gives null.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
  }
  private static native long nativeGetLayerOptions(long handle);

  public boolean getReconcileBranchVersion() {
    return nativeGetReconcileBranchVersion(getHandle());
  }
  private static native boolean nativeGetReconcileBranchVersion(long handle);

  public void setReconcileBranchVersion(boolean value) {
    nativeSetReconcileBranchVersion(getHandle(), value);
  }
  private static native void nativeSetReconcileBranchVersion(long handle, boolean value);

  public boolean getRollbackOnFailure() {
    return nativeGetRollbackOnFailure(getHandle());
  }
  private static native boolean nativeGetRollbackOnFailure(long handle);

  public void setRollbackOnFailure(boolean value) {
    nativeSetRollbackOnFailure(getHandle(), value);
  }
  private static native void nativeSetRollbackOnFailure(long handle, boolean value);
}
