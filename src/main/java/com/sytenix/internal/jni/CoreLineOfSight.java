package com.sytenix.internal.jni;

public class CoreLineOfSight extends CoreAnalysis {
  protected CoreLineOfSight() {
  }

  public static CoreLineOfSight createCoreLineOfSightFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLineOfSight ret = new CoreLineOfSight();
    ret.mHandle = handle;
    return ret;
  }

  public static float getLineWidth() {
    return nativeGetLineWidth();
  }
  private static native float nativeGetLineWidth();

  public static CoreColor getObstructedColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetObstructedColor());
  }
  private static native long nativeGetObstructedColor();

  public static CoreColor getVisibleColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetVisibleColor());
  }
  private static native long nativeGetVisibleColor();

  public CoreAnalysisType getObjectType() {
    return CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public static void setLineWidth(float arg0) {
    nativeSetLineWidth(arg0);
  }
  private static native void nativeSetLineWidth(float arg0);

  public static void setObstructedColor(CoreColor arg0) {
    nativeSetObstructedColor((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetObstructedColor(long arg0);

  public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener arg0) {
    nativeSetTargetVisibilityChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTargetVisibilityChangedCallback(long handle, Object arg0);

  public static void setVisibleColor(CoreColor arg0) {
    nativeSetVisibleColor((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetVisibleColor(long arg0);

  public CoreLineOfSightTargetVisibility getTargetVisibility() {
    return CoreLineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
  }
  private static native int nativeGetTargetVisibility(long handle);
}
