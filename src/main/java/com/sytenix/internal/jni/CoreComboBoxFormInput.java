/*
 * Specializes the form-input wrapper for combo boxes and exposes the coded values, the label used
 * for a missing value and the option that controls a missing value. Each is read by passing the
 * inherited handle to a static native method.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreComboBoxFormInput extends CoreFormInput {
  public static CoreComboBoxFormInput createCoreComboBoxFormInputFromHandle(long handle) {
    CoreComboBoxFormInput value = null;
    if (handle != 0) {
      value = new CoreComboBoxFormInput();
      if (value.mHandle != 0) {
        // Frees the handle through CoreFormInput.nativeDestroy, the base type's destroy.
        CoreFormInput.nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private CoreComboBoxFormInput() {
    super();
  }

  public CoreArray getCodedValues() {
    return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
  }

  public String getNoValueLabel() {
    byte[] nativeResult = nativeGetNoValueLabel(getHandle());
    // The label comes back as UTF-8 bytes; a null array gives a null String.
    return (nativeResult != null) ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  public CoreFormInputNoValueOption getNoValueOption() {
    // The native int code is mapped to CoreFormInputNoValueOption through fromValue.
    return CoreFormInputNoValueOption.fromValue(nativeGetNoValueOption(getHandle()));
  }

  private static native long nativeGetCodedValues(long handle);

  private static native byte[] nativeGetNoValueLabel(long handle);

  private static native int nativeGetNoValueOption(long handle);
}
