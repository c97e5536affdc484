/*
 * Declares one void callback that receives a CoreTileKey argument.
 */
package com.sytenix.internal.jni;

public interface CoreCancelTileRequestCallbackListener {
  void cancelTileRequest(CoreTileKey tileKey);
}
