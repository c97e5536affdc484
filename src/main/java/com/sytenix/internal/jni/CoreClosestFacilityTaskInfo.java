/*
 * Wraps a native closest-facility task description, held as a long handle, and exposes its
 * settings through getters that each pass the handle to a static native method and convert the raw
 * result. Instances come from createCoreClosestFacilityTaskInfoFromHandle, which adopts a handle
 * made on the native side. From then on the wrapper owns that handle and frees it once, through
 * dispose, close or the finalizer, all of which go through disposeInner. Native results are
 * converted in three ways: long handles become wrapper objects through the target type's factory,
 * int codes become enums through fromValue, and byte arrays are decoded as UTF-8 strings.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityTaskInfo implements Closeable {
  static {
    // Runs when the class is initialized, so the environment setup happens before any static
    // factory or native method of this class is reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer owned by this wrapper; zero means there is no native object or it has already
   * been disposed. The getters pass it on without checking it.
   */
  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Makes disposal happen at most once, even if dispose, close and the finalizer reach it from
   * different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Takes ownership of an existing native handle. A zero handle yields null rather than an empty
   * wrapper, so callers must check for null.
   */
  public static CoreClosestFacilityTaskInfo createCoreClosestFacilityTaskInfoFromHandle(long handle) {
    CoreClosestFacilityTaskInfo value = null;
    if (handle != 0) {
      value = new CoreClosestFacilityTaskInfo();
      // Frees any handle the no-argument construction may have set before the adopted one
      // overwrites it, so no handle is leaked.
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private void disposeInner() {
    // Only the first caller flips the flag from false to true; every later call skips the whole
    // block and does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle after the destroy means later getter calls pass zero rather than a
      // pointer that has already been freed.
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
  public void finalize()
    throws Throwable {
    // Exceptions from the native release are printed rather than thrown, and super.finalize still
    // runs in the finally block either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreClosestFacilityTaskInfo" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreArray getAccumulateAttributeNames() {
    // The native call returns a new array handle, and CoreArray.createFromHandle wraps it.
    return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public CoreDictionary getCostAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
  }

  public double getDefaultImpedanceCutoff() {
    return nativeGetDefaultImpedanceCutoff(getHandle());
  }

  public int getDefaultTargetFacilityCount() {
    return nativeGetDefaultTargetFacilityCount(getHandle());
  }

  public String getDefaultTravelModeName() {
    byte[] nativeResult = nativeGetDefaultTravelModeName(getHandle());
    // A null byte array from native code becomes a null String, not an empty one; other results
    // are decoded as UTF-8.
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public CoreUnitSystem getDirectionsDistanceUnits() {
    // The native int code is mapped back to its enum constant through fromValue.
    return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
  }

  public String getDirectionsLanguage() {
    byte[] nativeResult = nativeGetDirectionsLanguage(getHandle());
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public CoreNetworkDirectionsSupport getDirectionsSupport() {
    return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
  }

  /**
   * Returns the raw pointer without handing over ownership; after disposal it returns zero.
   */
  public long getHandle() {
    return mHandle;
  }

  public double getMaxLocatingDistance() {
    return nativeGetMaxLocatingDistance(getHandle());
  }

  public String getNetworkName() {
    byte[] nativeResult = nativeGetNetworkName(getHandle());
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
  }

  public CoreRouteShapeType getRouteShapeType() {
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreStartTimeUsage getStartTimeUsage() {
    return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
  }

  public CoreArray getSupportedLanguages() {
    return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
  }

  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }

  public CoreArray getTravelModes() {
    return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
  }

  /**
   * Public and static, so a handle of this type can be freed without an instance; the factory and
   * disposeInner both use it.
   */
  public static native void nativeDestroy(long handle);

  private static native long nativeGetAccumulateAttributeNames(long handle);

  private static native long nativeGetCostAttributes(long handle);

  private static native double nativeGetDefaultImpedanceCutoff(long handle);

  private static native int nativeGetDefaultTargetFacilityCount(long handle);

  private static native byte[] nativeGetDefaultTravelModeName(long handle);

  private static native int nativeGetDirectionsDistanceUnits(long handle);

  private static native byte[] nativeGetDirectionsLanguage(long handle);

  private static native int nativeGetDirectionsStyle(long handle);

  private static native int nativeGetDirectionsSupport(long handle);

  private static native double nativeGetMaxLocatingDistance(long handle);

  private static native byte[] nativeGetNetworkName(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native long nativeGetRestrictionAttributes(long handle);

  private static native int nativeGetRouteShapeType(long handle);

  private static native long nativeGetStartTime(long handle);

  private static native int nativeGetStartTimeUsage(long handle);

  private static native long nativeGetSupportedLanguages(long handle);

  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

  private static native int nativeGetTravelDirection(long handle);

  private static native long nativeGetTravelModes(long handle);
}
