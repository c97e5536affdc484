/*
 * Single-method callback interface receiving a CoreLineOfSightTargetVisibility value.
 */
package com.sytenix.internal.jni;

public interface CoreTargetVisibilityChangedCallbackListener {
  void targetVisibilityChanged(CoreLineOfSightTargetVisibility arg0);
}
