/*
 * Wraps a native rendering rule description, either created from a name or adopted from a handle,
 * and exposes its name, description and help text as UTF-8 strings. Release goes through
 * disposeInner, which close, dispose and the finalizer all call. An atomic flag lets only the
 * first of those calls free the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native description of a rendering rule of an image service.
 */
public class CoreRenderingRuleInfo implements Closeable {
  static {
    // Runs the environment initializer when the class is first initialized, before any of its
    // native methods can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreRenderingRuleInfo() {
  }

  public static CoreRenderingRuleInfo createCoreRenderingRuleInfoFromHandle(long handle) {
    CoreRenderingRuleInfo ret = null;
    if (handle != 0) {
      ret = new CoreRenderingRuleInfo();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller perform the release, across threads and the finalizer;
    // every later call falls through without touching native.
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
      // Exceptions from the release are printed rather than rethrown, so super.finalize in the
      // finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderingRuleInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CoreRenderingRuleInfo(String name) {
    mHandle = nativeCreate(name);
  }
  private static native long nativeCreate(String name);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // A null byte array from native becomes a null String rather than an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public String getHelp() {
    byte[] bytes = nativeGetHelp(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetHelp(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);
}
