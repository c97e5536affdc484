/*
 * Read-only view of a native relationship description: its cardinality, the ids of the related and
 * relationship tables, key fields, name, role and a composite flag. Instances come from the
 * factory, which returns null for handle 0. close, dispose and finalize all call one routine that
 * destroys the native object at most once, guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native description of a relationship between two tables of a service.
 */
public class CoreRelationshipInfo implements Closeable {
  static {
    // Runs once when the class initializes, so the environment setup happens before any instance
    // exists.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Starts false and flips to true once; this flag, not mHandle, decides whether the disposal work
   * still runs.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreRelationshipInfo() {
  }

  public static CoreRelationshipInfo createCoreRelationshipInfoFromHandle(long handle) {
    CoreRelationshipInfo ret = null;
    if (handle != 0) {
      ret = new CoreRelationshipInfo();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // The weak global reference helper is released first and then the native object, and both
      // fields end at zero, so getHandle returns 0 afterwards.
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
      // Any exception from disposal is printed rather than rethrown, and super.finalize still runs
      // in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CoreRelationshipCardinality getCardinality() {
    // Cardinality codes start at -1, e.g. -1 becomes UNKNOWN and 0 becomes ONETOMANY; an unmatched
    // code throws.
    return CoreRelationshipCardinality.fromValue(nativeGetCardinality(getHandle()));
  }
  private static native int nativeGetCardinality(long handle);

  public long getId() {
    return nativeGetId(getHandle());
  }
  private static native long nativeGetId(long handle);

  public String getKeyField() {
    // Key field names arrive as UTF-8 bytes, and null bytes give a null String.
    byte[] bytes = nativeGetKeyField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetKeyField(long handle);

  public String getKeyFieldInRelationshipTable() {
    byte[] bytes = nativeGetKeyFieldInRelationshipTable(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetKeyFieldInRelationshipTable(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public long getRelatedTableId() {
    return nativeGetRelatedTableId(getHandle());
  }
  private static native long nativeGetRelatedTableId(long handle);

  public long getRelationshipTableId() {
    return nativeGetRelationshipTableId(getHandle());
  }
  private static native long nativeGetRelationshipTableId(long handle);

  public CoreRelationshipRole getRole() {
    return CoreRelationshipRole.fromValue(nativeGetRole(getHandle()));
  }
  private static native int nativeGetRole(long handle);

  public boolean getIsComposite() {
    return nativeGetIsComposite(getHandle());
  }
  private static native boolean nativeGetIsComposite(long handle);
}
