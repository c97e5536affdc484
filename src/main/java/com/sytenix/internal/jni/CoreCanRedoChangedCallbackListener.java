/*
 * Declares one void callback that takes a single boolean flag.
 */
package com.sytenix.internal.jni;

public interface CoreCanRedoChangedCallbackListener {
  void canRedoChanged(boolean arg0);
}
