/*
 * Form element tied to one field, extending CoreFormElement and passing its inherited handle to
 * every native call. Getters decode UTF-8 strings and wrap the domain, input, value and error
 * handles, returning null where native gives 0. updateValue sends a CoreElement by its handle.
 * Four setters hand listeners to native for editability, requirement, validation-error and value
 * changes.
 */
package com.sytenix.internal.jni;

public class CoreFieldFormElement extends CoreFormElement {
  protected CoreFieldFormElement() {
  }

  /**
   * A zero handle gives null; any other handle is stored in the inherited field.
   */
  public static CoreFieldFormElement createCoreFieldFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldFormElement ret = new CoreFieldFormElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDomain getDomain() {
    // Wraps the domain handle, or returns null when native returns 0.
    return CoreDomain.createCoreDomainFromHandle(nativeGetDomain(getHandle()));
  }
  private static native long nativeGetDomain(long handle);

  public String getFieldName() {
    byte[] bytes = nativeGetFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFieldName(long handle);

  public CoreFieldType getFieldType() {
    // The native int is converted to a constant by CoreFieldType.fromValue.
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }
  private static native int nativeGetFieldType(long handle);

  public String getFormattedValue() {
    // The value comes back as UTF-8 bytes, with null kept as null. getValue, by contrast, returns
    // the raw value as an element.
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
    // Wraps the input handle, or returns null on 0.
    return CoreFormInput.createCoreFormInputFromHandle(nativeGetInput(getHandle()));
  }
  private static native long nativeGetInput(long handle);

  public boolean isEditable() {
    return nativeIsEditable(getHandle());
  }
  private static native boolean nativeIsEditable(long handle);

  public boolean isRequired() {
    return nativeIsRequired(getHandle());
  }
  private static native boolean nativeIsRequired(long handle);

  public void setIsEditableChangedCallback(CoreIsEditableChangedCallbackListener arg0) {
    // The listener goes to native as a plain Object and no Java reference is kept; the other three
    // callback setters below work the same way.
    nativeSetIsEditableChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsEditableChangedCallback(long handle, Object arg0);

  public void setIsRequiredChangedCallback(CoreIsRequiredChangedCallbackListener arg0) {
    nativeSetIsRequiredChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsRequiredChangedCallback(long handle, Object arg0);

  public void setValidationErrorsChangedCallback(CoreFieldFormElementValidationErrorsChangedCallbackListener arg0) {
    nativeSetValidationErrorsChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetValidationErrorsChangedCallback(long handle, Object arg0);

  public void setValueChangedCallback(CoreValueChangedCallbackListener arg0) {
    nativeSetValueChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetValueChangedCallback(long handle, Object arg0);

  public void updateValue(CoreElement arg0) {
    // A null element is sent as handle 0. Only the handle is passed, and the wrapper is not
    // stored.
    nativeUpdateValue(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUpdateValue(long handle, long arg0);

  public CoreArray getValidationErrors() {
    // Each call wraps a new CoreArray of errors, or returns null when native returns 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetValidationErrors(getHandle()));
  }
  private static native long nativeGetValidationErrors(long handle);

  public CoreElement getValue() {
    // Returns the raw value as a CoreElement rather than the string from getFormattedValue, or
    // null on handle 0.
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }
  private static native long nativeGetValue(long handle);
}
