/*
 * Wraps one native snap source setting behind a long handle. It exposes whether the setting is
 * enabled, its rule behavior, the source element it refers to, and its child source settings as a
 * CoreArray. Instances are built only from existing handles, and isEnabled is the only value Java
 * can change. The handle is released once through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSourceSettings implements Closeable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  protected long mHandle;

  /**
   * Null for a zero handle. The implicit constructor allocates nothing, so the destroy branch is
   * not reached before the handle is adopted.
   */
  public static CoreSnapSourceSettings createCoreSnapSourceSettingsFromHandle(long handle) {
    if (handle != 0L) {
      CoreSnapSourceSettings settings = new CoreSnapSourceSettings();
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
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.mHandle = 0L;
    }

  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetChildSourceSettings(long handle);

  private static native boolean nativeGetIsEnabled(long handle);

  private static native int nativeGetRuleBehavior(long handle);

  private static native long nativeGetSource(long handle);

  private static native void nativeSetIsEnabled(long handle, boolean enabled);

  public void close() {
    this.dispose();
  }

  public void dispose() {
    this.disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSnapSourceSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  /**
   * Child settings come back as a native array handle wrapped by CoreArray.createFromHandle.
   */
  public CoreArray getChildSourceSettings() {
    return CoreArray.createFromHandle(nativeGetChildSourceSettings(this.getHandle()));
  }

  public long getHandle() {
    return this.mHandle;
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(this.getHandle());
  }

  public CoreSnapRuleBehavior getRuleBehavior() {
    // Maps the native int through CoreSnapRuleBehavior.fromValue.
    return CoreSnapRuleBehavior.fromValue(nativeGetRuleBehavior(this.getHandle()));
  }

  public CoreElement getSource() {
    // The source element is wrapped via CoreElement.createCoreElementFromHandle.
    return CoreElement.createCoreElementFromHandle(nativeGetSource(this.getHandle()));
  }

  public void setIsEnabled(boolean enabled) {
    nativeSetIsEnabled(this.getHandle(), enabled);
  }
}
