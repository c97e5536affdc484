/*
 * Extends CoreFeatureTable with the service-specific parts of a native feature table: edit
 * tracking, feature creation from a subtype, template or type, schema metadata, related-table
 * queries and constraint validation. Each instance method forwards the inherited handle, plus
 * argument handles with null mapped to 0, to a static native method and returns the result
 * directly or wrapped. Methods that count or list edits and related features return CoreTask
 * wrappers, while metadata reads return values or wrapped handles at once. String metadata arrives
 * as UTF-8 bytes and is decoded here, with null passed through. The class also supplies a form
 * definition to satisfy CoreFeatureFormSource.
 */
package com.sytenix.internal.jni;

public class CoreArcGISFeatureTable extends CoreFeatureTable implements CoreFeatureFormSource {
  protected CoreArcGISFeatureTable() {
  }

  /**
   * No native object is created here; the handle is adopted as it is, and zero gives null.
   */
  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureTable ret = new CoreArcGISFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Returns a task rather than the features themselves. Each edit kind has a list query and a
   * separate count query, and both are asynchronous.
   */
  public CoreTask getAddedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeatures(getHandle()));
  }
  private static native long nativeGetAddedFeatures(long handle);

  public CoreTask getAddedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeaturesCount(getHandle()));
  }
  private static native long nativeGetAddedFeaturesCount(long handle);

  public CoreContingentValuesDefinition getContingentValuesDefinition() {
    return CoreContingentValuesDefinition.createCoreContingentValuesDefinitionFromHandle(nativeGetContingentValuesDefinition(getHandle()));
  }
  private static native long nativeGetContingentValuesDefinition(long handle);

  /**
   * Null arguments become handle 0, and the result is null when native code returns 0, because the
   * feature factory maps 0 to null.
   */
  public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype arg0, CoreGeometry arg1) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long arg0, long arg1);

  /**
   * Follows the same path as the subtype variant, but the first argument is a template handle.
   */
  public CoreArcGISFeature createFeatureWithTemplateAndGeometry(CoreFeatureTemplate arg0, CoreGeometry arg1) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTemplateAndGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long arg0, long arg1);

  /**
   * Follows the same path again with a feature type handle; all three create variants return the
   * feature synchronously, not as a task.
   */
  public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType arg0, CoreGeometry arg1) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTypeAndGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long arg0, long arg1);

  /**
   * The default subtype code comes back as a wrapped CoreElement handle rather than a Java
   * primitive.
   */
  public CoreElement getDefaultSubtypeCode() {
    return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
  }
  private static native long nativeGetDefaultSubtypeCode(long handle);

  public CoreTask getDeletedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeatures(getHandle()));
  }
  private static native long nativeGetDeletedFeatures(long handle);

  public CoreTask getDeletedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeaturesCount(getHandle()));
  }
  private static native long nativeGetDeletedFeaturesCount(long handle);

  /**
   * Returns a CoreArray wrapper over a native array handle instead of a Java list; the other array
   * getters here work the same way.
   */
  public CoreArray getEditableAttributeFields() {
    return CoreArray.createCoreArrayFromHandle(nativeGetEditableAttributeFields(getHandle()));
  }
  private static native long nativeGetEditableAttributeFields(long handle);

  public CoreArray getFeatureSubtypes() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFeatureSubtypes(getHandle()));
  }
  private static native long nativeGetFeatureSubtypes(long handle);

  public CoreArray getFeatureTemplates() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFeatureTemplates(getHandle()));
  }
  private static native long nativeGetFeatureTemplates(long handle);

  public CoreArray getFeatureTypes() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFeatureTypes(getHandle()));
  }
  private static native long nativeGetFeatureTypes(long handle);

  /**
   * Takes a feature handle and a string, and returns a result wrapper synchronously, unlike the
   * task-returning queries.
   */
  public CoreContingentValuesResult getContingentValues(CoreArcGISFeature arg0, String arg1) {
    return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(nativeGetContingentValues(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetContingentValues(long handle, long arg0, String arg1);

  /**
   * Lookups by string id return whatever wrapper the native handle produces; no matching is done
   * in Java.
   */
  public CoreFeatureTemplate getFeatureTemplate(String arg0) {
    return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetFeatureTemplate(getHandle(), arg0));
  }
  private static native long nativeGetFeatureTemplate(long handle, String arg0);

  public CoreFeatureType getFeatureType(String arg0) {
    return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), arg0));
  }
  private static native long nativeGetFeatureType(long handle, String arg0);

  /**
   * Passes a relationship info handle, or 0 for null, which getRelatedTables below does not take.
   */
  public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo arg0) {
    return CoreArray.createCoreArrayFromHandle(nativeGetRelatedTablesWithRelationshipInfo(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long arg0);

  public String getGlobalIdField() {
    // Field names arrive as UTF-8 byte arrays and are decoded here; a null array yields null, not
    // an empty string.
    byte[] bytes = nativeGetGlobalIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetGlobalIdField(long handle);

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }
  private static native boolean nativeGetHasAttachments(long handle);

  /**
   * This is a synchronous boolean read, while getLocalEdits and getLocalEditsCount below return
   * tasks.
   */
  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }
  private static native boolean nativeHasLocalEdits(long handle);

  /**
   * Returns null when native code gives handle 0, because that factory maps 0 to null.
   */
  public CoreArcGISFeatureLayerInfo getLayerInfo() {
    return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }
  private static native long nativeGetLayerInfo(long handle);

  public CoreTask getLocalEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeGetLocalEdits(getHandle()));
  }
  private static native long nativeGetLocalEdits(long handle);

  public CoreTask getLocalEditsCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetLocalEditsCount(getHandle()));
  }
  private static native long nativeGetLocalEditsCount(long handle);

  public String getObjectIdField() {
    byte[] bytes = nativeGetObjectIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetObjectIdField(long handle);

  /**
   * The four related-feature queries differ only in whether they count or fetch and whether a
   * parameters handle is passed; all of them return tasks.
   */
  public CoreTask queryRelatedFeatureCount(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCount(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeatureCount(long handle, long arg0);

  /**
   * A null parameters object becomes handle 0, the same value sent for a null feature.
   */
  public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature arg0, CoreRelatedQueryParameters arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCountWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long arg0, long arg1);

  public CoreTask queryRelatedFeatures(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeatures(long handle, long arg0);

  public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature arg0, CoreRelatedQueryParameters arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long arg0, long arg1);

  public CoreArray getRelatedTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetRelatedTables(getHandle()));
  }
  private static native long nativeGetRelatedTables(long handle);

  /**
   * Returns a raw long id, which is not a handle and is not wrapped.
   */
  public long getServiceLayerId() {
    return nativeGetServiceLayerId(getHandle());
  }
  private static native long nativeGetServiceLayerId(long handle);

  public String getSubtypeField() {
    byte[] bytes = nativeGetSubtypeField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSubtypeField(long handle);

  /**
   * Unlike the CoreArray getters, subtype subtables come back wrapped as a CoreVector.
   */
  public CoreVector getSubtypeSubtables() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSubtypeSubtables(getHandle()));
  }
  private static native long nativeGetSubtypeSubtables(long handle);

  public String getTypeIdField() {
    byte[] bytes = nativeGetTypeIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTypeIdField(long handle);

  /**
   * getUnknownJSON and getUnsupportedJSON both return CoreDictionary wrappers over separate native
   * reads.
   */
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  public CoreTask getUpdatedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeatures(getHandle()));
  }
  private static native long nativeGetUpdatedFeatures(long handle);

  public CoreTask getUpdatedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeaturesCount(getHandle()));
  }
  private static native long nativeGetUpdatedFeaturesCount(long handle);

  /**
   * This is the only value in this class with both a getter and a setter; the setter forwards the
   * boolean unchanged.
   */
  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }
  private static native boolean nativeGetUseAdvancedSymbology(long handle);

  public void setUseAdvancedSymbology(boolean value) {
    nativeSetUseAdvancedSymbology(getHandle(), value);
  }
  private static native void nativeSetUseAdvancedSymbology(long handle, boolean value);

  /**
   * Decoded from UTF-8 like the field-name getters; null stays null.
   */
  public String getUsername() {
    byte[] bytes = nativeGetUsername(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUsername(long handle);

  /**
   * Contingency checks run synchronously and return an array, while the relationship check below
   * returns a task.
   */
  public CoreArray validateContingencyConstraints(CoreArcGISFeature arg0) {
    return CoreArray.createCoreArrayFromHandle(nativeValidateContingencyConstraints(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeValidateContingencyConstraints(long handle, long arg0);

  /**
   * A null feature is sent as handle 0; the outcome is available only through the returned task.
   */
  public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeValidateRelationshipConstraintsAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeValidateRelationshipConstraintsAsync(long handle, long arg0);
  /**
   * Implements CoreFeatureFormSource by wrapping the native form definition handle.
   */
  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
