/*
 * Gives Java access to a native geodatabase: every method passes the wrapped handle to a static
 * native function and wraps any returned handle in the matching wrapper class, so all state lives
 * on the native side. A geodatabase is opened from a path by the public constructor or adopted
 * from an existing handle by the factory, and it is loaded through the load methods. Edits can be
 * grouped by calling beginTransaction and then commitTransaction or rollbackTransaction. Lookups
 * of tables and utility networks, and the asynchronous create and delete calls, return wrappers
 * built from whatever handle native code returns.
 */
package com.sytenix.internal.jni;

public class CoreGeodatabase implements CoreInstanceId, CoreLoadable {
  /**
   * Address of the native object; 0 means none was set or it has been disposed. getHandle returns
   * the field unchanged, so any call made after dispose passes 0 to native code.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // The native destroy is skipped when the handle is already 0, and the field is zeroed
    // afterwards, so calling dispose twice releases the native object only once.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves mHandle at 0; the factory uses this constructor and then assigns the handle itself.
   */
  protected CoreGeodatabase() {
  }

  public CoreGeodatabase(String path) {
    // The handle is whatever the native open returns for this path; this constructor does not
    // check it for 0.
    mHandle = nativeCreateWithPath(path);
  }
  private static native long nativeCreateWithPath(String path);

  public static CoreGeodatabase createCoreGeodatabaseFromHandle(long handle) {
    // Handle 0 yields null instead of a wrapper around nothing; any other handle is adopted as is
    // and is later released by dispose.
    if (handle == 0) return null;
    CoreGeodatabase ret = new CoreGeodatabase();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Pairs with commitTransaction or rollbackTransaction, which act on the same native handle; the
   * state of the transaction is kept only on the native side.
   */
  public void beginTransaction() {
    nativeBeginTransaction(getHandle());
  }
  private static native void nativeBeginTransaction(long handle);

  public void commitTransaction() {
    nativeCommitTransaction(getHandle());
  }
  private static native void nativeCommitTransaction(long handle);

  /**
   * Static, so it needs no existing geodatabase: only the string goes to native code, and the
   * outcome arrives through the returned task.
   */
  public static CoreTask createAsync(String arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(arg0));
  }
  private static native long nativeCreateAsync(String arg0);

  public CoreTask createDomainAsync(CoreDomainDescription arg0) {
    // A null description reaches native code as handle 0, and native code decides what happens
    // then; createTableAsync maps a null argument the same way.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDomainAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateDomainAsync(long handle, long arg0);

  public CoreTask createTableAsync(CoreTableDescription arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateTableAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateTableAsync(long handle, long arg0);

  public CoreTask deleteDomainAsync(String arg0) {
    // The name is passed as a Java String; it is not converted to bytes on this side.
    return CoreTask.createCoreTaskFromHandle(nativeDeleteDomainAsync(getHandle(), arg0));
  }
  private static native long nativeDeleteDomainAsync(long handle, String arg0);

  public CoreTask deleteTableAsync(String arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteTableAsync(getHandle(), arg0));
  }
  private static native long nativeDeleteTableAsync(long handle, String arg0);

  public CoreArrayObservable getDomains() {
    // Unlike the table getters, this one returns an observable array wrapper built from the native
    // handle.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetDomains(getHandle()));
  }
  private static native long nativeGetDomains(long handle);

  public CoreGeometry getGenerateGeodatabaseGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGenerateGeodatabaseGeometry(getHandle()));
  }
  private static native long nativeGetGenerateGeodatabaseGeometry(long handle);

  public CoreArray getGeodatabaseAnnotationTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
  }
  private static native long nativeGetGeodatabaseAnnotationTables(long handle);

  public CoreArray getGeodatabaseDimensionTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
  }
  private static native long nativeGetGeodatabaseDimensionTables(long handle);

  public CoreArray getGeodatabaseFeatureTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
  }
  private static native long nativeGetGeodatabaseFeatureTables(long handle);

  public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String arg0) {
    // Finds the table by name; when native code returns handle 0 the factory returns null, so
    // callers must check the result. The lookups by service layer id and the other table getters
    // below work the same way.
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTable(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseAnnotationTable(long handle, String arg0);

  public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long arg0) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long handle, long arg0);

  public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String arg0) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTable(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseDimensionTable(long handle, String arg0);

  public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long arg0) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long handle, long arg0);

  public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String arg0) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTable(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseFeatureTable(long handle, String arg0);

  public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long arg0) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), arg0));
  }
  private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long handle, long arg0);

  public CoreUtilityNetwork getUtilityNetwork(String arg0) {
    return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetUtilityNetwork(getHandle(), arg0));
  }
  private static native long nativeGetUtilityNetwork(long handle, String arg0);

  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }
  private static native boolean nativeHasLocalEdits(long handle);

  public boolean getInTransaction() {
    return nativeGetInTransaction(getHandle());
  }
  private static native boolean nativeGetInTransaction(long handle);

  public boolean isSyncEnabled() {
    return nativeIsSyncEnabled(getHandle());
  }
  private static native boolean nativeIsSyncEnabled(long handle);

  public long getMinServerGeneration() {
    return nativeGetMinServerGeneration(getHandle());
  }
  private static native long nativeGetMinServerGeneration(long handle);

  public String getPath() {
    // Native code returns the path as UTF-8 bytes; a null array becomes a null String, not an
    // empty one. getServiceURL decodes its result the same way.
    byte[] bytes = nativeGetPath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetPath(long handle);

  public void rollbackTransaction() {
    nativeRollbackTransaction(getHandle());
  }
  private static native void nativeRollbackTransaction(long handle);

  public String getServiceURL() {
    byte[] bytes = nativeGetServiceURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServiceURL(long handle);

  public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener arg0) {
    // The listener is passed to native code as a plain Object, and native code calls it back
    // later.
    nativeSetTransactionStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTransactionStatusChangedCallback(long handle, Object arg0);

  public CoreGUID getSyncId() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetSyncId(getHandle()));
  }
  private static native long nativeGetSyncId(long handle);

  public CoreSyncModel getSyncModel() {
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
  }
  private static native int nativeGetSyncModel(long handle);

  public CoreArray getUtilityNetworks() {
    return CoreArray.createCoreArrayFromHandle(nativeGetUtilityNetworks(getHandle()));
  }
  private static native long nativeGetUtilityNetworks(long handle);

  @Override
  public long getInstanceId() {
    // Implements the instance-id contract by asking native code for the id of this handle.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  @Override
  public void load() {
    // Starts loading on the native side; the callbacks set above receive the outcome, and
    // getLoadStatus and getLoadError read it back.
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);

  public void close() {
    // Calls the native close but leaves mHandle set, so dispose is still needed to release the
    // native object.
    nativeClose(getHandle());
  }
  private static native void nativeClose(long handle);
}
