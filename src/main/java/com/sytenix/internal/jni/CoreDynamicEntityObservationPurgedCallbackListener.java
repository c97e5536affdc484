/*
 * Callback interface receiving a CoreDynamicEntityObservationInfo for a purged observation.
 */
package com.sytenix.internal.jni;

public interface CoreDynamicEntityObservationPurgedCallbackListener {
  void dynamicEntityObservationPurged(CoreDynamicEntityObservationInfo arg0);
}
