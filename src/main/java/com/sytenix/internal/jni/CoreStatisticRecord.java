package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A record of summary statistics
 */
public class CoreStatisticRecord implements Closeable {

  /**
   * Flips once so the native record is destroyed at most once across close and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Used by Java to store a weak global reference to the C++ instance.
  @SuppressWarnings("unused")
  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;

  static {
    ArcGISEnvironment.initialize();
  }

  private static native long nativeGetGroup(long jptr);

  private static native long nativeGetStatistics(long jptr);

  public static native void nativeDestroy(long jptr);

  /**
   * Instantiates a new core statistic record.
   *
   * @param handle the native handle
   */
  public static CoreStatisticRecord createCoreStatisticRecordFromHandle(
      long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership and destroys the handle on
    // dispose or finalize.
    CoreStatisticRecord instance = null;
    if (handle != 0) {
      instance = new CoreStatisticRecord();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }

    return instance;
  }

  private void disposeInner() {
    // Only the first caller passes compareAndSet, so repeated close calls are harmless.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * close must be manually called or try-with-resources to avoid memory leaks.
   */
  public void close() {

    dispose();
  }

  public void dispose() {

    disposeInner();
  }

  /**
   * Returns the group dictionary, or null when there is none.
   */
  public CoreDictionary getGroup() {

    // Each call wraps a newly returned handle, so every dictionary obtained here must be closed
    // separately.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGroup(getHandle()));
  }

  public CoreStatisticRecord() {
  }

  /**
   * Returns the statistics dictionary.
   */
  public CoreDictionary getStatistics() {

    // As with getGroup, each call returns a new wrapper the caller must close. The result is null
    // if the native call returns zero.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetStatistics(getHandle()));
  }

  /**
   * Get the handle value which represents this object
   */
  public long getHandle() {

    return mHandle;
  }

  /**
   * Releases the native handle if it has not been disposed already.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // This is a safety net for records that were never closed. Exceptions are printed and
      // swallowed so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticRecord.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
