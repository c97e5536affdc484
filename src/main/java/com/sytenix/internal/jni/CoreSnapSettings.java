/*
 * Holds native snapping settings: a master switch, tolerance, feature snapping, geometry guides,
 * haptic feedback, candidate hints, and an array of per-source settings. Every getter and setter
 * passes the handle straight to native code, so values are kept only on the native side. The two
 * sync methods are native calls on the same handle that act on the source settings, which
 * getSourceSettings returns as a CoreArray. The handle is released once through close, dispose or
 * the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSettings implements Closeable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  /**
   * This field initializer allocates a native object for every instance, including the ones made
   * by the no-arg constructor inside createCoreSnapSettingsFromHandle.
   */
  protected long mHandle = nativeCreate();

  public CoreSnapSettings() {
  }

  public static CoreSnapSettings createCoreSnapSettingsFromHandle(long handle) {
    if (handle != 0L) {
      // The constructor has already allocated a native object. It is destroyed before the supplied
      // handle replaces it; without this step, each wrapped handle would leak one native object.
      CoreSnapSettings settings = new CoreSnapSettings();
      if (settings.mHandle != 0L) {
        nativeDestroy(settings.mHandle);
      }

      settings.mHandle = handle;
      return settings;
    } else {
      return null;
    }
  }

  private void disposeInner() {
    // Only the first call of dispose, close or finalize wins the compareAndSet and destroys the
    // object, and the handle is then zeroed.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.mHandle = 0L;
    }

  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native boolean nativeGetIsEnabled(long handle);

  private static native boolean nativeGetIsFeatureSnappingEnabled(long handle);

  private static native boolean nativeGetIsGeometryGuidesEnabled(long handle);

  private static native boolean nativeGetIsHapticFeedbackEnabled(long handle);

  private static native boolean nativeGetIsSnapCandidateHintsEnabled(long handle);

  private static native long nativeGetSourceSettings(long handle);

  private static native double nativeGetTolerance(long handle);

  private static native void nativeSetIsEnabled(long handle, boolean enabled);

  private static native void nativeSetIsFeatureSnappingEnabled(long handle, boolean enabled);

  private static native void nativeSetIsGeometryGuidesEnabled(long handle, boolean enabled);

  private static native void nativeSetIsHapticFeedbackEnabled(long handle, boolean enabled);

  private static native void nativeSetIsSnapCandidateHintsEnabled(long handle, boolean enabled);

  private static native void nativeSetTolerance(long handle, double tolerance);

  private static native void nativeSyncSourceSettings(long handle);

  private static native void nativeSyncSourceSettingsUsingRulesSourceEnablingBehavior(long handle, long rulesHandle,
      int behavior);

  public void close() {
    this.dispose();
  }

  public void dispose() {
    this.disposeInner();
  }

  /**
   * Disposal errors are printed and swallowed, so finalization always reaches super.finalize.
   */
  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSnapSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.mHandle;
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(this.getHandle());
  }

  public boolean getIsFeatureSnappingEnabled() {
    return nativeGetIsFeatureSnappingEnabled(this.getHandle());
  }

  public boolean getIsGeometryGuidesEnabled() {
    return nativeGetIsGeometryGuidesEnabled(this.getHandle());
  }

  public boolean getIsHapticFeedbackEnabled() {
    return nativeGetIsHapticFeedbackEnabled(this.getHandle());
  }

  public boolean getIsSnapCandidateHintsEnabled() {
    return nativeGetIsSnapCandidateHintsEnabled(this.getHandle());
  }

  /**
   * Wraps the native source-settings array handle with CoreArray.createFromHandle.
   */
  public CoreArray getSourceSettings() {
    return CoreArray.createFromHandle(nativeGetSourceSettings(this.getHandle()));
  }

  public double getTolerance() {
    return nativeGetTolerance(this.getHandle());
  }

  public void setIsEnabled(boolean enabled) {
    nativeSetIsEnabled(this.getHandle(), enabled);
  }

  public void setIsFeatureSnappingEnabled(boolean enabled) {
    nativeSetIsFeatureSnappingEnabled(this.getHandle(), enabled);
  }

  public void setIsGeometryGuidesEnabled(boolean enabled) {
    nativeSetIsGeometryGuidesEnabled(this.getHandle(), enabled);
  }

  public void setIsHapticFeedbackEnabled(boolean enabled) {
    nativeSetIsHapticFeedbackEnabled(this.getHandle(), enabled);
  }

  public void setIsSnapCandidateHintsEnabled(boolean enabled) {
    nativeSetIsSnapCandidateHintsEnabled(this.getHandle(), enabled);
  }

  /**
   * The tolerance is passed through unchanged, with no range check on the Java side.
   */
  public void setTolerance(double tolerance) {
    nativeSetTolerance(this.getHandle(), tolerance);
  }

  public void syncSourceSettings() {
    nativeSyncSourceSettings(this.getHandle());
  }

  /**
   * rules may be null and is then sent as handle 0, but behavior must be non-null because its
   * getValue is called.
   */
  public void syncSourceSettingsUsingRulesSourceEnablingBehavior(CoreSnapRules rules,
      CoreSnapSourceEnablingBehavior behavior) {
    nativeSyncSourceSettingsUsingRulesSourceEnablingBehavior(this.getHandle(), rules != null ? rules.getHandle() : 0L,
        behavior.getValue());
  }
}
