/*
 * Wraps a native feature table handle and forwards each call to a static native method, decoding
 * UTF-8 names and wrapping the handles that come back. createFromHandle reads the native table
 * type and returns the matching subclass, while createCoreFeatureTableFromHandle always builds a
 * plain CoreFeatureTable. Load calls go straight to native, and their outcome is read back through
 * getLoadStatus and getLoadError or through the callbacks registered with the two setters.
 */
package com.sytenix.internal.jni;

public class CoreFeatureTable implements CoreLoadable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing after destroy makes repeated dispose calls skip the native destroy.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public String getDisplayName() {
    byte[] bytes = nativeGetDisplayName(getHandle());
    // Null bytes stay null; other bytes are decoded as UTF-8. getTableName follows the same rule.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDisplayName(long handle);

  public String getTableName() {
    byte[] bytes = nativeGetTableName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTableName(long handle);

  public CoreEnvelope getExtent() {
    // Wraps the extent handle, or returns null when native returns 0.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  /**
   * Leaves the handle at 0 for the factories to fill in.
   */
  protected CoreFeatureTable() {
  }

  public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
    // Unlike createFromHandle, this never reads the native type, so the wrapper is a plain
    // CoreFeatureTable even when the handle belongs to a service table.
    if (handle == 0) return null;
    CoreFeatureTable ret = new CoreFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Picks the Java subclass from the native object type, so that callers get the table wrapper
   * of the object's own kind. A zero handle returns null without querying native.
   */
  public static CoreFeatureTable createFromHandle(long handle) {
    CoreFeatureTable result = null;
    if (handle != 0) {
      // The type is read before wrapping, so on an unsupported type the handle is never taken over.
      CoreFeatureTableType objectType = CoreFeatureTableType.fromValue(nativeGetObjectType(handle));
      // For example, a native type value of 3 maps to WFSFEATURETABLE and produces a
      // CoreWFSFeatureTable wrapping the same handle.
      switch (objectType) {
        case GEODATABASEFEATURETABLE:
          result = CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(handle);
          break;
        case OGCFEATURECOLLECTIONTABLE:
          result = CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(handle);
          break;
        case SERVICEFEATURETABLE:
          result = CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(handle);
          break;
        case WFSFEATURETABLE:
          result = CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }

    return result;
  }

  /**
   * Takes a raw handle rather than an instance, so createFromHandle can call it before any wrapper
   * exists.
   */
  private static native int nativeGetObjectType(long handle);

  public CoreArray getFields() {
    // Returns the field list as a new CoreArray wrapper, or null on 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
  }
  private static native long nativeGetFields(long handle);

  public CoreTask queryFeatures(CoreQueryParameters parameters) {
    // A null parameters object is sent as handle 0. The result comes back wrapped in a CoreTask,
    // not directly as a CoreFeatureQueryResult.
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeatures(getHandle(), (parameters != null ? parameters.getHandle() : 0)));
  }
  private static native long nativeQueryFeatures(long handle, long parameters);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The native int is converted to a constant by CoreLoadStatus.fromValue.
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
    // The listener is passed as a plain Object, and no Java reference to it is kept here;
    // setDoneLoadingCallback works the same way.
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
    // Returns nothing, so the result has to be read back through getLoadStatus, getLoadError or
    // the registered callbacks.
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

  @Override
  public long getInstanceId() {
    // Returns the identity value from native as a raw long.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
