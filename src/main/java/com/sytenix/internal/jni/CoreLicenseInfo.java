package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Licence information as a portal gives it for the runtime (JSON).
 */
public class CoreLicenseInfo implements Closeable, CoreJSONSerializable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreLicenseInfo() {
  }

  public static CoreLicenseInfo createCoreLicenseInfoFromHandle(long handle) {
    CoreLicenseInfo ret = null;
    if (handle != 0) {
      ret = new CoreLicenseInfo();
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
      System.err.println("Error - exception thrown in finalizer of CoreLicenseInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreLicenseInfo(String json) {
    mHandle = nativeCreateJson(json != null ? json.getBytes(StandardCharsets.UTF_8) : null);
  }

  public static CoreLicenseInfo fromJSON(String json) {
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeFromJSON(json != null ? json.getBytes(StandardCharsets.UTF_8) : null));
  }

  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateJson(byte[] json);

  private static native long nativeFromJSON(byte[] json);

  private static native byte[] nativeToJSON(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);
}
