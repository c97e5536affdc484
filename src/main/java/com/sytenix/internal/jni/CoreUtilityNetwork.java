/*
 * Wraps a native utility network that can be built from a service geodatabase, from a string, or
 * from a string and a map, and follows the loadable pattern through CoreLoadable. Most operations,
 * such as association edits and queries, tracing and state, return a CoreTask at once rather than
 * a result; element creation, definition lookup and name or URI reads are synchronous. Every
 * object argument is sent as its handle, with 0 for null, and every enum argument as its integer
 * code from getValue.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetwork implements CoreInstanceId, CoreLoadable {
  /**
   * Native handle, 0 when no object is held; set by a constructor or the factory and cleared by
   * dispose.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys the native object only if a handle is held, then zeroes it, so a second dispose is a
   * no-op and getHandle returns 0 afterwards.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Creates an empty wrapper for the factory below, which assigns mHandle directly.
   */
  protected CoreUtilityNetwork() {
  }

  public CoreUtilityNetwork(CoreServiceGeodatabase arg0) {
    mHandle = nativeCreateWithServiceGeodatabase((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithServiceGeodatabase(long arg0);

  /**
   * The Java string is handed to native code as-is, null included, unlike strings read back, which
   * arrive as UTF-8 bytes.
   */
  public CoreUtilityNetwork(String arg0) {
    mHandle = nativeCreateWithString(arg0);
  }
  private static native long nativeCreateWithString(String arg0);

  public CoreUtilityNetwork(String arg0, CoreMap arg1) {
    mHandle = nativeCreate2(arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(String arg0, long arg1);

  /**
   * Returns null for handle 0; otherwise each call makes a new wrapper, so two calls with one
   * handle give distinct Java objects holding the same handle, and dispose on one does not zero
   * the other's field.
   */
  public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetwork ret = new CoreUtilityNetwork();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Returns a CoreTask wrapper at once rather than the outcome of the add; the result has to be
   * read from that task.
   */
  public CoreTask addAssociationAsync(CoreUtilityAssociation arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeAddAssociationAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeAddAssociationAsync(long handle, long arg0);

  /**
   * Despite the can prefix, the answer arrives through a CoreTask, unlike canDeleteAssociations,
   * which returns a boolean straight away.
   */
  public CoreTask canAddAssociation(CoreUtilityAssociation arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCanAddAssociation(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCanAddAssociation(long handle, long arg0);

  /**
   * The association type is converted with getValue before the native call, so a null type throws
   * NullPointerException, while null elements become handle 0.
   */
  public CoreTask canAddAssociationTypeAndElements(CoreUtilityAssociationType arg0, CoreUtilityElement arg1, CoreUtilityElement arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeCanAddAssociationTypeAndElements(getHandle(), arg0.getValue(), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativeCanAddAssociationTypeAndElements(long handle, int arg0, long arg1, long arg2);

  public boolean canDeleteAssociations() {
    return nativeCanDeleteAssociations(getHandle());
  }
  private static native boolean nativeCanDeleteAssociations(long handle);

  /**
   * Synchronous: returns a new CoreUtilityElement around the native result, or null when that
   * result is 0.
   */
  public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature arg0) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateElementWithArcGISFeature(long handle, long arg0);

  /**
   * The terminal variants add one more handle to the native call; a null terminal is passed as 0.
   */
  public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature arg0, CoreUtilityTerminal arg1) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeatureAndTerminal(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeCreateElementWithArcGISFeatureAndTerminal(long handle, long arg0, long arg1);

  /**
   * Builds an element from an asset type and a CoreGUID, each sent as a handle with 0 for null.
   */
  public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType arg0, CoreGUID arg1) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetType(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeCreateElementWithAssetType(long handle, long arg0, long arg1);

  public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType arg0, CoreGUID arg1, CoreUtilityTerminal arg2) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetTypeAndTerminal(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativeCreateElementWithAssetTypeAndTerminal(long handle, long arg0, long arg1, long arg2);

  public CoreUtilityNetworkDefinition getDefinition() {
    return CoreUtilityNetworkDefinition.createCoreUtilityNetworkDefinitionFromHandle(nativeGetDefinition(getHandle()));
  }
  private static native long nativeGetDefinition(long handle);

  public CoreTask deleteAssociationAsync(CoreUtilityAssociation arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAssociationAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteAssociationAsync(long handle, long arg0);

  /**
   * Deletes several associations in one task; the whole CoreVector is passed as a single handle.
   */
  public CoreTask deleteAssociationsAsync(CoreVector arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAssociationsAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteAssociationsAsync(long handle, long arg0);

  /**
   * Casts the base CoreFeatureTable factory's result to the declared return type; a null result
   * passes through the cast, but any other subtype would throw ClassCastException.
   */
  public CoreArcGISFeatureTable getDirtyAreaTable() {
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetDirtyAreaTable(getHandle()));
  }
  private static native long nativeGetDirtyAreaTable(long handle);

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }
  private static native long nativeGetGeodatabase(long handle);

  /**
   * Four association queries share one shape, by element or by envelope, each optionally narrowed
   * by an association type code, and all return a CoreTask rather than the associations.
   */
  public CoreTask getAssociations(CoreUtilityElement arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociations(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetAssociations(long handle, long arg0);

  /**
   * A null association type throws NullPointerException at getValue; a null element is sent as 0.
   */
  public CoreTask getAssociationsWithAssociationType(CoreUtilityElement arg0, CoreUtilityAssociationType arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithAssociationType(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeGetAssociationsWithAssociationType(long handle, long arg0, int arg1);

  public CoreTask getAssociationsWithEnvelope(CoreEnvelope arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelope(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetAssociationsWithEnvelope(long handle, long arg0);

  public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope arg0, CoreUtilityAssociationType arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelopeAndAssociationType(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeGetAssociationsWithEnvelopeAndAssociationType(long handle, long arg0, int arg1);

  public CoreTask getFeaturesForElements(CoreVector arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeGetFeaturesForElements(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetFeaturesForElements(long handle, long arg0);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  /**
   * Query parameters are sent as a handle, 0 when null; the matches come back through the
   * CoreTask.
   */
  public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryNamedTraceConfigurations(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryNamedTraceConfigurations(long handle, long arg0);

  public CoreServiceGeodatabase getServiceGeodatabase() {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }
  private static native long nativeGetServiceGeodatabase(long handle);

  /**
   * State is fetched asynchronously, unlike getLoadStatus, which returns a value at once.
   */
  public CoreTask getStateAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetStateAsync(getHandle()));
  }
  private static native long nativeGetStateAsync(long handle);

  /**
   * Tracing runs through the returned CoreTask; the trace parameters are passed as one handle, 0
   * when null.
   */
  public CoreTask trace(CoreUtilityTraceParameters arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeTrace(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeTrace(long handle, long arg0);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  /**
   * Sends the envelope handle and the execution type code; a null execution type throws
   * NullPointerException, and the native result is wrapped by the validation job's factory.
   */
  public CoreUtilityNetworkValidationJob validateNetworkTopologyWithExecutionType(CoreEnvelope arg0, CoreGeoprocessingExecutionType arg1) {
    return CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(nativeValidateNetworkTopologyWithExecutionType(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeValidateNetworkTopologyWithExecutionType(long handle, long arg0, int arg1);

  /**
   * Satisfies CoreInstanceId by reading the id from native code on every call.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  /**
   * Converts the native status code with CoreLoadStatus.fromValue on each call, so no status is
   * cached in Java.
   */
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

  /**
   * Listeners are passed to native code as plain Objects; this class keeps no reference to them.
   */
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

  /**
   * load, retryLoad and cancelLoad only forward to native code and return nothing, so outcomes are
   * read through getLoadStatus, getLoadError or the callbacks set above.
   */
  @Override
  public void load() {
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
}
