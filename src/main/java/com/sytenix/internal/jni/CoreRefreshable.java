/*
 * Contract for objects that expose a readable and writable refresh interval as a long.
 */
package com.sytenix.internal.jni;

public interface CoreRefreshable {
  long getRefreshInterval();

  void setRefreshInterval(long value);
}
