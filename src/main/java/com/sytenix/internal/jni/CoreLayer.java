/*
 * Wraps a native layer behind a long handle and passes every property, comparison and loading step
 * to static native methods that take that handle. Strings cross as UTF-8 byte arrays and enums as
 * int codes, while extents, items, tasks, errors and other related objects come back as handles
 * wrapped by their own factories. createFromHandle reads the native type first and gives the
 * handle to the matching subclass factory, while createCoreLayerFromHandle always wraps it in the
 * base class. Equality and hashing are decided natively, and the load methods and callback setters
 * pass their work and listeners to the native side.
 */
package com.sytenix.internal.jni;

public class CoreLayer implements CoreLoadable, CoreInstanceId {
  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys only a nonzero handle and then zeroes it, so later dispose calls skip native and
   * other calls pass 0.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at zero for the factories to fill in.
   */
  protected CoreLayer() {
  }

  /**
   * Wraps the handle as a plain CoreLayer whatever its native type, so the result cannot be cast
   * to a subclass; createFromHandle picks the subclass instead. A zero handle gives null.
   */
  public static CoreLayer createCoreLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLayer ret = new CoreLayer();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Picks the Java subclass from the native object type, so that callers get the layer wrapper
   * of the object's own kind. A zero handle returns null without querying native.
   */
  public static CoreLayer createFromHandle(long handle) {
    CoreLayer result = null;
    if (handle != 0) {
      // The type is read before wrapping, so on an unsupported type the handle is never taken over.
      CoreLayerType objectType = CoreLayerType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case BINGMAPSLAYER:
          result = CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(handle);
          break;
        case FEATURELAYER:
          result = CoreFeatureLayer.createCoreFeatureLayerFromHandle(handle);
          break;
        case OPENSTREETMAPLAYER:
          result = CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(handle);
          break;
        case SUBTYPEFEATURELAYER:
          result = CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(handle);
          break;
        case WEBTILEDLAYER:
          result = CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(handle);
          break;
        case ARCGISTILEDLAYER:
          result = CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(handle);
          break;
        case ARCGISVECTORTILEDLAYER:
          result = CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(handle);
          break;
        case DIMENSIONLAYER:
          result = CoreDimensionLayer.createCoreDimensionLayerFromHandle(handle);
          break;
        case DYNAMICENTITYLAYER:
          result = CoreDynamicEntityLayer.createCoreDynamicEntityLayerFromHandle(handle);
          break;
        case ENCLAYER:
          result = CoreENCLayer.createCoreENCLayerFromHandle(handle);
          break;
        case FEATURECOLLECTIONLAYER:
          result = CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(handle);
          break;
        case GROUPLAYER:
          result = CoreGroupLayer.createCoreGroupLayerFromHandle(handle);
          break;
        case INTEGRATEDMESHLAYER:
          result = CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(handle);
          break;
        case KMLLAYER:
          result = CoreKMLLayer.createCoreKMLLayerFromHandle(handle);
          break;
        case MOBILEBASEMAPLAYER:
          result = CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(handle);
          break;
        case OGC3DTILESLAYER:
          result = CoreOGC3DTilesLayer.createCoreOGC3DTilesLayerFromHandle(handle);
          break;
        case POINTCLOUDLAYER:
          result = CorePointCloudLayer.createCorePointCloudLayerFromHandle(handle);
          break;
        case RASTERLAYER:
          result = CoreRasterLayer.createCoreRasterLayerFromHandle(handle);
          break;
        // Layer types without a case here end in UnsupportedOperationException naming the type,
        // rather than falling back to a base CoreLayer wrapper.
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }

    return result;
  }

  /**
   * The invalid-id value is read from native on every call and is not cached here.
   */
  public static long invalidId() {
    return nativeInvalidId();
  }
  private static native long nativeInvalidId();

  /**
   * Returns the object native builds for the copy, typed as Object, so callers must cast it.
   */
  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  /**
   * instanceof rejects null and non-layer objects before any native call; for two layers, native
   * decides equality from both handles rather than Java identity.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof CoreLayer && nativeEquals(getHandle(), ((CoreLayer) other).getHandle());
  }
  private static native boolean nativeEquals(long handle, long other);

  /**
   * Returns the full 64-bit hash from native, which hashCode then folds into an int.
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  @Override
  public int hashCode() {
    long hash = getHash();
    // Folds the hash as Long.hashCode does: for hash 0x0000000100000002, hash >>> 32 is 1, the XOR
    // gives 0x0000000100000003, and the int cast keeps the low 32 bits, giving 3.
    return (int) (hash ^ (hash >>> 32));
  }

  /**
   * Read from native on every call and not stored in the wrapper.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  /**
   * Attribution text arrives as UTF-8 bytes and is decoded here, with a null array giving null;
   * getId, getDescription and getName decode the same way.
   */
  public String getAttribution() {
    byte[] bytes = nativeGetAttribution(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAttribution(long handle);

  public String getId() {
    byte[] bytes = nativeGetId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetId(long handle);

  /**
   * The id String is handed to native directly; setDescription and setName work the same way.
   */
  public void setId(String value) {
    nativeSetId(getHandle(), value);
  }
  private static native void nativeSetId(long handle, String value);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }
  private static native void nativeSetName(long handle, String value);

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }
  private static native long nativeGetFullExtent(long handle);

  public CoreItem getItem() {
    return CoreItem.createCoreItemFromHandle(nativeGetItem(getHandle()));
  }
  private static native long nativeGetItem(long handle);

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  private static native double nativeGetMaxScale(long handle);

  /**
   * Forwarded to native unchanged; the Java side keeps no copy, so getMaxScale reads the value
   * back from native.
   */
  public void setMaxScale(double value) {
    nativeSetMaxScale(getHandle(), value);
  }
  private static native void nativeSetMaxScale(long handle, double value);

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  private static native double nativeGetMinScale(long handle);

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }
  private static native void nativeSetMinScale(long handle, double value);

  /**
   * CoreLayerType.fromValue decodes the code from native; createFromHandle uses the same native
   * call to choose a subclass.
   */
  public CoreLayerType getObjectType() {
    return CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  /**
   * Opacity is a float, while the scales are doubles; both pass straight to native.
   */
  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }
  private static native float nativeGetOpacity(long handle);

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }
  private static native void nativeSetOpacity(long handle, float value);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public boolean isIdentifyEnabled() {
    return nativeIsIdentifyEnabled(getHandle());
  }
  private static native boolean nativeIsIdentifyEnabled(long handle);

  public boolean getCanChangeVisibility() {
    return nativeGetCanChangeVisibility(getHandle());
  }
  private static native boolean nativeGetCanChangeVisibility(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  public boolean getShowInLegend() {
    return nativeGetShowInLegend(getHandle());
  }
  private static native boolean nativeGetShowInLegend(long handle);

  public void setShowInLegend(boolean value) {
    nativeSetShowInLegend(getHandle(), value);
  }
  private static native void nativeSetShowInLegend(long handle, boolean value);

  /**
   * The test for the given scale runs entirely in native code.
   */
  public boolean isVisibleAtScale(double scale) {
    return nativeIsVisibleAtScale(getHandle(), scale);
  }
  private static native boolean nativeIsVisibleAtScale(long handle, double scale);

  /**
   * Starts the legend fetch natively and wraps the returned task handle as a CoreTask.
   */
  public CoreTask fetchLegendInfosAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfosAsync(getHandle()));
  }
  private static native long nativeFetchLegendInfosAsync(long handle);

  /**
   * Wraps the handle of the native observable array that holds the sub-layer contents.
   */
  public CoreArrayObservable getSubLayerContents() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
  }
  private static native long nativeGetSubLayerContents(long handle);

  /**
   * The listener is passed to native as a plain Object; the Java side keeps no reference to it.
   */
  public void setVisibilityChangedCallback(CoreVisibilityChangedCallbackListener listener) {
    nativeSetVisibilityChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetVisibilityChangedCallback(long handle, Object listener);

  /**
   * Decodes the native status code through CoreLoadStatus.fromValue.
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  /**
   * Wraps the native error handle through CoreError's factory.
   */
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

  /**
   * Starts loading natively; with retryLoad and cancelLoad this forms the CoreLoadable cycle,
   * whose state getLoadStatus and getLoadError read back.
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
