/*
 * Callback interface receiving a CoreDynamicEntityObservationInfo for a received observation.
 */
package com.sytenix.internal.jni;

public interface CoreDynamicEntityObservationReceivedCallbackListener {
  void dynamicEntityObservationReceived(CoreDynamicEntityObservationInfo arg0);
}
