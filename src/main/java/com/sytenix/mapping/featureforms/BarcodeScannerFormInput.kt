package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreBarcodeScannerFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A barcode scanner input.
 */
public class BarcodeScannerFormInput internal constructor(
    internal val coreBarcodeScannerFormInput: CoreBarcodeScannerFormInput
) : FormInput(coreBarcodeScannerFormInput) {

    /**
     * The maximum length for input.
     */
    public val maxLength: Long get() = coreBarcodeScannerFormInput.maxLength

    /**
     * The minimum length for input.
     */
    public val minLength: Long get() = coreBarcodeScannerFormInput.minLength

    /**
     * Builds the wrapper through the internal constructor. maxLength and minLength are read from
     * the core object on every access, not stored.
     */
    internal object Factory :
        WrappingFactory<CoreBarcodeScannerFormInput, BarcodeScannerFormInput>(::BarcodeScannerFormInput)
}
