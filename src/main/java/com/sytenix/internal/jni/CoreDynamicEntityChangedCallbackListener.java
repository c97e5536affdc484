/*
 * Single-method callback that passes a CoreDynamicEntityChangedInfo to its implementer.
 */
package com.sytenix.internal.jni;

public interface CoreDynamicEntityChangedCallbackListener {
  void dynamicEntityChanged(CoreDynamicEntityChangedInfo arg0);
}
