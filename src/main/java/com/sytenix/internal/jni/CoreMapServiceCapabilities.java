package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native handle that this object owns and frees once, through close, dispose or the
 * finalizer.
 */
public class CoreMapServiceCapabilities implements Closeable {

  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs before any native method of this class is called, so the environment is always set up
    // first.
    ArcGISEnvironment.initialize();
  }

  /**
   * A zero handle yields null. Otherwise the new instance takes ownership of the handle and
   * destroys it when disposed.
   */
  public static CoreMapServiceCapabilities createCoreMapServiceCapabilitiesFromHandle(long handle) {
    CoreMapServiceCapabilities instance = null;
    if (handle != 0) {
      instance = new CoreMapServiceCapabilities();
      // Releases any handle the constructor made before adopting the given one.
      if (instance.mHandle != 0)
        nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }
    return instance;
  }

  private void disposeInner() {
    // Only the first of close, dispose or the finalizer frees the handle, even across threads.
    // Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so later getters pass 0 to native code instead of a freed handle.
      mHandle = 0;
    }
  }

  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Frees the handle of an object never closed. Exceptions are logged, not rethrown, and
   * super.finalize always runs.
   */
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreMapServiceCapabilities" + ".\n"
              + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The data property indicates whether the underlying service supports exposing data layers.
   * @return boolean value
   */
  public boolean getSupportsData() {
    return nativeGetSupportsData(getHandle());
  }

  /**
   * The map property indicates whether the underlying service supports exposing a map.
   * @return boolean value
   */
  public boolean getSupportsMap() {
    return nativeGetSupportsMap(getHandle());
  }

  /**
   * The query property indicates whether the underlying service supports query.
   * @return boolean value
   */
  public boolean getSupportsQuery() {
    return nativeGetSupportsQuery(getHandle());
  }

  /**
   * The tilemap property indicates whether the underlying service supports exposing a tilemap.
   * @return boolean value
   */
  public boolean getSupportsTilemap() {
    return nativeGetSupportsTilemap(getHandle());
  }

  /**
   * The tilesOnly property indicates whether the underlying service has been restricted to exposing only tiles.
   * @return boolean value
   */
  public boolean getSupportsTilesOnly() {
    return nativeGetSupportsTilesOnly(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native boolean nativeGetSupportsData(long handle);

  private static native boolean nativeGetSupportsMap(long handle);

  private static native boolean nativeGetSupportsQuery(long handle);

  private static native boolean nativeGetSupportsTilemap(long handle);

  private static native boolean nativeGetSupportsTilesOnly(long handle);
}
