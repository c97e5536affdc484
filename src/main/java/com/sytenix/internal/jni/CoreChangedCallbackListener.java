/*
 * Declares one void callback that receives a CoreFeatureChangeType value.
 */
package com.sytenix.internal.jni;

public interface CoreChangedCallbackListener {
  void changed(CoreFeatureChangeType changeType);
}
