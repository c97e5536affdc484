/*
 * Native map view driven from Java: the constructor creates the native view and each method
 * forwards to it through the inherited handle. Gestures, viewpoint changes, magnifier control and
 * conversion between screen and map coordinates all go through here, while attached objects such
 * as the map, location display, geometry editor and background grid are set by handle and read
 * back as new wrappers. Viewpoint changes return CoreTask wrappers for the native work, and change
 * callbacks pass Java listener objects straight to native code.
 */
package com.sytenix.internal.jni;

public class CoreMapView extends CoreGeoView {
  protected CoreMapView() {
  }

  /**
   * Creates the native view from two ints, a float and the pulse thread's integer code; arg3 must
   * not be null, because its getValue is called before the native call.
   */
  public CoreMapView(int arg0, int arg1, float arg2, CorePulseThread arg3) {
    mHandle = nativeCreate4(arg0, arg1, arg2, arg3.getValue());
  }
  private static native long nativeCreate4(int arg0, int arg1, float arg2, int arg3);

  /**
   * Wraps an existing native view handle; zero gives null.
   */
  public static CoreMapView createCoreMapViewFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMapView ret = new CoreMapView();
    ret.mHandle = handle;
    return ret;
  }

  public boolean areInsetsValidAfterResize() {
    return nativeAreInsetsValidAfterResize(getHandle());
  }
  private static native boolean nativeAreInsetsValidAfterResize(long handle);

  public CoreBackgroundGrid getBackgroundGrid() {
    // Returns a new wrapper on each call, or null when the native handle is zero.
    return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
  }
  private static native long nativeGetBackgroundGrid(long handle);

  public CoreGeometryEditor getGeometryEditor() {
    return CoreGeometryEditor.createCoreGeometryEditorFromHandle(nativeGetGeometryEditor(getHandle()));
  }
  private static native long nativeGetGeometryEditor(long handle);

  public void hideMagnifier() {
    nativeHideMagnifier(getHandle());
  }
  private static native void nativeHideMagnifier(long handle);

  /**
   * Screen positions travel as double arrays rather than point objects; the array goes to native
   * code as it is, and its expected length is set there. The result is a CoreTask wrapper, null
   * for handle zero.
   */
  public CoreTask identifyGeometryEditorAsync(double[] arg0, double arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGeometryEditorAsync(getHandle(), arg0, arg1));
  }
  private static native long nativeIdentifyGeometryEditorAsync(long handle, double[] arg0, double arg1);

  public void interactionDrag(double arg0, double arg1) {
    // Interaction methods feed raw gesture values to native code, which moves the view; the Java
    // side keeps no gesture state between calls.
    nativeInteractionDrag(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionDrag(long handle, double arg0, double arg1);

  public void interactionFlingAnimated(double arg0, double arg1) {
    nativeInteractionFlingAnimated(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionFlingAnimated(long handle, double arg0, double arg1);

  public void interactionRotate(double arg0, double[] arg1) {
    // The double array is handed over without a length check on the Java side.
    nativeInteractionRotate(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionRotate(long handle, double arg0, double[] arg1);

  public boolean interactionUseLocationDisplayAnchor() {
    return nativeInteractionUseLocationDisplayAnchor(getHandle());
  }
  private static native boolean nativeInteractionUseLocationDisplayAnchor(long handle);

  public void interactionZoomToScale(double arg0, double[] arg1) {
    nativeInteractionZoomToScale(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionZoomToScale(long handle, double arg0, double[] arg1);

  public CoreLocationDisplay getLocationDisplay() {
    return CoreLocationDisplay.createCoreLocationDisplayFromHandle(nativeGetLocationDisplay(getHandle()));
  }
  private static native long nativeGetLocationDisplay(long handle);

  public double[] locationToScreen(CorePoint arg0) {
    // Converts a map point to screen coordinates returned as a double array; a null point is sent
    // as handle zero.
    return nativeLocationToScreen(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native double[] nativeLocationToScreen(long handle, long arg0);

  public CoreMap getMap() {
    // A new CoreMap wrapper is created on every call, so the result is never the same Java object
    // that was passed to setMap, and identity comparison between them is false.
    return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
  }
  private static native long nativeGetMap(long handle);

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }
  private static native double nativeGetRotation(long handle);

  public double getScale() {
    return nativeGetScale(getHandle());
  }
  private static native double nativeGetScale(long handle);

  public CorePoint screenToLocation(double[] arg0) {
    // The reverse of locationToScreen: a screen position array goes in and a CorePoint wrapper
    // comes out, null when native code returns handle zero.
    return CorePoint.createCorePointFromHandle(nativeScreenToLocation(getHandle(), arg0));
  }
  private static native long nativeScreenToLocation(long handle, double[] arg0);

  public void setAllowMagnifierToPanMap(boolean arg0) {
    nativeSetAllowMagnifierToPanMap(getHandle(), arg0);
  }
  private static native void nativeSetAllowMagnifierToPanMap(long handle, boolean arg0);

  public void setBackgroundGrid(CoreBackgroundGrid arg0) {
    // For this and the other attachment setters (geometry editor, location display, map, insets),
    // a null argument is sent as handle zero.
    nativeSetBackgroundGrid(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetBackgroundGrid(long handle, long arg0);

  public void setGeometryEditor(CoreGeometryEditor arg0) {
    nativeSetGeometryEditor(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetGeometryEditor(long handle, long arg0);

  public void setGeometryEditorChangedCallback(CoreGeometryEditorChangedCallbackListener arg0) {
    // Callback setters pass the listener as a plain Object to native code; nothing on the Java
    // side keeps or compares a previously set listener.
    nativeSetGeometryEditorChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetGeometryEditorChangedCallback(long handle, Object arg0);

  public void setGeometryEditorPerformSnapHapticCallback(CoreGeometryEditorPerformSnapHapticCallbackListener arg0) {
    nativeSetGeometryEditorPerformSnapHapticCallback(getHandle(), arg0);
  }
  private static native void nativeSetGeometryEditorPerformSnapHapticCallback(long handle, Object arg0);

  public void setLocationDisplay(CoreLocationDisplay arg0) {
    nativeSetLocationDisplay(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetLocationDisplay(long handle, long arg0);

  public void setMagnifierEnabled(boolean arg0) {
    nativeSetMagnifierEnabled(getHandle(), arg0);
  }
  private static native void nativeSetMagnifierEnabled(long handle, boolean arg0);

  public void setMagnifierImages(CoreImage arg0, CoreImage arg1) {
    // Each image may be null on its own, and is then sent as handle zero.
    nativeSetMagnifierImages(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native void nativeSetMagnifierImages(long handle, long arg0, long arg1);

  public void setMap(CoreMap arg0) {
    nativeSetMap(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetMap(long handle, long arg0);

  public void setRotationChangedCallback(CoreRotationChangedCallbackListener arg0) {
    nativeSetRotationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetRotationChangedCallback(long handle, Object arg0);

  public void setScaleChangedCallback(CoreScaleChangedCallbackListener arg0) {
    nativeSetScaleChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetScaleChangedCallback(long handle, Object arg0);

  public void setViewInsets(CoreInsets arg0) {
    nativeSetViewInsets(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetViewInsets(long handle, long arg0);

  public CoreTask setViewpointCenterAsync(CorePoint arg0) {
    // Viewpoint setters start native work and return its CoreTask wrapper, null if native code
    // returns handle zero.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSetViewpointCenterAsync(long handle, long arg0);

  public CoreTask setViewpointCenterWithScaleAsync(CorePoint arg0, double arg1) {
    // The scale double is passed as it is, with no range check on the Java side.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeSetViewpointCenterWithScaleAsync(long handle, long arg0, double arg1);

  public CoreTask setViewpointGeometryAsync(CoreGeometry arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSetViewpointGeometryAsync(long handle, long arg0);

  public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry arg0, double arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeSetViewpointGeometryWithPaddingAsync(long handle, long arg0, double arg1);

  public CoreTask setViewpointRotationAsync(double arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointRotationAsync(getHandle(), arg0));
  }
  private static native long nativeSetViewpointRotationAsync(long handle, double arg0);

  public CoreTask setViewpointScaleAsync(double arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointScaleAsync(getHandle(), arg0));
  }
  private static native long nativeSetViewpointScaleAsync(long handle, double arg0);

  public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint arg0, float arg1, CoreAnimationCurve arg2) {
    // The curve enum is converted with getValue before the native call, so a null curve throws
    // NullPointerException here, while a null viewpoint goes through as handle zero.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAndCurveAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2.getValue()));
  }
  private static native long nativeSetViewpointWithDurationAndCurveAsync(long handle, long arg0, float arg1, int arg2);

  public void setWrapAroundMode(CoreWrapAroundMode arg0) {
    // The same enum-to-integer conversion; the value is read back by getWrapAroundMode through
    // CoreWrapAroundMode.fromValue.
    nativeSetWrapAroundMode(getHandle(), arg0.getValue());
  }
  private static native void nativeSetWrapAroundMode(long handle, int arg0);

  public boolean showMagnifierWithOffsetAt(double[] arg0) {
    // The screen position goes in as a double array, and the native boolean result is returned
    // unchanged.
    return nativeShowMagnifierWithOffsetAt(getHandle(), arg0);
  }
  private static native boolean nativeShowMagnifierWithOffsetAt(long handle, double[] arg0);

  public double getUnitsPerDIP() {
    return nativeGetUnitsPerDIP(getHandle());
  }
  private static native double nativeGetUnitsPerDIP(long handle);

  public CoreInsets getViewInsets() {
    return CoreInsets.createCoreInsetsFromHandle(nativeGetViewInsets(getHandle()));
  }
  private static native long nativeGetViewInsets(long handle);

  public CorePolygon getVisibleArea() {
    // Returns the visible area as a polygon wrapper, null for handle zero.
    return CorePolygon.createCorePolygonFromHandle(nativeGetVisibleArea(getHandle()));
  }
  private static native long nativeGetVisibleArea(long handle);

  public CoreWrapAroundMode getWrapAroundMode() {
    return CoreWrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
  }
  private static native int nativeGetWrapAroundMode(long handle);
}
