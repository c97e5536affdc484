/*
 * Wraps a native view object and forwards nearly every call to it by handle. The calls cover
 * drawing and lifecycle (draw, pause, resume, pulse, resize), viewpoints and zoom, geometry editor
 * gestures, identify queries, overlays, grid, labeling, selection, time extent and attribution.
 * Export, identify, bookmark and the async viewpoint setters return a CoreTask wrapper instead of
 * a direct result. State changes reach Java through listener setters, whose listeners cross to
 * native code as plain Objects. Enums cross as integer codes, and wrappers cross as handles, with
 * 0 sent for null.
 */
package com.sytenix.internal.jni;

public class CoreGeoView {
  protected long mWeakGlobalReferenceHelper;

  /**
   * Address of the native view; zero means none is held, as after dispose.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after freeing makes a second call skip nativeDestroy; later calls would
   * pass handle 0 to native code.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * There is no public constructor, so instances come from the factory or from subclasses and wrap
   * a handle created by native code.
   */
  protected CoreGeoView() {
  }

  public static CoreGeoView createCoreGeoViewFromHandle(long handle) {
    // A zero handle yields null; otherwise the handle is adopted without allocating anything.
    if (handle == 0) return null;
    CoreGeoView ret = new CoreGeoView();
    ret.mHandle = handle;
    return ret;
  }

  public String getAttributionText() {
    // A null byte array gives null; any other bytes are decoded as UTF-8.
    byte[] bytes = nativeGetAttributionText(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAttributionText(long handle);

  public void draw(CoreDevice arg0) {
    // A null device is sent as handle 0; pause and resume below handle their device argument the
    // same way.
    nativeDraw(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeDraw(long handle, long arg0);

  public CoreDrawStatus getDrawStatus() {
    // The integer from native code is turned into a constant by CoreDrawStatus.fromValue.
    return CoreDrawStatus.fromValue(nativeGetDrawStatus(getHandle()));
  }
  private static native int nativeGetDrawStatus(long handle);

  public CoreTask exportImageAsync() {
    // No image comes back from this call, only a CoreTask wrapper around the handle that native
    // code returns.
    return CoreTask.createCoreTaskFromHandle(nativeExportImageAsync(getHandle()));
  }
  private static native long nativeExportImageAsync(long handle);

  public void geometryEditorInteractionCancel() {
    nativeGeometryEditorInteractionCancel(getHandle());
  }
  private static native void nativeGeometryEditorInteractionCancel(long handle);

  /**
   * Each gesture method passes its double array straight to native code without copying or
   * checking it in Java. Only the start and tap calls send a device type and return a boolean from
   * native code.
   */
  public void geometryEditorInteractionDragEnd(double[] arg0) {
    nativeGeometryEditorInteractionDragEnd(getHandle(), arg0);
  }
  private static native void nativeGeometryEditorInteractionDragEnd(long handle, double[] arg0);

  public void geometryEditorInteractionDragMove(double[] arg0) {
    nativeGeometryEditorInteractionDragMove(getHandle(), arg0);
  }
  private static native void nativeGeometryEditorInteractionDragMove(long handle, double[] arg0);

  public boolean geometryEditorInteractionDragStart(double[] arg0, CoreInteractionDeviceType arg1) {
    // A null arg1 throws NullPointerException before the native call, because its integer code is
    // read in Java first.
    return nativeGeometryEditorInteractionDragStart(getHandle(), arg0, arg1.getValue());
  }
  private static native boolean nativeGeometryEditorInteractionDragStart(long handle, double[] arg0, int arg1);

  public boolean geometryEditorInteractionTap(double[] arg0, CoreInteractionDeviceType arg1) {
    return nativeGeometryEditorInteractionTap(getHandle(), arg0, arg1.getValue());
  }
  private static native boolean nativeGeometryEditorInteractionTap(long handle, double[] arg0, int arg1);

  public CoreViewpoint getCurrentViewpoint(CoreViewpointType arg0) {
    // The viewpoint type crosses as its integer code, so a null arg0 throws NullPointerException
    // in Java.
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetCurrentViewpoint(getHandle(), arg0.getValue()));
  }
  private static native long nativeGetCurrentViewpoint(long handle, int arg0);

  public boolean getIsAttributionTextVisible() {
    return nativeGetIsAttributionTextVisible(getHandle());
  }
  private static native boolean nativeGetIsAttributionTextVisible(long handle);

  public CoreLayerViewState getLayerViewState(CoreLayer arg0) {
    // A null layer is sent as handle 0, and the returned state handle is wrapped by
    // CoreLayerViewState's factory.
    return CoreLayerViewState.createCoreLayerViewStateFromHandle(nativeGetLayerViewState(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetLayerViewState(long handle, long arg0);

  public CoreVector getGraphicsOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGraphicsOverlays(getHandle()));
  }
  private static native long nativeGetGraphicsOverlays(long handle);

  public CoreGrid getGrid() {
    return CoreGrid.createCoreGridFromHandle(nativeGetGrid(getHandle()));
  }
  private static native long nativeGetGrid(long handle);

  public void setGrid(CoreGrid value) {
    // A null grid is sent as handle 0.
    nativeSetGrid(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGrid(long handle, long value);

  public boolean hasValidSize() {
    // Java keeps no size of its own: this check, getWidth and getHeight all ask native code each
    // time.
    return nativeHasValidSize(getHandle());
  }
  private static native boolean nativeHasValidSize(long handle);

  public int getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native int nativeGetHeight(long handle);

  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay arg0, double[] arg1, double arg2, boolean arg3) {
    // The single-target identify forms send the overlay or layer handle, or 0 for null, while the
    // plural forms take no target object. The double array, the double, the boolean and, in the
    // WithMaxResults forms, the int all pass through unchanged. Every form returns a CoreTask
    // wrapper.
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlay(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3));
  }
  private static native long nativeIdentifyGraphicsOverlay(long handle, long arg0, double[] arg1, double arg2, boolean arg3);

  public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay arg0, double[] arg1, double arg2, boolean arg3, int arg4) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlayWithMaxResults(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3, arg4));
  }
  private static native long nativeIdentifyGraphicsOverlayWithMaxResults(long handle, long arg0, double[] arg1, double arg2, boolean arg3, int arg4);

  public CoreTask identifyGraphicsOverlays(double[] arg0, double arg1, boolean arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlays(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeIdentifyGraphicsOverlays(long handle, double[] arg0, double arg1, boolean arg2);

  public CoreTask identifyGraphicsOverlaysWithMaxResults(double[] arg0, double arg1, boolean arg2, int arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlaysWithMaxResults(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeIdentifyGraphicsOverlaysWithMaxResults(long handle, double[] arg0, double arg1, boolean arg2, int arg3);

  public CoreTask identifyLayer(CoreLayer arg0, double[] arg1, double arg2, boolean arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayer(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3));
  }
  private static native long nativeIdentifyLayer(long handle, long arg0, double[] arg1, double arg2, boolean arg3);

  public CoreTask identifyLayerWithMaxResults(CoreLayer arg0, double[] arg1, double arg2, boolean arg3, int arg4) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayerWithMaxResults(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3, arg4));
  }
  private static native long nativeIdentifyLayerWithMaxResults(long handle, long arg0, double[] arg1, double arg2, boolean arg3, int arg4);

  public CoreTask identifyLayers(double[] arg0, double arg1, boolean arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayers(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeIdentifyLayers(long handle, double[] arg0, double arg1, boolean arg2);

  public CoreTask identifyLayersWithMaxResults(double[] arg0, double arg1, boolean arg2, int arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayersWithMaxResults(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeIdentifyLayersWithMaxResults(long handle, double[] arg0, double arg1, boolean arg2, int arg3);

  public CoreVector getImageOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetImageOverlays(getHandle()));
  }
  private static native long nativeGetImageOverlays(long handle);

  public void interactionZoomInAnimated(double[] arg0, double arg1) {
    // The double array and the double pass unchanged to native code; zooming out below takes the
    // same arguments.
    nativeInteractionZoomInAnimated(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionZoomInAnimated(long handle, double[] arg0, double arg1);

  public void interactionZoomOutAnimated(double[] arg0, double arg1) {
    nativeInteractionZoomOutAnimated(getHandle(), arg0, arg1);
  }
  private static native void nativeInteractionZoomOutAnimated(long handle, double[] arg0, double arg1);

  public boolean isNavigating() {
    return nativeIsNavigating(getHandle());
  }
  private static native boolean nativeIsNavigating(long handle);

  public boolean isWrapAroundEnabled() {
    return nativeIsWrapAroundEnabled(getHandle());
  }
  private static native boolean nativeIsWrapAroundEnabled(long handle);

  public CoreViewLabelProperties getLabeling() {
    return CoreViewLabelProperties.createCoreViewLabelPropertiesFromHandle(nativeGetLabeling(getHandle()));
  }
  private static native long nativeGetLabeling(long handle);

  public void setLabeling(CoreViewLabelProperties value) {
    // A null labeling object is sent as handle 0, and setSelectionProperties below handles null
    // the same way.
    nativeSetLabeling(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetLabeling(long handle, long value);

  public void pause(CoreDevice arg0, CoreGraphicsHardwareResources arg1) {
    // Sends the device handle (0 for null) and the integer code of arg1; a null arg1 throws
    // NullPointerException before native code is reached.
    nativePause(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue());
  }
  private static native void nativePause(long handle, long arg0, int arg1);

  public void pulse() {
    nativePulse(getHandle());
  }
  private static native void nativePulse(long handle);

  public void resize(int arg0, int arg1) {
    // Both ints reach native code as given, with no range check in Java, so zero or negative
    // values are not rejected here.
    nativeResize(getHandle(), arg0, arg1);
  }
  private static native void nativeResize(long handle, int arg0, int arg1);

  public void resume(CoreDevice arg0) {
    nativeResume(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeResume(long handle, long arg0);

  public CoreSelectionProperties getSelectionProperties() {
    return CoreSelectionProperties.createCoreSelectionPropertiesFromHandle(nativeGetSelectionProperties(getHandle()));
  }
  private static native long nativeGetSelectionProperties(long handle);

  public void setSelectionProperties(CoreSelectionProperties value) {
    nativeSetSelectionProperties(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSelectionProperties(long handle, long value);

  public void setAttributionChangedCallback(CoreAttributionChangedCallbackListener arg0) {
    // Each listener setter registers one kind of listener. The listener crosses as Object, so only
    // the Java parameter type checks it.
    nativeSetAttributionChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetAttributionChangedCallback(long handle, Object arg0);

  public CoreTask setBookmarkAsync(CoreBookmark arg0) {
    // A null bookmark is sent as handle 0, and the call returns a CoreTask wrapper rather than
    // waiting for a result.
    return CoreTask.createCoreTaskFromHandle(nativeSetBookmarkAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSetBookmarkAsync(long handle, long arg0);

  public void setDrawRequestedCallback(CoreDrawRequestedCallbackListener arg0) {
    nativeSetDrawRequestedCallback(getHandle(), arg0);
  }
  private static native void nativeSetDrawRequestedCallback(long handle, Object arg0);

  public void setDrawStatusChangedCallback(CoreDrawStatusChangedCallbackListener arg0) {
    nativeSetDrawStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetDrawStatusChangedCallback(long handle, Object arg0);

  public void setIsAttributionTextVisible(boolean arg0) {
    nativeSetIsAttributionTextVisible(getHandle(), arg0);
  }
  private static native void nativeSetIsAttributionTextVisible(long handle, boolean arg0);

  public void setIsInteracting(boolean arg0) {
    // The boolean passes straight to native code; Java keeps no copy, so the flag can only be read
    // back through native code.
    nativeSetIsInteracting(getHandle(), arg0);
  }
  private static native void nativeSetIsInteracting(long handle, boolean arg0);

  public void setLayerViewStateChangedCallback(CoreLayerViewStateChangedCallbackListener arg0) {
    nativeSetLayerViewStateChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetLayerViewStateChangedCallback(long handle, Object arg0);

  public void setNavigationChangedCallback(CoreNavigationChangedCallbackListener arg0) {
    nativeSetNavigationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetNavigationChangedCallback(long handle, Object arg0);

  public void setSpatialReferenceChangedCallback(CoreSpatialReferenceChangedCallbackListener arg0) {
    nativeSetSpatialReferenceChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetSpatialReferenceChangedCallback(long handle, Object arg0);

  public void setTimeExtent(CoreTimeExtent arg0) {
    // A null time extent is sent as handle 0; getTimeExtent below reads the extent back from
    // native code rather than from Java.
    nativeSetTimeExtent(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetTimeExtent(long handle, long arg0);

  public void setTimeExtentChangedCallback(CoreTimeExtentChangedCallbackListener arg0) {
    nativeSetTimeExtentChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTimeExtentChangedCallback(long handle, Object arg0);

  public void setViewpoint(CoreViewpoint arg0) {
    // This form returns nothing. The two async forms return a CoreTask wrapper, and the duration
    // form also passes its float unchanged; each sends 0 for a null viewpoint.
    nativeSetViewpoint(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetViewpoint(long handle, long arg0);

  public CoreTask setViewpointAsync(CoreViewpoint arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSetViewpointAsync(long handle, long arg0);

  public void setViewpointChangedCallback(CoreViewpointChangedCallbackListener arg0) {
    nativeSetViewpointChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetViewpointChangedCallback(long handle, Object arg0);

  public CoreTask setViewpointWithDurationAsync(CoreViewpoint arg0, float arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeSetViewpointWithDurationAsync(long handle, long arg0, float arg1);

  public CoreSpatialReference getSpatialReference() {
    // The handle from native code is wrapped by CoreSpatialReference's factory on every call, so
    // each call returns a new wrapper.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }
  private static native long nativeGetTimeExtent(long handle);

  public int getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native int nativeGetWidth(long handle);
}
