/*
 * Single-method listener whose rerouteStarted call carries no arguments.
 */
package com.sytenix.internal.jni;

public interface CoreRerouteStartedCallbackListener {
  void rerouteStarted();
}
