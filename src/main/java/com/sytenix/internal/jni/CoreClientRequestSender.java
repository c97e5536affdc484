/*
 * Starts native requests through two static methods. Each returns a CoreTask wrapper around the
 * handle the native call gives back, or null when that handle is 0. Sending needs no instance; an
 * instance only carries a handle.
 */
package com.sytenix.internal.jni;

public class CoreClientRequestSender {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreClientRequestSender() {
  }

  public static CoreClientRequestSender createCoreClientRequestSenderFromHandle(long handle) {
    if (handle == 0) return null;
    CoreClientRequestSender ret = new CoreClientRequestSender();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreTask sendFileRequestAsync(Object arg0, Object arg1, Object arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeSendFileRequestAsync(arg0, arg1, arg2));
  }
  private static native long nativeSendFileRequestAsync(Object arg0, Object arg1, Object arg2);

  /**
   * The authentication mode travels as its integer value, so a null mode throws
   * NullPointerException before anything is sent.
   */
  public static CoreTask sendRequestAsync(Object arg0, CoreArcGISAuthenticationMode arg1, Object arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeSendRequestAsync(arg0, arg1.getValue(), arg2));
  }
  private static native long nativeSendRequestAsync(Object arg0, int arg1, Object arg2);
}
