/*
 * Callback the native side invokes with the key of a tile it requests.
 */
package com.sytenix.internal.jni;

public interface CoreTileRequestCallbackListener {
  void tileRequest(CoreTileKey tileKey);
}
