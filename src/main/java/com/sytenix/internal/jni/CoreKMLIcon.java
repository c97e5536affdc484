/*
 * Wraps a native KML icon handle that holds a URI and its refresh settings. A new native icon is
 * made from a URI string, or an existing handle is adopted by the factory; the URI can be read
 * afterwards but has no setter, while the refresh settings can be read and changed. Enum
 * properties go to native code as int values and come back through fromValue. The handle is
 * released once, through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

// interface to a KML IconStyle:Icon object. This defines the base KMLIcon object.

public class CoreKMLIcon implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Guards release so nativeDestroy sees the handle at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;

  public CoreKMLIcon() {
  }

  public static CoreKMLIcon createCoreKMLIconFromHandle(long handle) {
    CoreKMLIcon instance = null;
    // Zero yields null, so getters of other wrappers return null when native code reports no icon.
    if (handle != 0) {
      instance = new CoreKMLIcon();
      if (instance.mHandle != 0)
        nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  public native static void nativeDestroy(long handle);

  private void disposeInner() {
    // Only the first of close, dispose or finalize passes this check; the handle is then zeroed so
    // later getHandle calls return zero.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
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
      // Exceptions are logged, not rethrown, so the finally block still reaches the superclass
      // finalizer.
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return this.mHandle;
  }

  private native static long nativeGetRefreshInterval(long handle);

  /**
   * Gets or sets the length of time between updates.
   *
   */
  public long getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }

  private native static void nativeSetRefreshInterval(long handle, long refreshInterval);

  public void setRefreshInterval(long refreshInterval) {
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  private native static int nativeGetRefreshMode(long handle);

  /**
   * Gets or sets the cause of an href refresh.
   *
   */
  public CoreKMLRefreshMode getRefreshMode() {
    return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
  }

  private native static void nativeSetRefreshMode(long handle, int refreshMode);

  public void setRefreshMode(CoreKMLRefreshMode refreshMode) {
    // getValue is called on the argument, so a null mode throws a NullPointerException before any
    // native call.
    nativeSetRefreshMode(getHandle(), refreshMode.getValue());
  }

  private native static int nativeGetViewRefreshMode(long handle);

  /**
   * Gets or sets the cause of an href refresh based on the current map view.
   *
   */
  public CoreKMLViewRefreshMode getViewRefreshMode() {
    return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
  }

  private native static void nativeSetViewRefreshMode(long handle, int viewRefreshMode);

  public void setViewRefreshMode(CoreKMLViewRefreshMode viewRefreshMode) {
    nativeSetViewRefreshMode(getHandle(), viewRefreshMode.getValue());
  }

  private native static long nativeGetViewRefreshTime(long handle);

  /**
   * Gets or sets the view refresh time.
   *
   */
  public long getViewRefreshTime() {
    return nativeGetViewRefreshTime(getHandle());
  }

  private native static void nativeSetViewRefreshTime(long handle, long viewRefreshTime);

  public void setViewRefreshTime(long viewRefreshTime) {
    nativeSetViewRefreshTime(getHandle(), viewRefreshTime);
  }

  private native static byte[] nativeGetURI(long handle);

  /**
   * Gets the URI of the icon.
   *
   */
  public String getURI() {
    byte[] byteArray = nativeGetURI(getHandle());
    // Native code returns the URI as UTF-8 bytes; a null array gives a null string, not an empty
    // one.
    return (byteArray == null ? null : new String(byteArray, StandardCharsets.UTF_8));
  }

  private static native long nativeCreateWithURI(String uri);

  public CoreKMLIcon(String uri) {
    // The string goes to native code unchanged, and the resulting handle is owned by this wrapper.
    mHandle = nativeCreateWithURI(uri);
  }

}
