/*
 * Declares one void callback that takes a single boolean flag.
 */
package com.sytenix.internal.jni;

public interface CoreCanUndoChangedCallbackListener {
  void canUndoChanged(boolean arg0);
}
