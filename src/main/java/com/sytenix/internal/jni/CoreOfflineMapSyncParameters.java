/*
 * Holds the options for syncing an offline map: keeping geodatabase deltas, scheduled updates,
 * reconciling a branch version, rolling back on failure, and the sync direction. Each getter and
 * setter goes straight to native through the handle, with enums sent and received as int codes, so
 * nothing is cached in Java.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapSyncParameters {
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
   * Unlike the other wrappers here, the public no-arg constructor allocates a native object right
   * away.
   */
  public CoreOfflineMapSyncParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreOfflineMapSyncParameters createCoreOfflineMapSyncParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncParameters ret = new CoreOfflineMapSyncParameters();
    // The constructor just allocated a native object, so that handle is destroyed before the given
    // handle is adopted; without this step, each wrapped handle would leave one unused native
    // object behind.
    if (ret.mHandle != 0) CoreOfflineMapSyncParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getKeepGeodatabaseDeltas() {
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }
  private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);

  public void setKeepGeodatabaseDeltas(boolean value) {
    // The value is written straight through to native, so a later getter reflects it without any
    // Java-side state.
    nativeSetKeepGeodatabaseDeltas(getHandle(), value);
  }
  private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);

  public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
    return CorePreplannedScheduledUpdatesOption.fromValue(nativeGetPreplannedScheduledUpdatesOption(getHandle()));
  }
  private static native int nativeGetPreplannedScheduledUpdatesOption(long handle);

  public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption value) {
    // The option must be non-null, because its int code is read first; a null option throws
    // NullPointerException.
    nativeSetPreplannedScheduledUpdatesOption(getHandle(), value.getValue());
  }
  private static native void nativeSetPreplannedScheduledUpdatesOption(long handle, int value);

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

  public CoreSyncDirection getSyncDirection() {
    return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }
  private static native int nativeGetSyncDirection(long handle);

  public void setSyncDirection(CoreSyncDirection value) {
    // The direction must be non-null for the same reason, since value.getValue() runs before the
    // native call.
    nativeSetSyncDirection(getHandle(), value.getValue());
  }
  private static native void nativeSetSyncDirection(long handle, int value);
}
