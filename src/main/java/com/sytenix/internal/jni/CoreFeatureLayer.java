package com.sytenix.internal.jni;

public class CoreFeatureLayer extends CoreFloorAware implements CoreFeatureFormSource, CorePopupSource {
  protected CoreFeatureLayer() {
  }

  public CoreFeatureLayer(CoreItem arg0) {
    mHandle = nativeCreateWithItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithItem(long arg0);

  public CoreFeatureLayer(CoreItem arg0, Object arg1) {
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native long nativeCreate2(long arg0, Object arg1);

  public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureLayer ret = new CoreFeatureLayer();
    ret.mHandle = handle;
    return ret;
  }

  public Object clearSelection() {
    return nativeClearSelection(getHandle());
  }
  private static native Object nativeClearSelection(long handle);

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefinitionExpression(long handle);

  public void setDefinitionExpression(String value) {
    nativeSetDefinitionExpression(getHandle(), value);
  }
  private static native void nativeSetDefinitionExpression(long handle, String value);

  public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
    return CoreDisplayFilterDefinition.createCoreDisplayFilterDefinitionFromHandle(nativeGetDisplayFilterDefinition(getHandle()));
  }
  private static native long nativeGetDisplayFilterDefinition(long handle);

  public void setDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
    nativeSetDisplayFilterDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDisplayFilterDefinition(long handle, long value);

  public Object getFeatureReduction() {
    return nativeGetFeatureReduction(getHandle());
  }
  private static native Object nativeGetFeatureReduction(long handle);

  public void setFeatureReduction(Object value) {
    nativeSetFeatureReduction(getHandle(), value);
  }
  private static native void nativeSetFeatureReduction(long handle, Object value);

  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createCoreFeatureTableFromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable(long handle);

  public Object getLabelDefinitions() {
    return nativeGetLabelDefinitions(getHandle());
  }
  private static native Object nativeGetLabelDefinitions(long handle);

  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }
  private static native boolean nativeGetLabelsEnabled(long handle);

  public void setLabelsEnabled(boolean value) {
    nativeSetLabelsEnabled(getHandle(), value);
  }
  private static native void nativeSetLabelsEnabled(long handle, boolean value);

  public Object getObjectType() {
    return nativeGetObjectType(getHandle());
  }
  private static native Object nativeGetObjectType(long handle);

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }
  private static native long nativeGetRenderer(long handle);

  public void setRenderer(CoreRenderer value) {
    nativeSetRenderer(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRenderer(long handle, long value);

  public CoreFeatureRenderingMode getRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
  }
  private static native int nativeGetRenderingMode(long handle);

  public void setRenderingMode(CoreFeatureRenderingMode value) {
    nativeSetRenderingMode(getHandle(), value.getValue());
  }
  private static native void nativeSetRenderingMode(long handle, int value);

  public Object resetFeaturesVisible() {
    return nativeResetFeaturesVisible(getHandle());
  }
  private static native Object nativeResetFeaturesVisible(long handle);

  public Object resetRenderer() {
    return nativeResetRenderer(getHandle());
  }
  private static native Object nativeResetRenderer(long handle);

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }
  private static native boolean nativeGetScaleSymbols(long handle);

  public void setScaleSymbols(boolean value) {
    nativeSetScaleSymbols(getHandle(), value);
  }
  private static native void nativeSetScaleSymbols(long handle, boolean value);

  public Object getSceneProperties() {
    return nativeGetSceneProperties(getHandle());
  }
  private static native Object nativeGetSceneProperties(long handle);

  public void setSceneProperties(Object value) {
    nativeSetSceneProperties(getHandle(), value);
  }
  private static native void nativeSetSceneProperties(long handle, Object value);

  public Object selectFeature(CoreFeature arg0) {
    return nativeSelectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSelectFeature(long handle, long arg0);

  public Object selectFeatures(CoreVector arg0) {
    return nativeSelectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSelectFeatures(long handle, long arg0);

  public CoreTask selectFeaturesWithQuery(CoreQueryParameters arg0, CoreSelectionMode arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeSelectFeaturesWithQuery(long handle, long arg0, int arg1);

  public CoreTask getSelectedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
  }
  private static native long nativeGetSelectedFeatures(long handle);

  public void setFeatureVisible(CoreFeature arg0, Object arg1) {
    nativeSetFeatureVisible(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetFeatureVisible(long handle, long arg0, Object arg1);

  public void setFeaturesVisible(CoreVector arg0, Object arg1) {
    nativeSetFeaturesVisible(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetFeaturesVisible(long handle, long arg0, Object arg1);

  public CoreFeatureTilingMode getTilingMode() {
    return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
  }
  private static native int nativeGetTilingMode(long handle);

  public void setTilingMode(CoreFeatureTilingMode value) {
    nativeSetTilingMode(getHandle(), value.getValue());
  }
  private static native void nativeSetTilingMode(long handle, int value);

  public Object getUnknownJSON() {
    return nativeGetUnknownJSON(getHandle());
  }
  private static native Object nativeGetUnknownJSON(long handle);

  public Object unselectFeature(CoreFeature arg0) {
    return nativeUnselectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnselectFeature(long handle, long arg0);

  public Object unselectFeatures(CoreVector arg0) {
    return nativeUnselectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnselectFeatures(long handle, long arg0);

  public Object getUnsupportedJSON() {
    return nativeGetUnsupportedJSON(getHandle());
  }
  private static native Object nativeGetUnsupportedJSON(long handle);

  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
