package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Native helpers shared by the wrappers. A wrapper that registers callbacks with the core gets a
 * weak global reference helper: a native object that refers to the Java wrapper weakly, so the core
 * can call back into it without keeping it alive. The helper is destroyed when the wrapper is
 * disposed.
 */
public final class JniHelper {
  static {
    ArcGISEnvironment.initialize();
  }

  private JniHelper() {
  }

  /**
   * Name of the native library that holds the core and the JNI functions of every wrapper in this
   * package.
   */
  public static final String NATIVE_LIBRARY_NAME = "sytenix_runtimecore";

  /**
   * Loads the native library. Called once, by ArcGISEnvironment.initialize. The call stays in this
   * package on purpose: under Robolectric with instrumentedPackages=com.sytenix.internal.jni the
   * classes here are instrumented, and Robolectric turns System.loadLibrary calls made from
   * instrumented classes into no-ops (its NoOpInterceptor), while every native method of the
   * wrappers answers 0, false or null.
   */
  public static void loadNativeLibrary() {
    System.loadLibrary(NATIVE_LIBRARY_NAME);
  }

  /**
   * Creates the weak global reference helper for the given wrapper and returns its handle.
   */
  public static long createWeakGlobalReferenceHelper(Object object) {
    return nativeCreateWeakGlobalReferenceHelper(object);
  }

  /**
   * Destroys a helper made by createWeakGlobalReferenceHelper. A 0 handle is ignored.
   */
  public static void destroyWeakGlobalReferenceHelper(long helper) {
    if (helper != 0) {
      nativeDestroyWeakGlobalReferenceHelper(helper);
    }
  }

  private static native long nativeCreateWeakGlobalReferenceHelper(Object object);

  private static native void nativeDestroyWeakGlobalReferenceHelper(long helper);
}
