package com.sytenix.internal.jni;

public class CoreFieldFormElement extends CoreFormElement {
  protected CoreFieldFormElement() {
  }

  public static CoreFieldFormElement createCoreFieldFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldFormElement ret = new CoreFieldFormElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDomain getDomain() {
    return CoreDomain.createCoreDomainFromHandle(nativeGetDomain(getHandle()));
  }
  private static native long nativeGetDomain(long handle);

  public String getFieldName() {
    byte[] bytes = nativeGetFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFieldName(long handle);

  public CoreFieldType getFieldType() {
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }
  private static native int nativeGetFieldType(long handle);

  public String getFormattedValue() {
    byte[] bytes = nativeGetFormattedValue(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFormattedValue(long handle);

  public boolean getHasValueExpression() {
    return nativeGetHasValueExpression(getHandle());
  }
  private static native boolean nativeGetHasValueExpression(long handle);

  public String getHint() {
    byte[] bytes = nativeGetHint(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetHint(long handle);

  public CoreFormInput getInput() {
    return CoreFormInput.createCoreFormInputFromHandle(nativeGetInput(getHandle()));
  }
  private static native long nativeGetInput(long handle);

  public Object isEditable() {
    return nativeIsEditable(getHandle());
  }
  private static native Object nativeIsEditable(long handle);

  public Object isRequired() {
    return nativeIsRequired(getHandle());
  }
  private static native Object nativeIsRequired(long handle);

  public void setIsEditableChangedCallback(Object arg0) {
    nativeSetIsEditableChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsEditableChangedCallback(long handle, Object arg0);

  public void setIsRequiredChangedCallback(Object arg0) {
    nativeSetIsRequiredChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsRequiredChangedCallback(long handle, Object arg0);

  public void setValidationErrorsChangedCallback(Object arg0) {
    nativeSetValidationErrorsChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetValidationErrorsChangedCallback(long handle, Object arg0);

  public void setValueChangedCallback(Object arg0) {
    nativeSetValueChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetValueChangedCallback(long handle, Object arg0);

  public Object updateValue(Object arg0) {
    return nativeUpdateValue(getHandle(), arg0);
  }
  private static native Object nativeUpdateValue(long handle, Object arg0);

  public Object getValidationErrors() {
    return nativeGetValidationErrors(getHandle());
  }
  private static native Object nativeGetValidationErrors(long handle);

  public Object getValue() {
    return nativeGetValue(getHandle());
  }
  private static native Object nativeGetValue(long handle);
}
