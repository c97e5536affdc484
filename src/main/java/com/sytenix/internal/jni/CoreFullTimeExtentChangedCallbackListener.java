/*
 * Declares one method, taking no arguments and returning nothing, that an implementer supplies as
 * a listener.
 */
package com.sytenix.internal.jni;

public interface CoreFullTimeExtentChangedCallbackListener {
  void fullTimeExtentChanged();
}
