/*
 * Wraps one native track element made from a time, a point and an orientation. Getters read these
 * back as wrapped handles and report whether native code marks the coordinate or angle as
 * interpolated. A native hash value is also available.
 */
package com.sytenix.internal.jni;

public class CoreKMLTrackElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLTrackElement() {
  }

  public CoreKMLTrackElement(CoreDateTime arg0, CorePoint arg1, CoreKMLOrientation arg2) {
    // Each null argument is passed as handle 0, so any of the three parts may be left out at the
    // Java level.
    mHandle = nativeCreate3((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native long nativeCreate3(long arg0, long arg1, long arg2);

  public static CoreKMLTrackElement createCoreKMLTrackElementFromHandle(long handle) {
    // Returns null for handle 0, so a missing element reaches callers as null.
    if (handle == 0) return null;
    CoreKMLTrackElement ret = new CoreKMLTrackElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreKMLOrientation getAngle() {
    return CoreKMLOrientation.createCoreKMLOrientationFromHandle(nativeGetAngle(getHandle()));
  }
  private static native long nativeGetAngle(long handle);

  public CorePoint getCoordinate() {
    return CorePoint.createCorePointFromHandle(nativeGetCoordinate(getHandle()));
  }
  private static native long nativeGetCoordinate(long handle);

  public long hash() {
    // The hash is computed by native code from the element's handle and returned as a long.
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);

  public boolean isAngleInterpolated() {
    // Both interpolation flags are read from native code on each call.
    return nativeIsAngleInterpolated(getHandle());
  }
  private static native boolean nativeIsAngleInterpolated(long handle);

  public boolean isCoordinateInterpolated() {
    return nativeIsCoordinateInterpolated(getHandle());
  }
  private static native boolean nativeIsCoordinateInterpolated(long handle);

  public CoreDateTime getWhen() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetWhen(getHandle()));
  }
  private static native long nativeGetWhen(long handle);
}
