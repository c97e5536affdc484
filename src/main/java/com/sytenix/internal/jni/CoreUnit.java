/*
 * Base wrapper for native units of measurement that owns the handle and its release.
 * createFromHandle reads the native object type and hands the handle to the linear, angular or
 * area subclass factory. fromWKID and any caller receiving a unit handle go through that dispatch.
 * Disposal is shared by close, dispose and the finalizer through an atomic flag, and the name
 * getters decode UTF-8 bytes from native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native units of measurement. createFromHandle gives the subclass of the native
 * object type.
 */
public class CoreUnit implements Closeable {
  static {
    // Runs before any static native method, including those that createFromHandle calls.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreUnit() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreUnit createFromHandle(long handle) {
    // Zero means no native unit, so no type lookup is attempted.
    if (handle == 0) {
      return null;
    }
    // fromValue throws for a code CoreUnitType does not know, before the switch is reached.
    CoreUnitType objectType = CoreUnitType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case LINEARUNIT:
        return CoreLinearUnit.createCoreLinearUnitFromHandle(handle);
      case ANGULARUNIT:
        return CoreAngularUnit.createCoreAngularUnitFromHandle(handle);
      case AREAUNIT:
        return CoreAreaUnit.createCoreAreaUnitFromHandle(handle);
      default:
        // Any recognised type other than these three, such as a future unit kind, ends here.
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public CoreUnitType getObjectType() {
    // After dispose the handle is 0, and that 0 is still passed to native code.
    return CoreUnitType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    // Only the first caller flips the flag, so the native unit and the weak-reference helper are
    // each destroyed at most once.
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
    // Exceptions are logged to stderr and swallowed so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUnit.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public String getAbbreviation() {
    byte[] bytes = nativeGetAbbreviation(getHandle());
    // Null bytes give a null string; otherwise UTF-8 decoding.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAbbreviation(long handle);

  public String getDisplayName() {
    byte[] bytes = nativeGetDisplayName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDisplayName(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public String getPluralDisplayName() {
    byte[] bytes = nativeGetPluralDisplayName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetPluralDisplayName(long handle);

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }
  private static native int nativeGetWKID(long handle);

  public static CoreUnit fromWKID(int wkid) {
    // Goes through createFromHandle, so the result is typed by native kind and is null when native
    // code returns handle 0.
    return CoreUnit.createFromHandle(nativeFromWKID(wkid));
  }
  private static native long nativeFromWKID(int wkid);
}
