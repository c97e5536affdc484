package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native variant value: one of the element types of CoreElementType (a primitive, a string,
 * an array, a dictionary or a core object). The from methods make elements, the valueAs getters
 * read them; reading a value as another type than the element holds is an error of the core.
 */
public class CoreElement implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreElement createCoreElementFromHandle(long handle) {
    CoreElement ret = null;
    if (handle != 0) {
      ret = new CoreElement();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreElement() {
    mHandle = nativeCreate();
  }

  public CoreElementType getObjectType() {
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreElement clone() {
    return CoreElement.createCoreElementFromHandle(nativeClone(getHandle()));
  }

  public static CoreElement fromArray(CoreArray value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArray(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBool(boolean value) {
    return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
  }

  public static CoreElement fromByteArray(CoreByteArray value) {
    return CoreElement.createCoreElementFromHandle(nativeFromByteArray(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDateOnly(CoreDateOnly value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDateOnly(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDateTime(CoreDateTime value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDateTime(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDictionary(CoreDictionary value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDictionary(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromLocation(CoreLocation value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLocation(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromWifiReading(CoreWifiReading value) {
    return CoreElement.createCoreElementFromHandle(nativeFromWifiReading(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromStop(CoreStop value) {
    return CoreElement.createCoreElementFromHandle(nativeFromStop(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTravelMode(CoreTravelMode value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTravelMode(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeometry(CoreGeometry value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometry(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromRelationshipInfo(CoreRelationshipInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromRelationshipInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromArcGISTokenInfo(CoreArcGISTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTokenInfo(CoreTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIAPConfiguration(CoreIAPConfiguration value) {
    return CoreElement.createCoreElementFromHandle(nativeFromIAPConfiguration(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIAPTokenInfo(CoreIAPTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromIAPTokenInfo(value != null ? value.getHandle() : 0));
  }

  public CoreIAPConfiguration getValueAsIAPConfiguration() {
    return CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(nativeGetValueAsIAPConfiguration(getHandle()));
  }

  public static CoreElement fromSpatialReference(CoreSpatialReference value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference(value != null ? value.getHandle() : 0));
  }

  private static native long nativeFromGeometry(long value);
  private static native long nativeFromStop(long value);
  private static native long nativeFromTravelMode(long value);
  private static native long nativeFromLocation(long value);
  private static native long nativeFromNMEASatelliteInfo(long value);
  private static native long nativeFromWifiReading(long value);

  private static native long nativeFromHorizontalVerticalTransformationStep(long value);

  private static native long nativeFromRelationshipInfo(long value);

  private static native long nativeFromArcGISTokenInfo(long value);

  private static native long nativeFromTokenInfo(long value);

  private static native long nativeFromIAPConfiguration(long value);

  private static native long nativeFromIAPTokenInfo(long value);

  private static native long nativeGetValueAsIAPConfiguration(long handle);

  private static native long nativeFromSpatialReference(long value);

  public static CoreElement fromFloat32(float value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
  }

  public static CoreElement fromFloat64(double value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
  }

  public static CoreElement fromImage(CoreImage value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImage(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromInt8(byte value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt8(value));
  }

  public static CoreElement fromInt16(short value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
  }

  public static CoreElement fromInt32(int value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
  }

  public static CoreElement fromInt64(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
  }

  public static CoreElement fromLicenseInfo(CoreLicenseInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromLicenseStatus(CoreLicenseStatus value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseStatus(value.getValue()));
  }

  public static CoreElement fromExtensionLicense(CoreExtensionLicense value) {
    return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromString(String value) {
    return CoreElement.createCoreElementFromHandle(nativeFromString(value != null ? value.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreElement fromUInt8(short value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt8(value));
  }

  public static CoreElement fromUInt16(int value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt16(value));
  }

  public static CoreElement fromUInt32(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt32(value));
  }

  public static CoreElement fromUInt64(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt64(value));
  }

  public static CoreElement fromTimeOnly(CoreTimeOnly value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTimeOnly(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTimestampOffset(CoreTimestampOffset value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTimestampOffset(value != null ? value.getHandle() : 0));
  }

  public CoreArray getValueAsArray() {
    return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
  }

  public boolean getValueAsBool() {
    return nativeGetValueAsBool(getHandle());
  }

  public CoreByteArray getValueAsByteArray() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetValueAsByteArray(getHandle()));
  }

  public CoreDateOnly getValueAsDateOnly() {
    return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetValueAsDateOnly(getHandle()));
  }

  public CoreDateTime getValueAsDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
  }

  public CoreDictionary getValueAsDictionary() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
  }

  public float getValueAsFloat32() {
    return nativeGetValueAsFloat32(getHandle());
  }

  public double getValueAsFloat64() {
    return nativeGetValueAsFloat64(getHandle());
  }

  public CoreImage getValueAsImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
  }

  public byte getValueAsInt8() {
    return nativeGetValueAsInt8(getHandle());
  }

  public short getValueAsInt16() {
    return nativeGetValueAsInt16(getHandle());
  }

  public int getValueAsInt32() {
    return nativeGetValueAsInt32(getHandle());
  }

  public long getValueAsInt64() {
    return nativeGetValueAsInt64(getHandle());
  }

  public static CoreElement fromFeature(CoreFeature value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFeature(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGraphicsOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromRasterCell(CoreRasterCell value) {
    return CoreElement.createCoreElementFromHandle(nativeFromRasterCell(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement value) {
    return CoreElement.createCoreElementFromHandle(nativeFromAggregateGeoElement(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromLayer(CoreLayer value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLayer(value != null ? value.getHandle() : 0));
  }

  public CoreLayer getValueAsLayer() {
    return CoreLayer.createCoreLayerFromHandle(nativeGetValueAsLayer(getHandle()));
  }

  public CoreFeature getValueAsFeature() {
    return CoreFeature.createCoreFeatureFromHandle(nativeGetValueAsFeature(getHandle()));
  }

  public CoreGeometry getValueAsGeometry() {
    return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
  }

  public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
    return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
  }

  public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
    return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
  }

  public CoreLegendInfo getValueAsLegendInfo() {
    return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
  }

  public CoreLicenseInfo getValueAsLicenseInfo() {
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
  }

  public CoreLicenseStatus getValueAsLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
  }

  public CoreExtensionLicense getValueAsExtensionLicense() {
    return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
  }

  public String getValueAsString() {
    byte[] bytes = nativeGetValueAsString(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public short getValueAsUInt8() {
    return nativeGetValueAsUInt8(getHandle());
  }

  public int getValueAsUInt16() {
    return nativeGetValueAsUInt16(getHandle());
  }

  public long getValueAsUInt32() {
    return nativeGetValueAsUInt32(getHandle());
  }

  public long getValueAsUInt64() {
    return nativeGetValueAsUInt64(getHandle());
  }

  public CoreTimeOnly getValueAsTimeOnly() {
    return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetValueAsTimeOnly(getHandle()));
  }

  public CoreTimestampOffset getValueAsTimestampOffset() {
    return CoreTimestampOffset.createCoreTimestampOffsetFromHandle(nativeGetValueAsTimestampOffset(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreate();

  private static native int nativeGetObjectType(long handle);

  private static native long nativeClone(long handle);

  private static native long nativeFromArray(long value);

  private static native long nativeFromBool(boolean value);

  private static native long nativeFromByteArray(long value);

  private static native long nativeFromDateOnly(long value);

  private static native long nativeFromDateTime(long value);

  private static native long nativeFromDictionary(long value);

  private static native long nativeFromFloat32(float value);

  private static native long nativeFromFloat64(double value);

  private static native long nativeFromImage(long value);

  private static native long nativeFromInt8(byte value);

  private static native long nativeFromInt16(short value);

  private static native long nativeFromInt32(int value);

  private static native long nativeFromInt64(long value);

  private static native long nativeFromLicenseInfo(long value);

  private static native long nativeFromLicenseStatus(int value);

  private static native long nativeFromExtensionLicense(long value);

  private static native long nativeFromString(byte[] value);

  private static native long nativeFromUInt8(short value);

  private static native long nativeFromUInt16(int value);

  private static native long nativeFromUInt32(long value);

  private static native long nativeFromUInt64(long value);

  private static native long nativeFromTimeOnly(long value);

  private static native long nativeFromTimestampOffset(long value);

  private static native long nativeGetValueAsArray(long handle);

  private static native boolean nativeGetValueAsBool(long handle);

  private static native long nativeGetValueAsByteArray(long handle);

  private static native long nativeGetValueAsDateOnly(long handle);

  private static native long nativeGetValueAsDateTime(long handle);

  private static native long nativeGetValueAsDictionary(long handle);

  private static native float nativeGetValueAsFloat32(long handle);

  private static native double nativeGetValueAsFloat64(long handle);

  private static native long nativeGetValueAsImage(long handle);

  private static native byte nativeGetValueAsInt8(long handle);

  private static native short nativeGetValueAsInt16(long handle);

  private static native int nativeGetValueAsInt32(long handle);

  private static native long nativeGetValueAsInt64(long handle);

  private static native long nativeFromFeature(long value);
  private static native long nativeFromGraphicsOverlay(long value);

  private static native long nativeFromRasterCell(long value);

  private static native long nativeFromAggregateGeoElement(long value);

  private static native long nativeFromLayer(long value);

  private static native long nativeGetValueAsLayer(long handle);

  private static native long nativeGetValueAsFeature(long handle);

  private static native long nativeGetValueAsGeometry(long handle);

  private static native long nativeGetValueAsArcGISFeatureTable(long handle);

  private static native long nativeGetValueAsFeatureQueryResult(long handle);

  private static native long nativeGetValueAsLegendInfo(long handle);

  private static native long nativeGetValueAsLicenseInfo(long handle);

  private static native int nativeGetValueAsLicenseStatus(long handle);

  private static native long nativeGetValueAsExtensionLicense(long handle);

  private static native byte[] nativeGetValueAsString(long handle);

  private static native short nativeGetValueAsUInt8(long handle);

  private static native int nativeGetValueAsUInt16(long handle);

  private static native long nativeGetValueAsUInt32(long handle);

  private static native long nativeGetValueAsUInt64(long handle);

  private static native long nativeGetValueAsTimeOnly(long handle);

  private static native long nativeGetValueAsTimestampOffset(long handle);

  public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromLabelStackSeparator((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromLabelStackSeparator(long arg0);

  public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(arg0.getValue()));
  }
  private static native long nativeFromMapServiceImageFormat(int arg0);

  public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromOGCFeatureCollectionInfo(long arg0);

  public static CoreElement fromOrderBy(CoreOrderBy arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromOrderBy((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromOrderBy(long arg0);

  public static CoreElement fromWorldview(CoreWorldview arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromWorldview((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromWorldview(long arg0);

  public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
    return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
  }
  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long handle);

  public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
  }
  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long handle);

  public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
    return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
  }
  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long handle);

  public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
    return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
  }
  private static native long nativeGetValueAsGenerateOfflineMapParameters(long handle);

  public CoreIdentifyGeometryEditorResult getValueAsIdentifyGeometryEditorResult() {
    return CoreIdentifyGeometryEditorResult.createCoreIdentifyGeometryEditorResultFromHandle(nativeGetValueAsIdentifyGeometryEditorResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyGeometryEditorResult(long handle);

  public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
    return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long handle);

  public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
    return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyLayerResult(long handle);

  public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
    return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapCapabilities(long handle);

  public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapSyncParameters(long handle);

  public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
    return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long handle);

  public CoreRouteParameters getValueAsRouteParameters() {
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
  }
  private static native long nativeGetValueAsRouteParameters(long handle);

  public CoreRouteResult getValueAsRouteResult() {
    return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
  }
  private static native long nativeGetValueAsRouteResult(long handle);

  public CoreSnapRules getValueAsSnapRules() {
    return CoreSnapRules.createCoreSnapRulesFromHandle(nativeGetValueAsSnapRules(getHandle()));
  }
  private static native long nativeGetValueAsSnapRules(long handle);

  public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
    return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
  }
  private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);

  public static CoreElement fromBeaconInfo(CoreBeaconInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromBeaconInfo(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromBeaconInfo(long value);

  public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long value);

  public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromEstimateTileCacheSizeResult(long value);

  public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGenerateGeodatabaseParameters(long value);

  public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateLayerOption(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGenerateLayerOption(long value);

  public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGeodatabaseDeltaInfo(long value);

  public static CoreElement fromGeometryEditorElement(CoreGeometryEditorElement value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometryEditorElement(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGeometryEditorElement(long value);

  public static CoreElement fromImageFrame(CoreImageFrame value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImageFrame(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromImageFrame(long value);

  public static CoreElement fromImageOverlay(CoreImageOverlay value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImageOverlay(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromImageOverlay(long value);

  public static CoreElement fromJob(CoreJob value) {
    return CoreElement.createCoreElementFromHandle(nativeFromJob(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromJob(long value);

  public static CoreElement fromJobMessage(CoreJobMessage value) {
    return CoreElement.createCoreElementFromHandle(nativeFromJobMessage(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromJobMessage(long value);

  public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapParametersKey(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapParametersKey(long value);

  public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapSyncLayerResult(long value);

  public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapSyncParameters(long value);

  public static CoreElement fromSnapRules(CoreSnapRules value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSnapRules(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSnapRules(long value);

  public static CoreElement fromSnapSourceSettings(CoreSnapSourceSettings value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSnapSourceSettings(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSnapSourceSettings(long value);

  public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncGeodatabaseParameters(long value);

  public static CoreElement fromSyncLayerOption(CoreSyncLayerOption value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerOption(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncLayerOption(long value);

  public static CoreElement fromSyncLayerResult(CoreSyncLayerResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncLayerResult(long value);
}
