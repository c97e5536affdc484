/*
 * Single-method callback that receives the new mode as a CoreLocationDisplayAutoPanMode.
 */
package com.sytenix.internal.jni;

public interface CoreAutoPanModeChangedCallbackListener {
  void autoPanModeChanged(CoreLocationDisplayAutoPanMode arg0);
}
