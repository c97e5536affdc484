package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreSwitchFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A form input that switches a field between two values.
 */
public class SwitchFormInput internal constructor(internal val coreSwitchFormInput: CoreSwitchFormInput) : FormInput(coreSwitchFormInput) {

    internal object Factory : WrappingFactory<CoreSwitchFormInput, SwitchFormInput>(::SwitchFormInput)
}
