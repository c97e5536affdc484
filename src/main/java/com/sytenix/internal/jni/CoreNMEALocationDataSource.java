/*
 * Wraps a native NMEA location data source built from two spatial references and a datum
 * transformation. Raw bytes enter through pushData. Listener objects can be registered for
 * satellite changes and received sentences, and they are passed unchanged to native code. Getters
 * wrap the output transformation and the receiver and output spatial references from native
 * handles.
 */
package com.sytenix.internal.jni;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {
  protected CoreNMEALocationDataSource() {
  }

  /**
   * A null argument is sent as handle 0, and native creation decides what zero means.
   */
  public CoreNMEALocationDataSource(CoreSpatialReference arg0, CoreSpatialReference arg1, CoreDatumTransformation arg2) {
    mHandle = nativeCreate3((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native long nativeCreate3(long arg0, long arg1, long arg2);

  /**
   * Returns null for a zero handle; otherwise it wraps the given handle.
   */
  public static CoreNMEALocationDataSource createCoreNMEALocationDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreNMEALocationDataSource ret = new CoreNMEALocationDataSource();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDatumTransformation getOutputDatumTransformation() {
    return CoreDatumTransformation.createFromHandle(nativeGetOutputDatumTransformation(getHandle()));
  }
  private static native long nativeGetOutputDatumTransformation(long handle);

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }
  private static native long nativeGetOutputSpatialReference(long handle);

  public CoreSpatialReference getReceiverSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetReceiverSpatialReference(getHandle()));
  }
  private static native long nativeGetReceiverSpatialReference(long handle);

  /**
   * The byte array goes to native code as is. No parsing or buffering happens on the Java side.
   */
  public void pushData(byte[] arg0) {
    nativePushData(getHandle(), arg0);
  }
  private static native void nativePushData(long handle, byte[] arg0);

  /**
   * The listener is passed as a plain Object. A null listener is forwarded unchanged, not
   * converted to 0.
   */
  public void setSatellitesChangedCallback(CoreSatellitesChangedCallbackListener arg0) {
    nativeSetSatellitesChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetSatellitesChangedCallback(long handle, Object arg0);

  public void setSentenceReceivedCallback(CoreSentenceReceivedCallbackListener arg0) {
    nativeSetSentenceReceivedCallback(getHandle(), arg0);
  }
  private static native void nativeSetSentenceReceivedCallback(long handle, Object arg0);
}
