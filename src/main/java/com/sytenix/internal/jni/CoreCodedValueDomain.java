/*
 * Specializes the domain wrapper for coded-value domains and exposes their coded values as a
 * CoreArray built from a native handle.
 */
package com.sytenix.internal.jni;

public class CoreCodedValueDomain extends CoreDomain {
  public static CoreCodedValueDomain createCoreCodedValueDomainFromHandle(long handle) {
    CoreCodedValueDomain value = null;
    if (handle != 0) {
      value = new CoreCodedValueDomain();
      if (value.mHandle != 0) {
        // Frees the handle through CoreDomain.nativeDestroy, the destroy of the base type.
        CoreDomain.nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private CoreCodedValueDomain() {
    super();
  }

  public CoreArray getCodedValues() {
    // Each call returns a new array wrapper made from a native handle.
    return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
  }

  private static native long nativeGetCodedValues(long handle);
}
