package com.sytenix.internal.jni;

public class CoreDynamicEntityLayer extends CoreLayer implements CorePopupSource {
  protected CoreDynamicEntityLayer() {
  }

  public CoreDynamicEntityLayer(CorePortalItem arg0) {
    mHandle = nativeCreateWithPortalItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithPortalItem(long arg0);

  public CoreDynamicEntityLayer(CoreDynamicEntityDataSource dataSource) {
    mHandle = nativeCreateWithDataSource((dataSource != null ? dataSource.getHandle() : 0));
  }
  private static native long nativeCreateWithDataSource(long dataSource);

  public static CoreDynamicEntityLayer createCoreDynamicEntityLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityLayer ret = new CoreDynamicEntityLayer();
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

  public CoreDynamicEntityDataSource getDataSource() {
    return CoreDynamicEntityDataSource.createCoreDynamicEntityDataSourceFromHandle(nativeGetDataSource(getHandle()));
  }
  private static native long nativeGetDataSource(long handle);

  public CoreVector getLabelDefinitions() {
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

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }
  private static native long nativeGetRenderer(long handle);

  public void setRenderer(CoreRenderer value) {
    nativeSetRenderer(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRenderer(long handle, long value);

  public CoreLayerSceneProperties getSceneProperties() {
    return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }
  private static native long nativeGetSceneProperties(long handle);

  public void setSceneProperties(CoreLayerSceneProperties value) {
    nativeSetSceneProperties(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSceneProperties(long handle, long value);

  public Object selectDynamicEntities(CoreVector arg0) {
    return nativeSelectDynamicEntities(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSelectDynamicEntities(long handle, long arg0);

  public Object selectDynamicEntity(Object arg0) {
    return nativeSelectDynamicEntity(getHandle(), arg0);
  }
  private static native Object nativeSelectDynamicEntity(long handle, Object arg0);

  public Object selectDynamicEntityObservation(Object arg0) {
    return nativeSelectDynamicEntityObservation(getHandle(), arg0);
  }
  private static native Object nativeSelectDynamicEntityObservation(long handle, Object arg0);

  public Object selectDynamicEntityObservations(CoreVector arg0) {
    return nativeSelectDynamicEntityObservations(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSelectDynamicEntityObservations(long handle, long arg0);

  public CoreArray getSelectedDynamicEntities() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSelectedDynamicEntities(getHandle()));
  }
  private static native long nativeGetSelectedDynamicEntities(long handle);

  public CoreArray getSelectedDynamicEntityObservations() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSelectedDynamicEntityObservations(getHandle()));
  }
  private static native long nativeGetSelectedDynamicEntityObservations(long handle);

  public Object getTrackDisplayProperties() {
    return nativeGetTrackDisplayProperties(getHandle());
  }
  private static native Object nativeGetTrackDisplayProperties(long handle);

  public Object unselectDynamicEntities(CoreVector arg0) {
    return nativeUnselectDynamicEntities(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnselectDynamicEntities(long handle, long arg0);

  public Object unselectDynamicEntity(Object arg0) {
    return nativeUnselectDynamicEntity(getHandle(), arg0);
  }
  private static native Object nativeUnselectDynamicEntity(long handle, Object arg0);

  public Object unselectDynamicEntityObservation(Object arg0) {
    return nativeUnselectDynamicEntityObservation(getHandle(), arg0);
  }
  private static native Object nativeUnselectDynamicEntityObservation(long handle, Object arg0);

  public Object unselectDynamicEntityObservations(CoreVector arg0) {
    return nativeUnselectDynamicEntityObservations(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnselectDynamicEntityObservations(long handle, long arg0);
}
