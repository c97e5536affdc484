/*
 * Maps the public form input types to their CoreFormInputType values and back, one to one.
 * Factory.convertToPublic turns a core value into the matching singleton object, and the
 * coreFormInputType getter turns an object back into its core value. Both mappings must be edited
 * together when a type is added, so that a round trip returns the same value.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormInputType

/**
 * A Table Forms supported input type.
 */
public sealed class FormInputType {
    
    /**
     * Valid input type: TextBoxFormInput.
     */
    public object TextBoxFormInput : FormInputType()
    
    /**
     * Valid input type: TextAreaFormInput.
     */
    public object TextAreaFormInput : FormInputType()
    
    /**
     * Valid input type: ComboBoxFormInput.
     */
    public object ComboBoxFormInput : FormInputType()
    
    /**
     * Valid input type: SwitchFormInput.
     */
    public object SwitchFormInput: FormInputType()
    
    /**
     * Valid input type: RadioButtonsFormInput.
     */
    public object RadioButtonsFormInput : FormInputType()
    
    /**
     * Valid input type: DateTimePickerFormInput.
     */
    public object DateTimePickerFormInput : FormInputType()
    
    /**
     * Valid input type: BarcodeScannerFormInput.
     */
    public object BarcodeScannerFormInput : FormInputType()
    
    /**
     * Valid input type: UnsupportedFormInput.
     */
    public object UnsupportedFormInput : FormInputType()
    
    internal object Factory {
        
        /**
         * A core value with no branch here falls to else and throws IllegalArgumentException
         * naming the core enum, so a new core value needs a branch before it can be converted.
         */
        fun convertToPublic(coreFormInputType: CoreFormInputType): FormInputType {
            return when (coreFormInputType) {
                CoreFormInputType.TEXTBOXFORMINPUT -> TextBoxFormInput
                CoreFormInputType.TEXTAREAFORMINPUT -> TextAreaFormInput
                CoreFormInputType.COMBOBOXFORMINPUT -> ComboBoxFormInput
                CoreFormInputType.SWITCHFORMINPUT -> SwitchFormInput
                CoreFormInputType.RADIOBUTTONSFORMINPUT -> RadioButtonsFormInput
                CoreFormInputType.DATETIMEPICKERFORMINPUT -> DateTimePickerFormInput
                CoreFormInputType.BARCODESCANNERFORMINPUT -> BarcodeScannerFormInput
                // UNSUPPORTEDFORMINPUT is itself a mapped case: it converts to
                // UnsupportedFormInput, and only unlisted values throw.
                CoreFormInputType.UNSUPPORTEDFORMINPUT -> UnsupportedFormInput
                else -> throw IllegalArgumentException("Could not convert internal ${CoreFormInputType::class.simpleName} enum value to public type.")
            }
        }
    }
    
    /**
     * No else branch is needed because FormInputType is sealed and every object has a branch here,
     * so adding an object without a branch fails to compile.
     */
    internal val coreFormInputType: CoreFormInputType
        get() = when (this) {
            TextBoxFormInput -> CoreFormInputType.TEXTBOXFORMINPUT
            TextAreaFormInput -> CoreFormInputType.TEXTAREAFORMINPUT
            ComboBoxFormInput -> CoreFormInputType.COMBOBOXFORMINPUT
            SwitchFormInput -> CoreFormInputType.SWITCHFORMINPUT
            RadioButtonsFormInput -> CoreFormInputType.RADIOBUTTONSFORMINPUT
            DateTimePickerFormInput -> CoreFormInputType.DATETIMEPICKERFORMINPUT
            BarcodeScannerFormInput -> CoreFormInputType.BARCODESCANNERFORMINPUT
            UnsupportedFormInput -> CoreFormInputType.UNSUPPORTEDFORMINPUT
        }
}
