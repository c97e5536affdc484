/*
 * Wraps a native identify result for a graphics overlay, holding the overlay itself, the graphics,
 * geo elements and popups it returned, and an error. Each getter passes mHandle to a native call
 * and wraps the returned handle in a new Java object: CoreArray for the three lists, and
 * CoreGraphicsOverlay and CoreError for the single objects. The wrapper owns its handle from
 * createCoreIdentifyGraphicsOverlayResultFromHandle until the one-time release in disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyGraphicsOverlayResult implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIdentifyGraphicsOverlayResult createCoreIdentifyGraphicsOverlayResultFromHandle(long handle)
  {
    CoreIdentifyGraphicsOverlayResult returnValue = null;
    if (handle != 0) {
      returnValue = new CoreIdentifyGraphicsOverlayResult();
      if(returnValue.mHandle != 0) {
      CoreIdentifyGraphicsOverlayResult.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  /**
   * Each call wraps the error handle anew through createCoreErrorFromHandle; read it together with
   * the lists to tell an empty result from a failed one.
   */
  public CoreError getError()
  {
    long returnValue = CoreIdentifyGraphicsOverlayResult.nativeGetError(getHandle());
    CoreError value = CoreError.createCoreErrorFromHandle(returnValue);
    return value;
  }

  public CoreArray getGeoElements()
  {
    long returnValue = CoreIdentifyGraphicsOverlayResult.nativeGetGeoElements(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public CoreArray getGraphics()
  {
    long returnValue = CoreIdentifyGraphicsOverlayResult.nativeGetGraphics(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  /**
   * Each call returns a new CoreGraphicsOverlay wrapper, so two calls give distinct Java objects
   * even for the same overlay.
   */
  public CoreGraphicsOverlay getGraphicsOverlay()
  {
    long returnValue = CoreIdentifyGraphicsOverlayResult.nativeGetGraphicsOverlay(getHandle());
    CoreGraphicsOverlay value = CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(returnValue);
    return value;
  }

  public CoreArray getPopups()
  {
    long returnValue = CoreIdentifyGraphicsOverlayResult.nativeGetPopups(getHandle());
    CoreArray value = CoreArray.createFromHandle(returnValue);
    return value;
  }

  public static native void nativeDestroy(long internalptr);
  private static native long nativeGetError(long handle);
  private static native long nativeGetGeoElements(long handle);
  private static native long nativeGetGraphics(long handle);
  private static native long nativeGetGraphicsOverlay(long handle);
  private static native long nativeGetPopups(long handle);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIdentifyGraphicsOverlayResult.nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Runs if the wrapper is collected without being disposed. It logs any Exception to standard
   * error and still calls super.finalize.
   */
  @Override
  public void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreIdentifyGraphicsOverlayResult.\n"+ e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  @Override
  public void close()
  {
    dispose();
  }

  /**
   * Returns 0 once disposed, or for a wrapper never given a handle.
   */
  public long getHandle()
  {
    return mHandle;
  }

}
