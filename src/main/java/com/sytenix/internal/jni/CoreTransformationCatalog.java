/*
 * Static gateway to the native transformation catalog. It gets and sets the projection engine
 * directory and looks up datum transformations between two spatial references. Every lookup
 * converts its wrapper arguments to handles, with null sent as 0, and wraps the returned handle
 * through the result type's factory. The class cannot be instantiated, and its static initializer
 * prepares the environment before the first native call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The native catalog of datum transformations and the projection engine data.
 */
public final class CoreTransformationCatalog {
  static {
    ArcGISEnvironment.initialize();
  }

  private CoreTransformationCatalog() {
  }

  /**
   * Native code returns the path as UTF-8 bytes; a null array yields a null string.
   */
  public static String getProjectionEngineDirectory() {
    byte[] bytes = nativeGetProjectionEngineDirectory();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetProjectionEngineDirectory();

  public static void setProjectionEngineDirectory(String directory) {
    nativeSetProjectionEngineDirectory(directory);
  }
  private static native void nativeSetProjectionEngineDirectory(String directory);

  public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
    // Returns a single transformation through CoreDatumTransformation.createFromHandle; a null
    // area of interest or spatial reference reaches native code as handle 0.
    return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical((inputSpatialReference != null ? inputSpatialReference.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (areaOfInterest != null ? areaOfInterest.getHandle() : 0), ignoreVertical));
  }
  private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);

  public static CoreArray getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
    // Like the single lookup, but wraps the result as a CoreArray of candidates instead of one
    // transformation.
    return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical((inputSpatialReference != null ? inputSpatialReference.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (areaOfInterest != null ? areaOfInterest.getHandle() : 0), ignoreVertical));
  }
  private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);
}
