/*
 * Wraps a native dimension layer, a CoreLayer subtype, which can be built from a feature table, an
 * item plus an object, or a URI. Selection, visibility and definition-expression calls each
 * forward this layer's handle to a static native method. Wrapper arguments are turned into
 * handles, with null sent as 0, while enum arguments are turned into codes. The asynchronous
 * selection calls return CoreTask wrappers instead of results. String getters decode UTF-8 bytes
 * and return null when native code returns none.
 */
package com.sytenix.internal.jni;

public class CoreDimensionLayer extends CoreLayer {
  protected CoreDimensionLayer() {
  }

  public CoreDimensionLayer(CoreArcGISFeatureTable arg0) {
    mHandle = nativeCreateWithArcGISFeatureTable((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithArcGISFeatureTable(long arg0);

  /**
   * The second argument goes to native code as a raw Object, without conversion.
   */
  public CoreDimensionLayer(CoreItem arg0, Object arg1) {
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native long nativeCreate2(long arg0, Object arg1);

  /**
   * The URI string goes to native code unchanged.
   */
  public CoreDimensionLayer(String uri) {
    mHandle = nativeCreateWithUri(uri);
  }
  private static native long nativeCreateWithUri(String uri);

  public static CoreDimensionLayer createCoreDimensionLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDimensionLayer ret = new CoreDimensionLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLabelBarrierWeight getBarrierWeight() {
    return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }
  private static native int nativeGetBarrierWeight(long handle);

  /**
   * A null value throws NullPointerException at getValue before any native call.
   */
  public void setBarrierWeight(CoreLabelBarrierWeight value) {
    nativeSetBarrierWeight(getHandle(), value.getValue());
  }
  private static native void nativeSetBarrierWeight(long handle, int value);

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  private static native void nativeClearSelection(long handle);

  /**
   * Unlike the renderer's clone, the native call returns a Java object directly instead of a
   * handle to wrap.
   */
  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  /**
   * Native code returns UTF-8 bytes; null bytes give a null expression.
   */
  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefinitionExpression(long handle);

  public void setDefinitionExpression(String value) {
    nativeSetDefinitionExpression(getHandle(), value);
  }
  private static native void nativeSetDefinitionExpression(long handle, String value);

  public CoreArcGISFeatureTable getFeatureTable() {
    // The cast throws ClassCastException if the factory returns any other CoreFeatureTable
    // subtype.
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable(long handle);

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }
  private static native long nativeGetLayerId(long handle);

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }
  private static native double nativeGetReferenceScale(long handle);

  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }
  private static native void nativeResetFeaturesVisible(long handle);

  public void selectFeature(CoreFeature arg0) {
    nativeSelectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSelectFeature(long handle, long arg0);

  /**
   * A null array is sent as handle 0; unselectFeatures treats its argument the same way.
   */
  public void selectFeatures(CoreArray arg0) {
    nativeSelectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSelectFeatures(long handle, long arg0);

  /**
   * arg1 must not be null, because getValue is called on it. arg0 may be null and is sent as
   * handle 0.
   */
  public CoreTask selectFeaturesAsync(CoreQueryParameters arg0, CoreSelectionMode arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeSelectFeaturesAsync(long handle, long arg0, int arg1);

  public CoreTask getSelectedFeaturesAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }
  private static native long nativeGetSelectedFeaturesAsync(long handle);

  /**
   * The feature is turned into a handle, but the visibility argument goes to native code as a
   * plain Object.
   */
  public void setFeatureVisible(CoreFeature arg0, Object arg1) {
    nativeSetFeatureVisible(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetFeatureVisible(long handle, long arg0, Object arg1);

  /**
   * Both arguments go to native code as raw Objects, without handle conversion.
   */
  public void setFeaturesVisible(Object arg0, Object arg1) {
    nativeSetFeaturesVisible(getHandle(), arg0, arg1);
  }
  private static native void nativeSetFeaturesVisible(long handle, Object arg0, Object arg1);

  public void unselectFeature(CoreFeature arg0) {
    nativeUnselectFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUnselectFeature(long handle, long arg0);

  public void unselectFeatures(CoreArray arg0) {
    nativeUnselectFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUnselectFeatures(long handle, long arg0);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);
}
