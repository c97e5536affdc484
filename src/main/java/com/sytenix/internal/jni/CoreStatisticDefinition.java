package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The definition of a statistic used to compute summary statistics
 */
public class CoreStatisticDefinition implements Closeable {

  /**
   * Flips once so the native definition is destroyed at most once across close and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Used by Java to store a weak global reference to the C++ instance.
  @SuppressWarnings("unused")
  protected long mWeakGlobalReferenceHelper;
  /**
   * Zero means no native definition is held or it was released.
   */
  protected long mHandle;

  static {
    ArcGISEnvironment.initialize();
  }

  private static native long nativeCreateWith(String onFieldName,
      int statisticType, String outputAlias);

  private static native byte[] nativeGetOnFieldName(long jptr);

  private static native byte[] nativeGetOutputAlias(long jptr);

  private static native int nativeGetStatisticType(long jptr);

  private static native void nativeSetOnFieldName(long jptr, String onFieldName);

  private static native void nativeSetOutputAlias(long jptr, String outputAlias);

  private static native void nativeSetStatisticType(long jptr,
      int statisticType);

  public static native void nativeDestroy(long jptr);

  public CoreStatisticDefinition() {
  }

  /**
   * Instantiates a new core statistic definition.
   *
   * @param handle the native handle
   */
  public static CoreStatisticDefinition createCoreStatisticDefinitionFromHandle(
      long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership and destroys the handle on
    // dispose or finalize.
    CoreStatisticDefinition instance = null;
    if (handle != 0) {
      instance = new CoreStatisticDefinition();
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
   * The field name to operate statistics on
   */
  public String getOnFieldName() {

    // The field name arrives as UTF-8 bytes. A null array yields null, not an empty string.
    byte[] tmpArray = nativeGetOnFieldName(getHandle());
    return tmpArray != null ? new String(tmpArray, StandardCharsets.UTF_8) : null;
  }

  /**
   * The output alias
   */
  public String getOutputAlias() {

    byte[] tmpArray = nativeGetOutputAlias(getHandle());
    return tmpArray != null ? new String(tmpArray, StandardCharsets.UTF_8) : null;
  }

  /**
   * The type of statistic to perform
   */
  public CoreStatisticType getStatisticType() {

    return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
  }

  /**
   * The field name to operate statistics on
   */
  public void setOnFieldName(String onFieldName) {

    nativeSetOnFieldName(getHandle(), onFieldName);
  }

  /**
   * The output alias
   */
  public void setOutputAlias(String outputAlias) {

    nativeSetOutputAlias(getHandle(), outputAlias);
  }

  /**
   * The type of statistic to perform
   */
  public void setStatisticType(CoreStatisticType statisticType) {

    // A null statisticType throws NullPointerException here, before the native setter is reached.
    nativeSetStatisticType(getHandle(), statisticType.getValue());
  }

  /**
   * Instantiates a new core statistic definition.
   *
   * @param onFieldName the name of the field
   * @param statisticType The type of statistic to perform
   * @param alias The output alias
   */
  public CoreStatisticDefinition(String onFieldName,
      CoreStatisticType statisticType, String alias) {

    // A null statisticType throws NullPointerException before nativeCreateWith runs, so no handle
    // is created.
    mHandle = nativeCreateWith(onFieldName, statisticType.getValue(), alias);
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
      // This is a safety net for definitions that were never closed. Exceptions are printed and
      // swallowed so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
