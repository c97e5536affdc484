package com.sytenix.internal.jni;

public class CoreArcGISFeatureTable implements CoreFeatureFormSource, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISFeatureTable() {
  }

  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureTable ret = new CoreArcGISFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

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

  public Object createFeatureWithSubtypeAndGeometry(Object arg0, Object arg1) {
    return nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), arg0, arg1);
  }
  private static native Object nativeCreateFeatureWithSubtypeAndGeometry(long handle, Object arg0, Object arg1);

  public Object createFeatureWithTemplateAndGeometry(Object arg0, Object arg1) {
    return nativeCreateFeatureWithTemplateAndGeometry(getHandle(), arg0, arg1);
  }
  private static native Object nativeCreateFeatureWithTemplateAndGeometry(long handle, Object arg0, Object arg1);

  public Object createFeatureWithTypeAndGeometry(Object arg0, Object arg1) {
    return nativeCreateFeatureWithTypeAndGeometry(getHandle(), arg0, arg1);
  }
  private static native Object nativeCreateFeatureWithTypeAndGeometry(long handle, Object arg0, Object arg1);

  public Object getDefaultSubtypeCode() {
    return nativeGetDefaultSubtypeCode(getHandle());
  }
  private static native Object nativeGetDefaultSubtypeCode(long handle);

  public CoreTask getDeletedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeatures(getHandle()));
  }
  private static native long nativeGetDeletedFeatures(long handle);

  public CoreTask getDeletedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeaturesCount(getHandle()));
  }
  private static native long nativeGetDeletedFeaturesCount(long handle);

  public Object getEditableAttributeFields() {
    return nativeGetEditableAttributeFields(getHandle());
  }
  private static native Object nativeGetEditableAttributeFields(long handle);

  public Object getFeatureSubtypes() {
    return nativeGetFeatureSubtypes(getHandle());
  }
  private static native Object nativeGetFeatureSubtypes(long handle);

  public Object getFeatureTemplates() {
    return nativeGetFeatureTemplates(getHandle());
  }
  private static native Object nativeGetFeatureTemplates(long handle);

  public Object getFeatureTypes() {
    return nativeGetFeatureTypes(getHandle());
  }
  private static native Object nativeGetFeatureTypes(long handle);

  public CoreContingentValuesResult getContingentValues(CoreArcGISFeature arg0, Object arg1) {
    return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(nativeGetContingentValues(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetContingentValues(long handle, long arg0, Object arg1);

  public Object getFeatureTemplate(Object arg0) {
    return nativeGetFeatureTemplate(getHandle(), arg0);
  }
  private static native Object nativeGetFeatureTemplate(long handle, Object arg0);

  public Object getFeatureType(Object arg0) {
    return nativeGetFeatureType(getHandle(), arg0);
  }
  private static native Object nativeGetFeatureType(long handle, Object arg0);

  public String getGlobalIdField() {
    byte[] bytes = nativeGetGlobalIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetGlobalIdField(long handle);

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }
  private static native boolean nativeGetHasAttachments(long handle);

  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }
  private static native boolean nativeHasLocalEdits(long handle);

  public Object getLayerInfo() {
    return nativeGetLayerInfo(getHandle());
  }
  private static native Object nativeGetLayerInfo(long handle);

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

  public CoreTask queryRelatedFeatureCount(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCount(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeatureCount(long handle, long arg0);

  public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature arg0, Object arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCountWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long arg0, Object arg1);

  public CoreTask queryRelatedFeatures(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryRelatedFeatures(long handle, long arg0);

  public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature arg0, Object arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long arg0, Object arg1);

  public Object getRelatedTables() {
    return nativeGetRelatedTables(getHandle());
  }
  private static native Object nativeGetRelatedTables(long handle);

  public long getServiceLayerId() {
    return nativeGetServiceLayerId(getHandle());
  }
  private static native long nativeGetServiceLayerId(long handle);

  public String getSubtypeField() {
    byte[] bytes = nativeGetSubtypeField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSubtypeField(long handle);

  public Object getSubtypeSubtables() {
    return nativeGetSubtypeSubtables(getHandle());
  }
  private static native Object nativeGetSubtypeSubtables(long handle);

  public String getTypeIdField() {
    byte[] bytes = nativeGetTypeIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTypeIdField(long handle);

  public Object getUnknownJSON() {
    return nativeGetUnknownJSON(getHandle());
  }
  private static native Object nativeGetUnknownJSON(long handle);

  public Object getUnsupportedJSON() {
    return nativeGetUnsupportedJSON(getHandle());
  }
  private static native Object nativeGetUnsupportedJSON(long handle);

  public CoreTask getUpdatedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeatures(getHandle()));
  }
  private static native long nativeGetUpdatedFeatures(long handle);

  public CoreTask getUpdatedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeaturesCount(getHandle()));
  }
  private static native long nativeGetUpdatedFeaturesCount(long handle);

  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }
  private static native boolean nativeGetUseAdvancedSymbology(long handle);

  public String getUsername() {
    byte[] bytes = nativeGetUsername(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUsername(long handle);

  public Object validateContingencyConstraints(CoreArcGISFeature arg0) {
    return nativeValidateContingencyConstraints(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeValidateContingencyConstraints(long handle, long arg0);

  public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeValidateRelationshipConstraintsAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeValidateRelationshipConstraintsAsync(long handle, long arg0);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
