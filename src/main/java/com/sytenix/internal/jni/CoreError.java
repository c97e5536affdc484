/*
 * Wraps a native error handle and reads its code, domain, messages, additional information,
 * underlying error and user-defined failure from native code on each call. Release happens only
 * once: dispose, close and finalize all go through disposeInner, whose atomic flag lets only the
 * first caller free the helper and the handle. As a result, an explicit close followed by a later
 * finalize never frees anything twice.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An error of the core: code (see CoreErrorType), domain, messages, additional information, the
 * underlying error, and for user-defined failures the Java throwable the failure carries.
 */
public class CoreError implements Closeable {
  static {
    // Runs once when the class loads, before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * When nonzero, it is released through JniHelper before the handle during disposal, then zeroed.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Guards disposal across threads: compareAndSet lets exactly one call proceed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreError() {
  }

  public static CoreError createCoreErrorFromHandle(long handle) {
    CoreError ret = null;
    if (handle != 0) {
      ret = new CoreError();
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

  /**
   * Errors during disposal are printed instead of thrown, and super.finalize runs in the finally
   * block either way.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public int getCode() {
    return nativeGetCode(getHandle());
  }

  public CoreErrorDomainType getDomain() {
    return CoreErrorDomainType.fromValue(nativeGetDomain(getHandle()));
  }

  public String getMessage() {
    byte[] bytes = nativeGetMessage(getHandle());
    // Decodes UTF-8 bytes from native code, and null bytes give a null message;
    // getAdditionalMessage decodes the same way.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getAdditionalMessage() {
    byte[] bytes = nativeGetAdditionalMessage(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreDictionary getAdditionalInformation() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalInformation(getHandle()));
  }

  public CoreError getUnderlyingError() {
    // Returns null when native code gives handle 0, so a chain of underlying errors ends at null.
    return CoreError.createCoreErrorFromHandle(nativeGetUnderlyingError(getHandle()));
  }

  public Object getUserDefinedFailure() {
    return nativeGetUserDefinedFailure(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native int nativeGetCode(long handle);

  private static native int nativeGetDomain(long handle);

  private static native byte[] nativeGetMessage(long handle);

  private static native byte[] nativeGetAdditionalMessage(long handle);

  private static native long nativeGetAdditionalInformation(long handle);

  private static native long nativeGetUnderlyingError(long handle);

  private static native Object nativeGetUserDefinedFailure(long handle);
}
