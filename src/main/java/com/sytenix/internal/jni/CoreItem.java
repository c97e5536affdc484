/*
 * Wraps a native item object behind a long handle and exposes its metadata through paired Java and
 * native methods. Each getter passes the handle to a static native method. Text values come back
 * as UTF-8 byte arrays and are decoded here; object values come back as handles and are wrapped by
 * the matching type's factory. Setters pass the handle plus either a Java String or the other
 * object's handle. Once dispose has run the handle is 0, and later calls pass that 0 to native
 * code.
 */
package com.sytenix.internal.jni;

public class CoreItem {
  /**
   * Address of the native object; 0 means this wrapper holds nothing, whether it was disposed or
   * never filled.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // The native object is released only while the handle is nonzero, and the handle is then
    // zeroed, so a second dispose does nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreItem() {
  }

  /**
   * Returns null for handle 0, so a missing native object reaches callers as null rather than as
   * an empty wrapper.
   */
  public static CoreItem createCoreItemFromHandle(long handle) {
    if (handle == 0) return null;
    CoreItem ret = new CoreItem();
    ret.mHandle = handle;
    return ret;
  }

  public CoreEnvelope getExtent() {
    // The native getter returns a handle, and CoreEnvelope's factory wraps that handle in a Java
    // object.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public void setExtent(CoreEnvelope value) {
    // A null envelope is sent as handle 0.
    nativeSetExtent(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetExtent(long handle, long value);

  public String getItemId() {
    byte[] bytes = nativeGetItemId(getHandle());
    // Native text arrives as a byte array and is decoded as UTF-8; a null array gives a null
    // String. The other text getters here follow the same steps.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetItemId(long handle);

  public void setItemId(String value) {
    // Text setters hand the Java String straight to native code, while the getters receive raw
    // bytes.
    nativeSetItemId(getHandle(), value);
  }
  private static native void nativeSetItemId(long handle, String value);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  private static native void nativeSetTitle(long handle, String value);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  public String getSnippet() {
    byte[] bytes = nativeGetSnippet(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSnippet(long handle);

  public void setSnippet(String value) {
    nativeSetSnippet(getHandle(), value);
  }
  private static native void nativeSetSnippet(long handle, String value);

  public String getTermsOfUse() {
    byte[] bytes = nativeGetTermsOfUse(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTermsOfUse(long handle);

  public void setTermsOfUse(String value) {
    nativeSetTermsOfUse(getHandle(), value);
  }
  private static native void nativeSetTermsOfUse(long handle, String value);

  public String getAccessInformation() {
    byte[] bytes = nativeGetAccessInformation(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAccessInformation(long handle);

  public void setAccessInformation(String value) {
    nativeSetAccessInformation(getHandle(), value);
  }
  private static native void nativeSetAccessInformation(long handle, String value);

  public CoreVector getTags() {
    // The tags come back as a native vector handle, and CoreVector's factory wraps it.
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }
  private static native long nativeGetTags(long handle);

  public CoreVector getTypeKeywords() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTypeKeywords(getHandle()));
  }
  private static native long nativeGetTypeKeywords(long handle);

  public CoreDateTime getModified() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModified(getHandle()));
  }
  private static native long nativeGetModified(long handle);

  public CoreLoadableImage getThumbnail() {
    return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
  }
  private static native long nativeGetThumbnail(long handle);

  public void setThumbnail(CoreLoadableImage value) {
    // A null image is passed as handle 0.
    nativeSetThumbnail(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetThumbnail(long handle, long value);
}
