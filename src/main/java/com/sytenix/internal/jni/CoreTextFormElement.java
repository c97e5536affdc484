/*
 * Text form element wrapper that reads its format and text from native, and gets or sets a
 * text-changed callback held natively as an untyped Object.
 */
package com.sytenix.internal.jni;

public class CoreTextFormElement extends CoreFormElement {
  protected CoreTextFormElement() {
  }

  public static CoreTextFormElement createCoreTextFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTextFormElement ret = new CoreTextFormElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreFormTextFormat getFormat() {
    return CoreFormTextFormat.fromValue(nativeGetFormat(getHandle()));
  }
  private static native int nativeGetFormat(long handle);

  public String getText() {
    byte[] bytes = nativeGetText(getHandle());
    // UTF-8 bytes from native become a string; null stays null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetText(long handle);

  public Object getTextChangedCallback() {
    return nativeGetTextChangedCallback(getHandle());
  }
  private static native Object nativeGetTextChangedCallback(long handle);

  public void setTextChangedCallback(Object value) {
    // Typed as Object, so any value, not only a CoreTextChangedCallbackListener, is passed to
    // native unchecked.
    nativeSetTextChangedCallback(getHandle(), value);
  }
  private static native void nativeSetTextChangedCallback(long handle, Object value);
}
