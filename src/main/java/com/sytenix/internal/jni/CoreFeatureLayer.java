/*
 * Layer wrapper over a native handle kept in the field inherited from CoreLayer, with every method
 * forwarding that handle to a static native method. Wrapper arguments are passed as their handles,
 * with null sent as 0, and enum arguments are passed as their int values. Results come back as
 * UTF-8 byte arrays, enum ints or handles, and handles are wrapped through the matching factory,
 * so a zero handle yields null. The public constructors create a new native layer from an item,
 * from an item plus an extra object, or from a feature table, while
 * createCoreFeatureLayerFromHandle wraps a layer that already exists.
 */
package com.sytenix.internal.jni;

public class CoreFeatureLayer extends CoreLayer implements CoreFeatureFormSource, CoreFloorAware, CorePopupSource, CoreRefreshable, CoreSnapSource, CoreTimeAware {
  /**
   * Leaves the handle at 0 so that createCoreFeatureLayerFromHandle can set it right after
   * construction.
   */
  protected CoreFeatureLayer() {
  }

  public CoreFeatureLayer(CoreItem arg0) {
    // A null item is sent to native as handle 0; the Java item wrapper itself is not stored in
    // this layer.
    mHandle = nativeCreateWithItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithItem(long arg0);

  public CoreFeatureLayer(CoreItem arg0, Object arg1) {
    // The second argument is handed to native as an untyped Object, unchanged.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native long nativeCreate2(long arg0, Object arg1);

  public CoreFeatureLayer(CoreFeatureTable featureTable) {
    // Only the table's handle is passed and no field keeps the wrapper, so getFeatureTable later
    // builds a new wrapper rather than returning this one.
    mHandle = nativeCreateWithFeatureTable((featureTable != null ? featureTable.getHandle() : 0));
  }
  private static native long nativeCreateWithFeatureTable(long featureTable);

  public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle) {
    // Zero handle yields null, so a missing native layer never becomes a wrapper holding 0.
    if (handle == 0) return null;
    CoreFeatureLayer ret = new CoreFeatureLayer();
    ret.mHandle = handle;
    return ret;
  }

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  private static native void nativeClearSelection(long handle);

  public Object clone() {
    // Returns whatever object native produces; no handle is wrapped on the Java side, so callers
    // must cast the result themselves.
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    // Null bytes stay null; other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefinitionExpression(long handle);

  public void setDefinitionExpression(String value) {
    // Unlike the getter, which receives bytes, this setter hands the Java String directly to
    // native.
    nativeSetDefinitionExpression(getHandle(), value);
  }
  private static native void nativeSetDefinitionExpression(long handle, String value);

  public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
    // Returns null when native gives back handle 0, and a new wrapper around the same native
    // object otherwise.
    return CoreDisplayFilterDefinition.createCoreDisplayFilterDefinitionFromHandle(nativeGetDisplayFilterDefinition(getHandle()));
  }
  private static native long nativeGetDisplayFilterDefinition(long handle);

  public void setDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
    // Passing null sends handle 0. The same rule holds for every setter here that takes a wrapper.
    nativeSetDisplayFilterDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDisplayFilterDefinition(long handle, long value);

  public CoreFeatureReduction getFeatureReduction() {
    return CoreFeatureReduction.createCoreFeatureReductionFromHandle(nativeGetFeatureReduction(getHandle()));
  }
  private static native long nativeGetFeatureReduction(long handle);

  public void setFeatureReduction(CoreFeatureReduction value) {
    nativeSetFeatureReduction(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFeatureReduction(long handle, long value);

  public CoreFeatureTable getFeatureTable() {
    // Goes through CoreFeatureTable.createFromHandle, which reads the native table type and
    // returns the matching subclass. For example, a type value of 2 returns a
    // CoreServiceFeatureTable rather than a plain CoreFeatureTable.
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable(long handle);

  public CoreVector getLabelDefinitions() {
    // Each call wraps a new CoreVector around the handle that native returns.
    return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
  }
  private static native long nativeGetLabelDefinitions(long handle);

  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }
  private static native boolean nativeGetLabelsEnabled(long handle);

  public void setLabelsEnabled(boolean value) {
    nativeSetLabelsEnabled(getHandle(), value);
  }
  private static native void nativeSetLabelsEnabled(long handle, boolean value);

  public CoreLayerType getObjectType() {
    // The native int is turned into an enum constant by CoreLayerType.fromValue.
    return CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }
  private static native long nativeGetRenderer(long handle);

  public void setRenderer(CoreRenderer value) {
    nativeSetRenderer(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRenderer(long handle, long value);

  public CoreFeatureRenderingMode getRenderingMode() {
    // fromValue maps 0, 1 and 2 to AUTOMATIC, STATIC and DYNAMIC, and throws
    // UnsupportedOperationException for any other int.
    return CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
  }
  private static native int nativeGetRenderingMode(long handle);

  public void setRenderingMode(CoreFeatureRenderingMode value) {
    // value.getValue() runs before the native call, so a null mode throws NullPointerException and
    // nothing reaches native.
    nativeSetRenderingMode(getHandle(), value.getValue());
  }
  private static native void nativeSetRenderingMode(long handle, int value);

  public void resetFeaturesVisible() {
    // Takes only the handle; no feature list is involved on the Java side.
    nativeResetFeaturesVisible(getHandle());
  }
  private static native void nativeResetFeaturesVisible(long handle);

  public void resetRenderer() {
    nativeResetRenderer(getHandle());
  }
  private static native void nativeResetRenderer(long handle);

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }
  private static native boolean nativeGetScaleSymbols(long handle);

  public void setScaleSymbols(boolean value) {
    nativeSetScaleSymbols(getHandle(), value);
  }
  private static native void nativeSetScaleSymbols(long handle, boolean value);

  public CoreLayerSceneProperties getSceneProperties() {
    return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }
  private static native long nativeGetSceneProperties(long handle);

  public void setSceneProperties(CoreLayerSceneProperties value) {
    nativeSetSceneProperties(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSceneProperties(long handle, long value);

  public void selectFeature(CoreFeature arg0) {
    // A null feature is sent as handle 0.
    nativeSelectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSelectFeature(long handle, long arg0);

  public void selectFeatures(CoreVector arg0) {
    // The vector is passed by its handle alone; none of its elements are read in Java.
    nativeSelectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSelectFeatures(long handle, long arg0);

  public CoreTask selectFeaturesWithQuery(CoreQueryParameters arg0, CoreSelectionMode arg1) {
    // A null query is sent as 0, but a null selection mode throws NullPointerException from
    // arg1.getValue() before native is called. The returned handle is wrapped as a CoreTask, or
    // comes back as null when it is 0.
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeSelectFeaturesWithQuery(long handle, long arg0, int arg1);

  public CoreTask getSelectedFeatures() {
    // The selection is not returned directly; callers get a CoreTask wrapper, or null when native
    // returns handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
  }
  private static native long nativeGetSelectedFeatures(long handle);

  public void setFeatureVisible(CoreFeature arg0, boolean arg1) {
    // The visibility flag is passed straight through, alongside the feature's handle or 0 for
    // null.
    nativeSetFeatureVisible(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetFeatureVisible(long handle, long arg0, boolean arg1);

  public void setFeaturesVisible(CoreVector arg0, boolean arg1) {
    // Same rule as setFeatureVisible, applied to a whole vector passed by its handle.
    nativeSetFeaturesVisible(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetFeaturesVisible(long handle, long arg0, boolean arg1);

  public CoreFeatureTilingMode getTilingMode() {
    // Native ints 0, 1 and 2 map to ENABLEDWHENSUPPORTED, ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED
    // and DISABLED; any other int throws UnsupportedOperationException.
    return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
  }
  private static native int nativeGetTilingMode(long handle);

  public void setTilingMode(CoreFeatureTilingMode value) {
    // As with setRenderingMode, a null mode throws NullPointerException before the native call.
    nativeSetTilingMode(getHandle(), value.getValue());
  }
  private static native void nativeSetTilingMode(long handle, int value);

  public CoreDictionary getUnknownJSON() {
    // Each call builds a new CoreDictionary wrapper, or returns null when native returns 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  public void unselectFeature(CoreFeature arg0) {
    nativeUnselectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUnselectFeature(long handle, long arg0);

  public void unselectFeatures(CoreVector arg0) {
    nativeUnselectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUnselectFeatures(long handle, long arg0);

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    // Fulfils CoreFeatureFormSource; a zero handle from native gives null.
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);

  @Override
  public CoreLayerFloorDefinition getFloorDefinition() {
    return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
  }
  private static native long nativeGetFloorDefinition(long handle);

  @Override
  public void setFloorDefinition(CoreLayerFloorDefinition value) {
    // Null is sent as handle 0.
    nativeSetFloorDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFloorDefinition(long handle, long value);

  @Override
  public long getRefreshInterval() {
    // The interval is returned as the raw long from native, with no unit conversion in Java.
    return nativeGetRefreshInterval(getHandle());
  }
  private static native long nativeGetRefreshInterval(long handle);

  @Override
  public void setRefreshInterval(long value) {
    // Passed to native unchanged; no range check is made here.
    nativeSetRefreshInterval(getHandle(), value);
  }
  private static native void nativeSetRefreshInterval(long handle, long value);

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    // Wraps the native extent handle, or returns null on 0.
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }
  private static native long nativeGetFullTimeExtent(long handle);

  @Override
  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

  @Override
  public void setIsTimeFilteringEnabled(boolean value) {
    // The flag goes straight to native; this class keeps no copy of it.
    nativeSetIsTimeFilteringEnabled(getHandle(), value);
  }
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);

  @Override
  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }
  private static native boolean nativeGetSupportsTimeFiltering(long handle);

  @Override
  public CoreTimeValue getTimeInterval() {
    // Each call wraps a new CoreTimeValue around the returned handle.
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }
  private static native long nativeGetTimeInterval(long handle);

  @Override
  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }
  private static native long nativeGetTimeOffset(long handle);

  @Override
  public void setTimeOffset(CoreTimeValue value) {
    // A null offset is sent as handle 0.
    nativeSetTimeOffset(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTimeOffset(long handle, long value);

  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    // The listener is passed to native as a plain Object; this class keeps no reference to it.
    nativeSetFullTimeExtentChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
}
