/*
 * Domain subtype with no members of its own, built only by adopting a nonzero native handle.
 */
package com.sytenix.internal.jni;

public class CoreInheritedDomain extends CoreDomain {
  protected CoreInheritedDomain() {
  }

  public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle) {
    if (handle == 0) return null;
    CoreInheritedDomain ret = new CoreInheritedDomain();
    ret.mHandle = handle;
    return ret;
  }

}
