/*
 * Wraps a native per-layer sync result and reads its layer id, table name and an array of edit
 * results through a long handle. The implicit constructor leaves the handle at zero, so a usable
 * instance comes from createCoreSyncLayerResultFromHandle. Disposal destroys the handle at most
 * once and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }
  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;
  public static native void nativeDestroy(long handle);
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreSyncLayerResult createCoreSyncLayerResultFromHandle(long handle) {
    CoreSyncLayerResult ret = null;
    if (handle != 0) {
      ret = new CoreSyncLayerResult();
      // Because the implicit constructor leaves mHandle at zero, this destroy branch is skipped
      // and the wrapper simply adopts the given handle.
      if(ret.mHandle != 0) {
        CoreSyncLayerResult.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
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
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerResult.\n"+ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetEditResults(long handle);
  public CoreArray getEditResults() {
    // Each call wraps the returned handle in a new CoreArray through CoreArray.createFromHandle.
    CoreArray ret = CoreArray.createFromHandle(nativeGetEditResults(getHandle()));
    return ret;
  }

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeGetLayerId(long handle);
  public long getLayerId() {
    long ret = nativeGetLayerId(getHandle());
    return ret;
  }

  private static native byte[] nativeGetTableName(long handle);
  public String getTableName() {
    // The name crosses from native code as raw bytes that are decoded as UTF-8. A null array
    // yields a null string rather than an empty one.
    byte[] tableNameBytes = nativeGetTableName(getHandle());
    String ret = null;
    if (tableNameBytes != null) {
      ret = new String(tableNameBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

}
