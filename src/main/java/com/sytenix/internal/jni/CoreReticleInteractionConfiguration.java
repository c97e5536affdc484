/*
 * Holds a native reticle interaction configuration made of six boolean switches. Each switch is
 * read and written straight through the handle, with no Java-side copy. The public constructor
 * allocates a new native object, while the factory adopts an existing handle. dispose releases
 * whichever handle is current.
 */
package com.sytenix.internal.jni;

public class CoreReticleInteractionConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreReticleInteractionConfiguration() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreReticleInteractionConfiguration createCoreReticleInteractionConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    // The factory has to use the public constructor, which allocates a native object of its own.
    CoreReticleInteractionConfiguration ret = new CoreReticleInteractionConfiguration();
    // That freshly allocated native object is destroyed before the adopted handle replaces it;
    // otherwise nothing would ever release it.
    if (ret.mHandle != 0) CoreReticleInteractionConfiguration.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getAllowDeletingSelectedElement() {
    // Every getter asks native each time, so the value always reflects the native object's current
    // state.
    return nativeGetAllowDeletingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowDeletingSelectedElement(long handle);

  public void setAllowDeletingSelectedElement(boolean value) {
    // Setters take effect on the native object immediately; there is nothing to flush.
    nativeSetAllowDeletingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean value);

  public boolean getAllowMidVertexSelection() {
    return nativeGetAllowMidVertexSelection(getHandle());
  }
  private static native boolean nativeGetAllowMidVertexSelection(long handle);

  public void setAllowMidVertexSelection(boolean value) {
    nativeSetAllowMidVertexSelection(getHandle(), value);
  }
  private static native void nativeSetAllowMidVertexSelection(long handle, boolean value);

  public boolean getAllowMovingSelectedElement() {
    return nativeGetAllowMovingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowMovingSelectedElement(long handle);

  public void setAllowMovingSelectedElement(boolean value) {
    nativeSetAllowMovingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowMovingSelectedElement(long handle, boolean value);

  public boolean getAllowPartCreation() {
    return nativeGetAllowPartCreation(getHandle());
  }
  private static native boolean nativeGetAllowPartCreation(long handle);

  public void setAllowPartCreation(boolean value) {
    nativeSetAllowPartCreation(getHandle(), value);
  }
  private static native void nativeSetAllowPartCreation(long handle, boolean value);

  public boolean getAllowVertexCreation() {
    return nativeGetAllowVertexCreation(getHandle());
  }
  private static native boolean nativeGetAllowVertexCreation(long handle);

  public void setAllowVertexCreation(boolean value) {
    nativeSetAllowVertexCreation(getHandle(), value);
  }
  private static native void nativeSetAllowVertexCreation(long handle, boolean value);

  public boolean getAllowVertexSelection() {
    return nativeGetAllowVertexSelection(getHandle());
  }
  private static native boolean nativeGetAllowVertexSelection(long handle);

  public void setAllowVertexSelection(boolean value) {
    nativeSetAllowVertexSelection(getHandle(), value);
  }
  private static native void nativeSetAllowVertexSelection(long handle, boolean value);
}
