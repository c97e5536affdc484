/*
 * Wraps a native credential built from two strings and a token info object; adopted handles come
 * through the factory, and getTokenInfo wraps the native token info handle.
 */
package com.sytenix.internal.jni;

public class CorePregeneratedTokenCredential extends CoreArcGISCredential {
  protected CorePregeneratedTokenCredential() {
  }

  public CorePregeneratedTokenCredential(String arg0, CoreTokenInfo arg1, String arg2) {
    // A null token info is sent to native code as handle 0.
    mHandle = nativeCreate3(arg0, (arg1 != null ? arg1.getHandle() : 0), arg2);
  }
  private static native long nativeCreate3(String arg0, long arg1, String arg2);

  public static CorePregeneratedTokenCredential createCorePregeneratedTokenCredentialFromHandle(long handle) {
    if (handle == 0) return null;
    CorePregeneratedTokenCredential ret = new CorePregeneratedTokenCredential();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTokenInfo getTokenInfo() {
    return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetTokenInfo(getHandle()));
  }
  private static native long nativeGetTokenInfo(long handle);
}
