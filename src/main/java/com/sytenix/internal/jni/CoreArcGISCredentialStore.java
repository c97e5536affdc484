/*
 * Owns a native credential store: the public constructor allocates one. The add, lookup and
 * removal calls pass the store handle plus credential handles or URL strings to native code. The
 * two single-credential lookups yield null when native code returns handle 0, and the four
 * callback setters pass Java listener objects directly to native code.
 */
package com.sytenix.internal.jni;

public class CoreArcGISCredentialStore {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Each public construction allocates a fresh native store, which the handle factory below must
   * release before adopting another handle.
   */
  public CoreArcGISCredentialStore() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreArcGISCredentialStore createCoreArcGISCredentialStoreFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISCredentialStore ret = new CoreArcGISCredentialStore();
    // The constructor has just created a native store; destroying it before overwriting mHandle
    // keeps that store from being orphaned.
    if (ret.mHandle != 0) CoreArcGISCredentialStore.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  /**
   * A null credential is passed as handle 0.
   */
  public void add(CoreArcGISCredential arg0) {
    nativeAdd(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeAdd(long handle, long arg0);

  /**
   * Works like add but also passes a URL string to native code alongside the credential handle.
   */
  public void addForURL(CoreArcGISCredential arg0, String arg1) {
    nativeAddForURL(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeAddForURL(long handle, long arg0, String arg1);

  /**
   * Returns null when the native lookup yields handle 0, because the credential factory maps 0 to
   * null.
   */
  public CoreArcGISCredential getCredential(String arg0) {
    return CoreArcGISCredential.createCoreArcGISCredentialFromHandle(nativeGetCredential(getHandle(), arg0));
  }
  private static native long nativeGetCredential(long handle, String arg0);

  public CoreArray getCredentials() {
    return CoreArray.createCoreArrayFromHandle(nativeGetCredentials(getHandle()));
  }
  private static native long nativeGetCredentials(long handle);

  public CoreArcGISCredential getIAPCredentialForHostBehindProxy(String arg0) {
    return CoreArcGISCredential.createCoreArcGISCredentialFromHandle(nativeGetIAPCredentialForHostBehindProxy(getHandle(), arg0));
  }
  private static native long nativeGetIAPCredentialForHostBehindProxy(long handle, String arg0);

  /**
   * The boolean comes directly from native code; a null credential is sent as handle 0.
   */
  public boolean remove(CoreArcGISCredential arg0) {
    return nativeRemove(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native boolean nativeRemove(long handle, long arg0);

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }
  private static native void nativeRemoveAll(long handle);

  public CoreArray removeCredentials(String arg0) {
    return CoreArray.createCoreArrayFromHandle(nativeRemoveCredentials(getHandle(), arg0));
  }
  private static native long nativeRemoveCredentials(long handle, String arg0);

  public void setCredentialAddedCallback(CoreCredentialAddedCallbackListener listener) {
    nativeSetCredentialAddedCallback(getHandle(), listener);
  }
  private static native void nativeSetCredentialAddedCallback(long handle, Object listener);

  public void setCredentialRemovedCallback(CoreCredentialRemovedCallbackListener listener) {
    nativeSetCredentialRemovedCallback(getHandle(), listener);
  }
  private static native void nativeSetCredentialRemovedCallback(long handle, Object listener);

  public void setCredentialUpdatedCallback(CoreCredentialUpdatedCallbackListener listener) {
    nativeSetCredentialUpdatedCallback(getHandle(), listener);
  }
  private static native void nativeSetCredentialUpdatedCallback(long handle, Object listener);

  public void setAllCredentialsRemovedCallback(CoreAllCredentialsRemovedCallbackListener listener) {
    nativeSetAllCredentialsRemovedCallback(getHandle(), listener);
  }
  private static native void nativeSetAllCredentialsRemovedCallback(long handle, Object listener);
}
