/*
 * Display filter definition subtype that adds only a handle factory: a zero handle yields null,
 * and any other becomes a new wrapper holding it.
 */
package com.sytenix.internal.jni;

public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {
  protected CoreManualDisplayFilterDefinition() {
  }

  public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreManualDisplayFilterDefinition ret = new CoreManualDisplayFilterDefinition();
    ret.mHandle = handle;
    return ret;
  }

}
