/*
 * Callback interface receiving a CoreDynamicEntityInfo for a purged dynamic entity.
 */
package com.sytenix.internal.jni;

public interface CoreDynamicEntityPurgedCallbackListener {
  void dynamicEntityPurged(CoreDynamicEntityInfo arg0);
}
