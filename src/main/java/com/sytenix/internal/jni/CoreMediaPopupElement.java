package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Class that represents the information of a popup element of media.
 */
public class CoreMediaPopupElement extends CorePopupElement {
  private static native long nativeCreateWithPopupMedia(long media);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetMedia(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetDescription(long handle, String description);

  private static native void nativeSetTitle(long handle, String title);

  /**
   * Gets the description of the media shown in this element.
   *
   * @return the description of the media
   */
  public String getDescription() {
    // Native code returns UTF-8 bytes; a null array stays null rather than becoming an empty
    // string.
    byte[] bytes = nativeGetDescription(this.getHandle());
    String value = null;
    if (bytes != null) {
      value = new String(bytes, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Gets the list of media available for this media element.
   *
   * @return the popup media list associated with this popup element
   */
  public CoreVector getMedia() {
    return com.sytenix.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetMedia(this.getHandle()));
  }

  /**
   * Gets the title of the media shown in this element.
   *
   * @return the title of the media in this element
   */
  public String getTitle() {
    // Same decoding as getDescription, so null bytes give a null title.
    byte[] bytes = nativeGetTitle(this.getHandle());
    String value = null;
    if (bytes != null) {
      value = new String(bytes, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Sets the description of the media shown in this element.
   *
   * @param description the description of the media
   */
  public void setDescription(String description) {
    // The Java String goes straight to native code; a null description is not replaced here.
    nativeSetDescription(this.getHandle(), description);
  }

  /**
   * Sets the title of the media shown in this element.
   *
   * @param title the title of the media in this element
   */
  public void setTitle(String title) {
    nativeSetTitle(this.getHandle(), title);
  }

  /**
   * Creates a Core media popup element using a handle.
   *
   * @param handle the handle of the type CoreMediaPopupElement
   * @return an instance of the CoreMediaPopupElement class
   */
  public static CoreMediaPopupElement createCoreMediaPopupElementFromHandle(long handle) {
    CoreMediaPopupElement instance = null;
    if (handle != 0) {
      // The private constructor allocates nothing itself; any handle the superclass constructor
      // set is destroyed before the given handle is adopted.
      instance = new CoreMediaPopupElement();
      if (instance.mHandle != 0) {
        CorePopupElement.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }

  public CoreMediaPopupElement(CoreArray popupMedia) {
    // A null popupMedia is sent as handle 0.
    mHandle = nativeCreateWithPopupMedia(popupMedia != null ? popupMedia.getHandle() : 0);
  }

  /**
   * Only for the handle factory; mHandle stays as the superclass constructor left it.
   */
  private CoreMediaPopupElement() {
  }
}
