package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native GUID.
 */
public class CoreGuid implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreGuid createCoreGuidFromHandle(long handle) {
    CoreGuid ret = null;
    if (handle != 0) {
      ret = new CoreGuid();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGuid.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGuid() {
    mHandle = nativeCreate();
  }

  public static CoreGuid fromString(String value) {
    return CoreGuid.createCoreGuidFromHandle(nativeFromString(value != null ? value.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreGuid fromBytes(byte[] bytes) {
    return CoreGuid.createCoreGuidFromHandle(nativeFromBytes(bytes));
  }

  public byte[] toBytes() {
    return nativeToBytes(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreate();

  private static native long nativeFromString(byte[] value);

  private static native long nativeFromBytes(byte[] bytes);

  private static native byte[] nativeToBytes(long handle);
}
