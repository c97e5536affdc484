/*
 * Callback contract with one no-argument void method, so a lambda can implement it.
 */
package com.sytenix.internal.jni;

public interface CoreUsedMemoryRequestCallbackCallbackListener {
  void usedMemoryRequestCallback();
}
