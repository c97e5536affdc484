package com.sytenix.mapping.featureforms

import com.sytenix.data.CodedValue
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRadioButtonsFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A form input for a coded value domain or a subtype field. The form input is displayed as a list of radio button
 * options.
 */
public class RadioButtonsFormInput internal constructor(internal val coreRadioButtonsFormInput: CoreRadioButtonsFormInput) :
    FormInput(coreRadioButtonsFormInput) {
    
    /**
     * The coded values for this form input.
     */
    public val codedValues: List<CodedValue> get() = coreRadioButtonsFormInput.codedValues.convertToPublic()
    
    /**
     * The label for the no value option. If shown (see [noValueOption]), this is the text displayed
     * for the no value option.
     */
    public val noValueLabel: String get() = coreRadioButtonsFormInput.noValueLabel
    
    /**
     * The no value option for the radio button form input. If shown, will be hidden, disabled or enabled.
     */
    public val noValueOption: FormInputNoValueOption
        get() = FormInputNoValueOption.Factory.convertToPublic(coreRadioButtonsFormInput.noValueOption)
    
    /**
     * Wraps a core radio-buttons input. Every property reads through to the core object on each
     * access, so codedValues is converted again each time and nothing but the core reference is
     * held here.
     */
    internal object Factory: WrappingFactory<CoreRadioButtonsFormInput, RadioButtonsFormInput>({ args ->
        RadioButtonsFormInput(args)
    })
}
