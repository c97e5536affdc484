package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreRadioButtonsFormInput extends CoreFormInput {

	private CoreRadioButtonsFormInput() {
	}

	/**
	 * Adopts an existing native handle. A zero handle yields null.
	 */
	public static CoreRadioButtonsFormInput createCoreRadioButtonsFormInputFromHandle(long handle) {
		CoreRadioButtonsFormInput o = null;
		if (handle != 0) {
			o = new CoreRadioButtonsFormInput();
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * A collection of all coded values saved in this instance.
	 */
	public CoreArray getCodedValues() {
		return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
	}

	/**
	 * The display string of no value in the UI.
	 */
	public String getNoValueLabel() {
		// The native label comes back as UTF-8 bytes. A null array gives a null string, and an
		// empty array gives "".
		byte[] byteArray = nativeGetNoValueLabel(getHandle());
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	/**
	 * The format for displaying no value.
	 */
	public CoreFormInputNoValueOption getNoValueOption() {
		return CoreFormInputNoValueOption.fromValue(nativeGetNoValueOption(getHandle()));
	}

	private static native long nativeGetCodedValues(long thisPtr);

	private static native byte[] nativeGetNoValueLabel(long thisPtr);

	private static native int nativeGetNoValueOption(long thisPtr);
}
