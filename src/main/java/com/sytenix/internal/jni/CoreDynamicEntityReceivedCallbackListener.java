/*
 * Callback interface receiving a CoreDynamicEntityInfo for a received dynamic entity.
 */
package com.sytenix.internal.jni;

public interface CoreDynamicEntityReceivedCallbackListener {
  void dynamicEntityReceived(CoreDynamicEntityInfo arg0);
}
