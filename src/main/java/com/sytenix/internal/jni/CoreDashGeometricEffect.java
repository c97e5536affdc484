/*
 * Geometric effect wrapper created from a native vector. It reuses the inherited handle field and
 * adds clone and a dash template getter.
 */
package com.sytenix.internal.jni;

public class CoreDashGeometricEffect extends CoreGeometricEffect {
  protected CoreDashGeometricEffect() {
  }

  /**
   * A null vector is sent as handle 0.
   */
  public CoreDashGeometricEffect(CoreVector arg0) {
    mHandle = nativeCreateWithVector((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithVector(long arg0);

  public static CoreDashGeometricEffect createCoreDashGeometricEffectFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDashGeometricEffect ret = new CoreDashGeometricEffect();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The copy comes back through CoreGeometricEffect's factory, so it is typed as the base class.
   */
  public CoreGeometricEffect clone() {
    return CoreGeometricEffect.createCoreGeometricEffectFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  /**
   * Returns a new CoreVector wrapper on every call, or null when the handle is 0.
   */
  public CoreVector getDashTemplate() {
    return CoreVector.createCoreVectorFromHandle(nativeGetDashTemplate(getHandle()));
  }
  private static native long nativeGetDashTemplate(long handle);
}
