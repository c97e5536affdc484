/*
 * Callback interface whose single no-argument method signals a progress change.
 */
package com.sytenix.internal.jni;

public interface CoreProgressChangedCallbackListener {
  void progressChanged();
}
