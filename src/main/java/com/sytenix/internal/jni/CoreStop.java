/*
 * Wraps a native route stop through a handle that this object holds. The public constructor asks
 * native code to create a stop at a point, the factory adopts an existing handle, and dispose
 * releases it. Every property call passes the handle to a private static native method. Integer
 * results become CoreStopType, CoreCurbApproach or CoreLocationStatus through fromValue, and long
 * results are wrapped through the matching factory, where 0 becomes null. Some properties, such as
 * arrival and departure times, wait time and sequence, have getters only, so they can only be read
 * from native state here.
 */
package com.sytenix.internal.jni;

public class CoreStop {
  /**
   * Native handle, where 0 means no native stop is held, either because none was set or because
   * dispose already ran.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Frees the native stop only when the handle is non-zero, then zeroes it, so a second dispose
   * frees nothing. Later property calls pass handle 0 to native code.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  /**
   * Public and static, so other code can free a raw handle directly without a wrapper.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at 0 without allocating, so createCoreStopFromHandle can fill it in without
   * orphaning a native object.
   */
  protected CoreStop() {
  }

  public CoreStop(CorePoint point) {
    // A null point is sent as handle 0.
    mHandle = nativeCreate(point != null ? point.getHandle() : 0);
  }

  /**
   * Adopts an existing native stop, returning null for 0. The returned wrapper's dispose will
   * destroy the adopted handle.
   */
  public static CoreStop createCoreStopFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStop ret = new CoreStop();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Bearing and its tolerance are plain doubles passed through unchanged, with no range check on
   * the Java side.
   */
  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }

  public void setCurrentBearing(double value) {
    nativeSetCurrentBearing(getHandle(), value);
  }

  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }

  public void setCurrentBearingTolerance(double value) {
    nativeSetCurrentBearingTolerance(getHandle(), value);
  }

  public double getNavigationLatency() {
    return nativeGetNavigationLatency(getHandle());
  }

  public void setNavigationLatency(double value) {
    nativeSetNavigationLatency(getHandle(), value);
  }

  public double getNavigationSpeed() {
    return nativeGetNavigationSpeed(getHandle());
  }

  public void setNavigationSpeed(double value) {
    nativeSetNavigationSpeed(getHandle(), value);
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public String getRouteName() {
    return nativeGetRouteName(getHandle());
  }

  public void setRouteName(String value) {
    nativeSetRouteName(getHandle(), value);
  }

  public int getStopId() {
    return nativeGetStopId(getHandle());
  }

  public void setStopId(int value) {
    nativeSetStopId(getHandle(), value);
  }

  public CoreStopType getStopType() {
    // The native integer must be 0, 1 or 2, or fromValue throws UnsupportedOperationException.
    return CoreStopType.fromValue(nativeGetStopType(getHandle()));
  }

  public void setStopType(CoreStopType value) {
    // A null value throws NullPointerException from getValue before any native call; the same
    // holds for setCurbApproach.
    nativeSetStopType(getHandle(), value.getValue());
  }

  public CoreCurbApproach getArrivalCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
  }

  public CoreDateTime getArrivalTime() {
    // A zero handle from native code becomes null here rather than an empty wrapper, and the
    // departure and time-window getters behave the same way.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetArrivalTime(getHandle()));
  }

  public double getArrivalTimeShift() {
    return nativeGetArrivalTimeShift(getHandle());
  }

  public CoreCurbApproach getCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  public void setCurbApproach(CoreCurbApproach value) {
    nativeSetCurbApproach(getHandle(), value.getValue());
  }

  public CoreCurbApproach getDepartureCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
  }

  public CoreDateTime getDepartureTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDepartureTime(getHandle()));
  }

  public double getDepartureTimeShift() {
    return nativeGetDepartureTimeShift(getHandle());
  }

  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }

  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CorePoint value) {
    // A null point is passed to native code as handle 0.
    nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  public CoreNetworkLocation getNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }

  public void setNetworkLocation(CoreNetworkLocation value) {
    // A null network location is passed as handle 0.
    nativeSetNetworkLocation(getHandle(), value != null ? value.getHandle() : 0);
  }

  public int getSequence() {
    return nativeGetSequence(getHandle());
  }

  public CoreDateTime getTimeWindowStart() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowStart(getHandle()));
  }

  public void setTimeWindowStart(CoreDateTime value) {
    // A null time is passed as handle 0, and the same holds for setTimeWindowEnd.
    nativeSetTimeWindowStart(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreDateTime getTimeWindowEnd() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowEnd(getHandle()));
  }

  public void setTimeWindowEnd(CoreDateTime value) {
    nativeSetTimeWindowEnd(getHandle(), value != null ? value.getHandle() : 0);
  }

  public double getViolationTime() {
    return nativeGetViolationTime(getHandle());
  }

  public double getWaitTime() {
    return nativeGetWaitTime(getHandle());
  }

  /**
   * The added cost is keyed by attribute name and passed straight through, and getAddedCost
   * queries native code with the same name.
   */
  public void setAddedCost(String attributeName, double addedCost) {
    nativeSetAddedCost(getHandle(), attributeName, addedCost);
  }

  public double getAddedCost(String attributeName) {
    return nativeGetAddedCost(getHandle(), attributeName);
  }

  /**
   * Cumulative cost is also keyed by attribute name and has no setter here, so it can only be
   * read.
   */
  public double getCumulativeCost(String attributeName) {
    return nativeGetCumulativeCost(getHandle(), attributeName);
  }

  /**
   * Asks native code for a copy and wraps the new handle in a separate CoreStop, which then has
   * its own handle to dispose. A zero result gives null.
   */
  public CoreStop clone() {
    return CoreStop.createCoreStopFromHandle(nativeClone(getHandle()));
  }

  /**
   * Each native declaration takes the handle first. Object arguments and results travel as long
   * handles, enums as int codes and text as Java strings.
   */
  private static native long nativeCreate(long point);
  private static native double nativeGetCurrentBearing(long handle);
  private static native void nativeSetCurrentBearing(long handle, double value);
  private static native double nativeGetCurrentBearingTolerance(long handle);
  private static native void nativeSetCurrentBearingTolerance(long handle, double value);
  private static native double nativeGetNavigationLatency(long handle);
  private static native void nativeSetNavigationLatency(long handle, double value);
  private static native double nativeGetNavigationSpeed(long handle);
  private static native void nativeSetNavigationSpeed(long handle, double value);
  private static native String nativeGetName(long handle);
  private static native void nativeSetName(long handle, String value);
  private static native String nativeGetRouteName(long handle);
  private static native void nativeSetRouteName(long handle, String value);
  private static native int nativeGetStopId(long handle);
  private static native void nativeSetStopId(long handle, int value);
  private static native int nativeGetStopType(long handle);
  private static native void nativeSetStopType(long handle, int value);
  private static native int nativeGetArrivalCurbApproach(long handle);
  private static native long nativeGetArrivalTime(long handle);
  private static native double nativeGetArrivalTimeShift(long handle);
  private static native int nativeGetCurbApproach(long handle);
  private static native void nativeSetCurbApproach(long handle, int value);
  private static native int nativeGetDepartureCurbApproach(long handle);
  private static native long nativeGetDepartureTime(long handle);
  private static native double nativeGetDepartureTimeShift(long handle);
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long value);
  private static native int nativeGetLocationStatus(long handle);
  private static native long nativeGetNetworkLocation(long handle);
  private static native void nativeSetNetworkLocation(long handle, long value);
  private static native int nativeGetSequence(long handle);
  private static native long nativeGetTimeWindowStart(long handle);
  private static native void nativeSetTimeWindowStart(long handle, long value);
  private static native long nativeGetTimeWindowEnd(long handle);
  private static native void nativeSetTimeWindowEnd(long handle, long value);
  private static native double nativeGetViolationTime(long handle);
  private static native double nativeGetWaitTime(long handle);
  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);
  private static native double nativeGetAddedCost(long handle, String attributeName);
  private static native double nativeGetCumulativeCost(long handle, String attributeName);
  private static native long nativeClone(long handle);
}
