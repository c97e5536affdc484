/*
 * Every accessor passes this dictionary's handle, plus element handles, to a static native method,
 * with a null element sent as handle 0. Results come back as enum constants, primitives or new
 * wrappers built from returned handles. Lifetime follows a dispose-once rule: close and dispose
 * both call disposeInner, which the finalizer also runs. That method destroys the weak reference
 * helper and the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native dictionary of elements, with one key type and one value type.
 */
public class CoreDictionary implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Set by the first disposeInner call, so later close, dispose or finalize calls leave the native
   * object alone.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreDictionary() {
  }

  /**
   * Returns null for handle 0. Otherwise the new wrapper takes the handle, and disposing or
   * finalizing that wrapper destroys the native object.
   */
  public static CoreDictionary createCoreDictionaryFromHandle(long handle) {
    CoreDictionary ret = null;
    if (handle != 0) {
      ret = new CoreDictionary();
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
      System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Sends the native code of each element type, so a null keyType or valueType throws
   * NullPointerException before any native call.
   */
  public CoreDictionary(CoreElementType keyType, CoreElementType valueType) {
    mHandle = nativeCreateKeyTypeValueType(keyType.getValue(), valueType.getValue());
  }

  public CoreElementType getKeyType() {
    return CoreElementType.fromValue(nativeGetKeyType(getHandle()));
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreArray getKeys() {
    return CoreArray.createFromHandle(nativeGetKeys(getHandle()));
  }

  /**
   * A null key is sent as handle 0. Each call wraps the returned value handle in a new
   * CoreElement.
   */
  public CoreElement at(CoreElement key) {
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), key != null ? key.getHandle() : 0));
  }

  public boolean contains(CoreElement key) {
    return nativeContains(getHandle(), key != null ? key.getHandle() : 0);
  }

  /**
   * Returns the native boolean result, whereas replace returns nothing; callers that need to know
   * the outcome use insert.
   */
  public boolean insert(CoreElement key, CoreElement value) {
    return nativeInsert(getHandle(), key != null ? key.getHandle() : 0, value != null ? value.getHandle() : 0);
  }

  public void replace(CoreElement key, CoreElement value) {
    nativeReplace(getHandle(), key != null ? key.getHandle() : 0, value != null ? value.getHandle() : 0);
  }

  /**
   * Returns the native boolean result; a null key is sent as handle 0, as in contains and at.
   */
  public boolean remove(CoreElement key) {
    return nativeRemove(getHandle(), key != null ? key.getHandle() : 0);
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateKeyTypeValueType(int keyType, int valueType);

  private static native int nativeGetKeyType(long handle);

  private static native int nativeGetValueType(long handle);

  private static native long nativeGetSize(long handle);

  private static native long nativeGetKeys(long handle);

  private static native long nativeAt(long handle, long key);

  private static native boolean nativeContains(long handle, long key);

  private static native boolean nativeInsert(long handle, long key, long value);

  private static native void nativeReplace(long handle, long key, long value);

  private static native boolean nativeRemove(long handle, long key);

  private static native void nativeRemoveAll(long handle);
}
