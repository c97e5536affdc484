/*
 * Listener whose single method receives a boolean when navigation changes.
 */
package com.sytenix.internal.jni;

public interface CoreNavigationChangedCallbackListener {
  void navigationChanged(boolean arg0);
}
